/*
 * Collects PicPreviewFragment arguments in a Bundle, with the preview source required by the
 * constructor and needWhiteBg optional. build attaches that Bundle to a new fragment.
 * injectArguments reads the values back into the fragment's fields and throws
 * IllegalStateException when the arguments or the source are missing.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

/** Build Fragment Arguments for {@link com.torbelor.psmaster.doutu.PicPreviewFragment}.
 */
public final class PicPreviewFragmentBuilder {

	private final Bundle args = new Bundle();

	public PicPreviewFragmentBuilder(@NonNull StatisticService.PreviewFrom from) {
		args.putSerializable("from", from);
	}

	public PicPreviewFragmentBuilder setNeedWhiteBg(boolean needWhiteBg) {
		args.putBoolean("needWhiteBg", needWhiteBg);
		return this;
	}

	public static final void injectArguments(@NonNull PicPreviewFragment fragment) {
		Bundle args = fragment.getArguments();
		if(args == null) {
			throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (!args.containsKey("from")) {
			throw new IllegalStateException("required argument from is not set");
		}
		fragment.from = (StatisticService.PreviewFrom)  args.getSerializable("from");
		// Without the key the field keeps its default of false.
		if(args!= null && args.containsKey("needWhiteBg")) {
			fragment.needWhiteBg = (boolean) args.getBoolean("needWhiteBg");
		}
	}

	@NonNull
	public PicPreviewFragment build() {
		PicPreviewFragment fragment = new PicPreviewFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
