/*
 * Contract for one input that fills one or more frames: it binds its layout, takes extra frames,
 * places views on a scaled preview, validates itself and yields FFMpeg frames and make models.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Model of input(text, image, etc)
 */
public interface InputModel {
    void setBinding(ViewDataBinding binding);

    /**
     * Get FFMpegFrame list.
     */
    List<FFMpegFrame> getFFMpegFrames();

    List<MakeModel> getMakeModels();

    int getInputType();

    int getLayoutId();

    void addFrame(Frame frame);

    void addFrameViews(FrameLayout rootView, float scale);

    int getIndex();

    boolean validate();
}
