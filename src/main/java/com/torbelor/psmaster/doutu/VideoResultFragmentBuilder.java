package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class VideoResultFragmentBuilder {
    private final Bundle mArguments;

    /**
     * videoPath is a required argument and is stored under the key "videoPath".
     */
    public VideoResultFragmentBuilder(@NonNull String videoPath) {
        mArguments = new Bundle();

        mArguments.putString("videoPath", videoPath);
    }

    /**
     * Injects the arguments set in the corresponding FragmentBuilder into the fields of the given target.
     *
     * @param target the Fragment whose arguments are read
     */
    public static final void injectArguments(@NonNull VideoResultFragment target) {
        Bundle args = target.getArguments();
        // Throws when the fragment was not built with this builder or the required path is
        // missing.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        if (!args.containsKey("videoPath")) {
            throw new IllegalStateException("required argument videoPath is not set");
        }

        target.videoPath = args.getString("videoPath");
    }

    /**
     * Create the Fragment with the arguments set on this builder
     */
    @NonNull
    public VideoResultFragment build() {
        VideoResultFragment fragment = new VideoResultFragment();
        // Every call to build hands the same Bundle instance to the new fragment.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
