package com.torbelor.psmaster.databinding;

import com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel;

/**
 * Base binding for the cool text emotion screen. It holds the title, the animated text preview
 * inside its container, and a hint.
 */
public abstract class FragmentCoolTextEmotionBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected AnimateTextPreviewViewModel mViewModel;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout root;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    @android.support.annotation.NonNull
    public final com.torbelor.psmaster.doutu.AnimateTextView animateText;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout previewContainer;
    @android.support.annotation.NonNull
    public final android.widget.TextView hint;
    protected FragmentCoolTextEmotionBinding(java.lang.Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.FrameLayout root, android.widget.TextView title,
        com.torbelor.psmaster.doutu.AnimateTextView animateText, android.widget.FrameLayout previewContainer,
        android.widget.TextView hint) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.title = title;
        this.animateText = animateText;
        this.previewContainer = previewContainer;
        this.hint = hint;
    }
    /**
     * This is abstract, so the concrete binding decides how the model is stored and rebound. Null
     * is permitted.
     */
    public abstract void setViewModel(@android.support.annotation.Nullable AnimateTextPreviewViewModel viewModel);

}
