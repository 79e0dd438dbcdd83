package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class DownloadFontDialogFragmentBuilder {
    /**
     * Keys must match the strings read back in inject, one per field.
     */
    private final Bundle mArguments = new Bundle();

    public DownloadFontDialogFragmentBuilder showProgressNumber(boolean showProgressNumber) {
        mArguments.putBoolean("showProgressNumber", showProgressNumber);
        return this;
    }

    public DownloadFontDialogFragmentBuilder textId(int textId) {
        mArguments.putInt("textId", textId);
        return this;
    }

    /**
     * Injects the values stored in this builder's argument {@link Bundle} into the passed in fragment.
     */
    public static final void inject(@NonNull DownloadFontDialogFragment target) {
        Bundle args = target.getArguments();
        // Missing keys leave the field defaults, 0 and false; a textId of 0 keeps the layout's
        // text.
        if (args != null && args.containsKey("textId")) {
            target.textId = args.getInt("textId");
        }
        if (args != null && args.containsKey("showProgressNumber")) {
            target.showProgressNumber = args.getBoolean("showProgressNumber");
        }
    }

    /**
     * Returns a fragment instance with all the properties set from the builder
     *
     * @return a fragment instance
     */
    @NonNull
    public DownloadFontDialogFragment build() {
        // The fragment gets this builder's Bundle, so arguments set by the builder methods are
        // read back by inject.
        DownloadFontDialogFragment fragment_ = new DownloadFontDialogFragment();
        fragment_.setArguments(mArguments);
        return fragment_;
    }
}
