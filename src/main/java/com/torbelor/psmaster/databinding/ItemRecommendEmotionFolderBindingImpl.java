/*
 * Binds one EmotionFolderVm to a row with four cover images, five text views and a clickable root.
 * setVm or setVariable stores the model, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears these bits, reads every value
 * from the model and pushes them into the views. mDirtyFlags is the state all these methods share,
 * and each method touches it only inside synchronized(this). A click on the root goes through one
 * reused OnClickListenerImpl to the model's onFolderClick.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.doutu.EmotionFolderVm;

public class ItemRecommendEmotionFolderBindingImpl extends ItemRecommendEmotionFolderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views listed here are placed by their id: R.id.folder goes into slot 10 of the bindings
        // array, which the constructor passes to the base class as the FrameLayout.
        sViewsWithIds.put(R.id.folder, 10);
    }
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverImage1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverImage2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverImage3;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverImage4;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView countView;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView authorView;
    @NonNull
    private final android.widget.TextView dateView;
    /**
     * Created on the first bind that has a non-null model, then reused on later binds, with
     * setValue pointing it at the current model.
     */
    private OnClickListenerImpl mAndroidViewViewOnClickListener;

    public ItemRecommendEmotionFolderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots: the root layout at 0, the covers at 1 to 4, the text views
        // at 5 to 9 and the folder frame at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRecommendEmotionFolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the model is not observed, so changes inside it show only
        // after setVm or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
        );
        // Each tag that mapBindings used to find a view is cleared once the view is captured;
        // setRootTag then ties the binding to the root, and invalidateAll queues the first full
        // bind.
        this.rootLayout.setTag(null);
        this.coverImage1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.coverImage1.setTag(null);
        this.coverImage2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.coverImage2.setTag(null);
        this.coverImage3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.coverImage3.setTag(null);
        this.coverImage4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.coverImage4.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.countView = (android.widget.TextView) bindings[6];
        this.countView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[7];
        this.descriptionView.setTag(null);
        this.authorView = (android.widget.TextView) bindings[8];
        this.authorView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[9];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x2 already means rebind everything and the 0x3
            // mask in executeBindings covers any pending 0x1 as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 129 is the only variable id this binding takes; any other id returns false so the caller
        // knows the layout has no such variable.
        if (129 == variableId) {
            setVm((EmotionFolderVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable EmotionFolderVm vm) {
        this.mVm = vm;
        synchronized(this) {
            // OR keeps a pending 0x2. Example: flags 0x2, then setVm makes 0x3, and one
            // executeBindings pass serves both.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 129 changed, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter that runs during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        java.lang.String folderDate = null;
        java.lang.String folderAuthor = null;
        java.lang.String coverUrl1 = null;
        java.lang.String coverUrl2 = null;
        java.lang.String coverUrl3 = null;
        java.lang.String folderTitle = null;
        java.lang.String coverUrl4 = null;
        java.lang.String folderDescription = null;
        java.lang.String folderCount = null;
        com.torbelor.psmaster.doutu.EmotionFolderVm vm = this.mVm;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // 0x3 covers both the model bit and the invalidate bit. With a null vm every value and the
        // listener stay null, so the texts and images get null and the root's click listener is
        // removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // Reuses the single listener and points it at the current vm; setValue returns
                    // the listener itself because vm is non-null here.
                    androidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(vm);

                    folderDate = vm.getFolderDate();
                    folderAuthor = vm.getFolderAuthor();
                    coverUrl1 = vm.getCoverUrl1();
                    coverUrl2 = vm.getCoverUrl2();
                    coverUrl3 = vm.getCoverUrl3();
                    folderTitle = vm.getFolderTitle();
                    coverUrl4 = vm.getCoverUrl4();
                    folderDescription = vm.getFolderDescription();
                    folderCount = vm.getFolderCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(androidViewViewOnClickListener);
            com.torbelor.psmaster.DataBindingAdapters.setImageUrl(this.coverImage1, coverUrl1);
            com.torbelor.psmaster.DataBindingAdapters.setImageUrl(this.coverImage2, coverUrl2);
            com.torbelor.psmaster.DataBindingAdapters.setImageUrl(this.coverImage3, coverUrl3);
            com.torbelor.psmaster.DataBindingAdapters.setImageUrl(this.coverImage4, coverUrl4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, folderTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, folderCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, folderDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, folderAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, folderDate);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EmotionFolderVm vm;
        public OnClickListenerImpl setValue(EmotionFolderVm vm) {
            this.vm = vm;
            // A null model yields null, so the caller sets no listener instead of one that would
            // dereference null on click.
            return vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model from the last setValue.
            vm.onFolderClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
