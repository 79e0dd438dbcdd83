/*
 * Binding for the title layout. It locates five views by id plus the tagged root, stores an
 * UmengActivity when one is given, and writes nothing on a binding pass. Its local field count is
 * 0, so it observes no objects, onFieldChange always returns false, and executeBindings only
 * clears the flags that invalidateAll sets.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.doutu.UmengActivity;

public class ActivityTitleFragmentBindingImpl extends ActivityTitleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 5 come from resource ids; slot 0 is the root layout, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.right_corner_btn, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
    }

    public ActivityTitleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTitleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable slots are reserved.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (FrameLayout) bindings[1], (TextView) bindings[2]);
        // The root is kept privately here because the base class does not expose it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 129 is the only variable accepted and goes to setActivity; any other id returns
        // false.
        if (129 == variableId) {
            setActivity((UmengActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable UmengActivity activity) {
        // Only stores the value, with no dirty bit, notifyPropertyChanged or rebind, which fits an
        // executeBindings that reads nothing.
        this.activity = activity;
    }

    // The layout binds no expressions, so only the dirty flags are reset.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class sets. It keeps hasPendingBindings true until the
            // next pass clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots, no change event can call for a rebind.
        return false;
    }

}
