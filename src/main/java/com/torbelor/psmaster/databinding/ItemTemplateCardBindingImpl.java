/*
 * Binds a TemplateCardViewModel to a card layout, and the only bound value is a click listener on
 * the CardView root that forwards to the model's onCardClick. This binding observes no fields:
 * setViewModel stores the model without registering for change callbacks. So only a new
 * setViewModel call or invalidateAll marks the binding dirty. executeBindings then clears the
 * flags under the lock and installs or removes the listener.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.doutu.TemplateCardViewModel;

public class ItemTemplateCardBindingImpl extends ItemTemplateCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the CardView root, which has no id entry here. Slots feed the base fields by
        // position, so btnPlay receives the btn_play view (3) and imageView receives the
        // image_view view (1).
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.pic, 2);
        sViewsWithIds.put(R.id.btn_play, 3);
        sViewsWithIds.put(R.id.download_progress_bar, 4);
        sViewsWithIds.put(R.id.item_search_divider, 5);
        sViewsWithIds.put(R.id.text, 6);
    }
    /**
     * Reused listener object; each bind swaps the model it forwards to.
     */
    private OnClickListenerImpl mViewModelOnCardClickAndroidViewViewOnClickListener;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ItemTemplateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root and slots 1 to 6 for the views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTemplateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0 no observable is watched, which is why onFieldChange
        // returns false unconditionally.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CardView) bindings[0]
            , (ProgressBar) bindings[4]
            , (FrameLayout) bindings[1]
            , (View) bindings[5]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[6]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass sets or clears the card's listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding answers to variable id 101, not the 129 used by the other item bindings
        // here; any other id returns false.
        if (101 == variableId) {
            setViewModel((com.torbelor.psmaster.doutu.TemplateCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TemplateCardViewModel ViewModel) {
        // There is no updateRegistration call, so property changes inside the model never reach
        // this binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener adapterJavaLangObjectOnClickListenerViewModel = null;
        com.torbelor.psmaster.doutu.TemplateCardViewModel viewModel = mViewModel;


        // The 0x3 mask covers the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onCardClick
                    android.view.View.OnClickListener adapterJavaLangObjectOnClickListenerViewModel1 = (((mViewModelOnCardClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCardClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCardClickAndroidViewViewOnClickListener).setValue(viewModel));


                    adapterJavaLangObjectOnClickListenerViewModel = adapterJavaLangObjectOnClickListenerViewModel1;
                }


        }

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model gives a null listener, which removes any earlier click handler from the
            // card.
            this.cardView.setOnClickListener(adapterJavaLangObjectOnClickListenerViewModel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TemplateCardViewModel value;
        public OnClickListenerImpl setValue(TemplateCardViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener that would dereference null is ever
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCardClick(arg0); 
        }
    }
}
