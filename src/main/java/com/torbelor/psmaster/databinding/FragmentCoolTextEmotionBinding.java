/*
 * Holds a Bindable AnimateTextPreviewViewModel and final references to the preview view, its
 * container, the text and gif labels and the fragment container. The constructor forwards the
 * binding component, top view and observed-field count to ViewDataBinding, then stores each view.
 * Unlike the other bases in this package, it declares setViewModel abstract, so callers can set
 * the model through this base type while the concrete subclass decides how the model reaches the
 * views.
 */
package com.torbelor.psmaster.databinding;

import com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel;

/**
 * Base binding for the cool text emotion screen. It holds the animated text preview inside its
 * container, the text and gif labels, and the fragment container.
 */
public abstract class FragmentCoolTextEmotionBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected AnimateTextPreviewViewModel mViewModel;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @android.support.annotation.NonNull
    public final android.widget.TextView gif;
    @android.support.annotation.NonNull
    public final com.torbelor.psmaster.doutu.AnimateTextView preview;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout previewContainer;
    @android.support.annotation.NonNull
    public final android.widget.TextView text;
    protected FragmentCoolTextEmotionBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.FrameLayout fragmentContainer, android.widget.TextView gif,
        com.torbelor.psmaster.doutu.AnimateTextView preview, android.widget.FrameLayout previewContainer,
        android.widget.TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.gif = gif;
        this.preview = preview;
        this.previewContainer = previewContainer;
        this.text = text;
    }
    /**
     * A concrete subclass must implement this, and the annotation allows a null model.
     */
    public abstract void setViewModel(@android.support.annotation.Nullable AnimateTextPreviewViewModel viewModel);

}
