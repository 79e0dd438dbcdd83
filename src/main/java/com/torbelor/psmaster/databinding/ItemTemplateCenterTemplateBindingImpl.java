/*
 * Binds a TemplateCenterTemplateViewModel to a template tile. The root FrameLayout takes the
 * model's width and height, a RoundCornerFrameLayout forwards clicks to the model, a
 * SimpleDraweeView loads the cover URI, and a TextView shows the used-times text.
 * setTemplateViewModel or a whole-object notification sets bit 0x1, and invalidateAll sets 0x2.
 * When either bit is set, executeBindings clears the flags under the instance lock and re-reads
 * and re-applies all five values together.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ItemTemplateCenterTemplateBindingImpl extends ItemTemplateCenterTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout cornerLayout;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    private final TextView nameView;
    /**
     * One listener is shared across rebinds and re-pointed at each new model.
     */
    private com.torbelor.psmaster.databinding.ItemTemplateCenterTemplateBindingImpl.OnClickListenerImpl clickListener;
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTemplateCenterTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // Four bound views: index 0 is the root FrameLayout, 1 the rounded layout, 2 the image and
        // 3 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private ItemTemplateCenterTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // One observable slot, local field 0, for the template model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Each setTag(null) removes the tag mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.cornerLayout = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[1];
        this.cornerLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        // The first pass applies defaults even without a model: size 0 by 0, no cover, no text and
        // no click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches the 0x3 mask in executeBindings, triggering a full re-apply.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 129 is taken; other ids return false.
        if (129 == variableId) {
            setTemplateViewModel((com.torbelor.psmaster.face.TemplateCenterTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTemplateViewModel(@Nullable com.torbelor.psmaster.face.TemplateCenterTemplateViewModel TemplateViewModel) {
        // Observes the new model at local field 0 so its notifications reach onFieldChange; null
        // only unregisters the old one.
        updateRegistration(0, TemplateViewModel);
        this.templateViewModel = TemplateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id causes no rebind.
                return onTemplateViewModelChange((com.torbelor.psmaster.face.TemplateCenterTemplateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTemplateViewModelChange(com.torbelor.psmaster.face.TemplateCenterTemplateViewModel TemplateViewModel, int fieldId) {
        // Only fieldId 0, the notification that any property may have changed, is handled. A
        // notification for a single property returns false and triggers no rebind, so such a
        // change appears only after the model is set again or sends fieldId 0.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a notification that arrives during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        int templateViewModelWidth = 0;
        int templateViewModelHeight = 0;
        android.net.Uri templateViewModelCoverUri = null;
        com.torbelor.psmaster.databinding.ItemTemplateCenterTemplateBindingImpl.OnClickListenerImpl templateViewModelOnClickAndroidViewViewOnClickListener = null;
        com.torbelor.psmaster.face.TemplateCenterTemplateViewModel templateViewModel = this.templateViewModel;
        java.lang.String templateViewModelUsedTimesText = null;

        // A null model skips these reads, so the adapters below receive 0 width, 0 height, a null
        // cover, null text and a null listener.
        if (((dirtyFlags & 0x3L) != 0) && (templateViewModel != null)) {



                // read templateViewModel.usedTimesText
                templateViewModelUsedTimesText = templateViewModel.getUsedTimesText();
                if (clickListener == null) {
                    clickListener = new com.torbelor.psmaster.databinding.ItemTemplateCenterTemplateBindingImpl.OnClickListenerImpl();
                }
                templateViewModelOnClickAndroidViewViewOnClickListener = clickListener.setViewModel(templateViewModel);
                // read templateViewModel.coverUri
                templateViewModelCoverUri = templateViewModel.getCoverUri();
                // read templateViewModel.height
                templateViewModelHeight = templateViewModel.getHeight();
                // read templateViewModel.width
                templateViewModelWidth = templateViewModel.getWidth();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root's layout size is reset from the model on every rebind, so the tile's size
            // follows the model.
            com.torbelor.buguabase.DataBindingAdapters.setLayoutWidth(this.rootLayout, templateViewModelWidth);
            com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.rootLayout, templateViewModelHeight);
            // Clicks are taken by the rounded inner layout, not by the root.
            this.cornerLayout.setOnClickListener(templateViewModelOnClickAndroidViewViewOnClickListener);
            // The cover URI goes to the project's loadProgressiveImage adapter for the drawee
            // view.
            com.torbelor.psmaster.DataBindingAdapters.loadProgressiveImage(this.imageView, templateViewModelCoverUri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, templateViewModelUsedTimesText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.face.TemplateCenterTemplateViewModel viewModel;
        public OnClickListenerImpl setViewModel(com.torbelor.psmaster.face.TemplateCenterTemplateViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields a null listener, so the rounded layout stops handling clicks.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model stored by the most recent setViewModel.
            viewModel.onClick(arg0);
        }
    }
}
