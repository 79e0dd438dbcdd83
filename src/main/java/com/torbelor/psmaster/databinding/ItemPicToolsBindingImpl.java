/*
 * Connects a PicToolsViewModel to a row of six TextViews, and gives each one a click listener that
 * calls a different open method on the model. The model is not observed: the base is built with
 * zero observable slots, setVm never registers it, and onFieldChange always returns false. So only
 * setVm or invalidateAll trigger a rebind. Each pass with bit 0x1 or 0x2 sets all six listeners at
 * once.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds the picture tools row: each entry opens its tool.
 */
public class ItemPicToolsBindingImpl extends ItemPicToolsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mClickListener;
    /**
     * Each listener class is created at most once per binding and pointed at the current model on
     * every pass.
     */
    private OnClickListenerImpl1 mClickListener1;
    private OnClickListenerImpl2 mClickListener2;
    private OnClickListenerImpl3 mClickListener3;
    private OnClickListenerImpl4 mClickListener4;
    private OnClickListenerImpl5 mClickListener5;

    public ItemPicToolsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects seven views: the LinearLayout root at index 0 and the six tool entries at 1 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPicToolsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since this class never calls updateRegistration.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with 0x1 from setVm it makes up the 0x3
                // mask that every step in executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id maps to setVm. Other ids return false.
        if (129 == variableId) {
            setVm((com.torbelor.psmaster.doutu.PicToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torbelor.psmaster.doutu.PicToolsViewModel vm) {
        // The model is only stored, not registered, so later changes inside it do not rebind.
        // Calling setVm again, even with the same instance, sets 0x1 and schedules a pass.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change reaches this binding and none is reported as
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset under the lock. A setVm during the pass sets 0x1 again and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so all six steps in this pass use the same model even if setVm runs
        // meanwhile.
        com.torbelor.psmaster.doutu.PicToolsViewModel vm = this.mVm;
        // Every step tests the same 0x3 mask, so all six listeners are set together. With a null
        // model each setValue is skipped and every entry's click is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (vm != null) {
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(vm);
            }
            // The entry at index 1 is wired to openCombCustom.
            this.mboundView1.setOnClickListener(listener0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl1 listener1 = null;
            if (vm != null) {
                // Listeners are created only when a model exists, so a binding that never gets a
                // model allocates none.
                if (mClickListener1 == null) {
                    mClickListener1 = new OnClickListenerImpl1();
                }
                listener1 = mClickListener1.setValue(vm);
            }
            // Index 2 is wired to openEditFace.
            this.mboundView2.setOnClickListener(listener1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl2 listener2 = null;
            if (vm != null) {
                if (mClickListener2 == null) {
                    mClickListener2 = new OnClickListenerImpl2();
                }
                listener2 = mClickListener2.setValue(vm);
            }
            // Index 3 is wired to openLotsPicOneClick.
            this.mboundView3.setOnClickListener(listener2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl3 listener3 = null;
            if (vm != null) {
                if (mClickListener3 == null) {
                    mClickListener3 = new OnClickListenerImpl3();
                }
                listener3 = mClickListener3.setValue(vm);
            }
            // Index 4 is wired to openMarket.
            this.mboundView4.setOnClickListener(listener3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl4 listener4 = null;
            if (vm != null) {
                if (mClickListener4 == null) {
                    mClickListener4 = new OnClickListenerImpl4();
                }
                listener4 = mClickListener4.setValue(vm);
            }
            // Index 5 is wired to openAnimateText.
            this.mboundView5.setOnClickListener(listener4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl5 listener5 = null;
            if (vm != null) {
                if (mClickListener5 == null) {
                    mClickListener5 = new OnClickListenerImpl5();
                }
                listener5 = mClickListener5.setValue(vm);
            }
            // Index 6 is wired to openTextEmotion.
            this.mboundView6.setOnClickListener(listener5);
        }
    }
    /**
     * The six listener classes differ only in the model method that onClick calls. Each keeps one
     * model reference.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.PicToolsViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.doutu.PicToolsViewModel value) {
            this.value = value;
            // Null in, null out, so setOnClickListener receives null and the entry loses its click
            // when there is no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the model captured at the last pass. The listener is only
            // installed on a view after setValue received a non-null model.
            this.value.openCombCustom(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.PicToolsViewModel value;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.doutu.PicToolsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openEditFace(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.PicToolsViewModel value;
        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.doutu.PicToolsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openLotsPicOneClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.PicToolsViewModel value;
        public OnClickListenerImpl3 setValue(com.torbelor.psmaster.doutu.PicToolsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openMarket(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.PicToolsViewModel value;
        public OnClickListenerImpl4 setValue(com.torbelor.psmaster.doutu.PicToolsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openAnimateText(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.PicToolsViewModel value;
        public OnClickListenerImpl5 setValue(com.torbelor.psmaster.doutu.PicToolsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openTextEmotion(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
