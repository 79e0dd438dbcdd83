/*
 * Keeps the money package button's visibility in step with the main screen view model.
 * setViewModel and change notifications from the view model set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then applies
 * the visibility. The other four views are only handed to the base class and get no bound values.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds the main screen: the money package button follows the view model's visibility.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound values are found by id, and the numbers are their slots in the
        // bindings array. Slot 0 is the root and slot 1 the money package button.
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.btnHome, 3);
        sViewsWithIds.put(R.id.btnTemplate, 4);
        sViewsWithIds.put(R.id.btnProfile, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the bound button and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapping used to locate these bound views.
        this.mboundView0.setTag(null);
        this.btnMoneyPackage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the visibility even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate all, while 0x1 and 0x2 come from the view model. The
                // executeBindings mask 0x7 covers all three bits.
                mDirtyFlags = 0x4L;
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
        if (129 == variableId) {
            setViewModel((com.torbelor.psmaster.main.MainActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.main.MainActivity.ViewModel viewModel) {
        // Moves the change subscription in observable slot 0 to the new view model, so its later
        // notifications reach onFieldChange. Passing null just drops the old subscription.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return onChangeViewModel((com.torbelor.psmaster.main.MainActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torbelor.psmaster.main.MainActivity.ViewModel viewModel, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.main.MainActivity.ViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            int viewModelVisibility = 0;
            if (viewModel != null) {
                // With no view model the value stays 0, which is View.VISIBLE, so the button
                // shows.
                viewModelVisibility = viewModel.getVisibility();
            }
            this.btnMoneyPackage.setVisibility(viewModelVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
