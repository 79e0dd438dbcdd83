/*
 * Data binding for the lots-pic pick screen. One observable view model, held in local slot 0,
 * drives five bound views. Setting or changing the model sets a dirty bit and requests a rebind.
 * executeBindings then takes the bits and, when any are set, reattaches the three click listeners,
 * the finish hint text and the input's text watcher. Listener objects are reused across passes,
 * and the previous watcher is removed before the new one is added.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds the lots-pic pick screen: close, save and finish clicks, the finish hint and the text watcher of the input.
 */
public class ActivityLotsPicForPickBindingImpl extends ActivityLotsPicForPickBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression, placed in slots 5 to 8 of the bindings array; slots
     * 0 to 4 hold the root and the four views with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The save text: its clicks go to onSaveClick.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mClickListener;
    /**
     * Each is created on first need and kept, so later passes only swap in the current model.
     */
    private OnClickListenerImpl1 mClickListener1;
    private OnClickListenerImpl2 mClickListener2;
    /**
     * The watcher added in the last pass, kept so the next pass can remove it.
     */
    private android.text.TextWatcher mOldTextWatcher;

    public ActivityLotsPicForPickBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: five bound views plus four views with an id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLotsPicForPickBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the view model; slots 1, 2 and 3 fill imageView, textView and
        // editText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the binding layout placed on the bound views, now that they have been
        // found.
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.editText.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the binding to the root view; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind and bit 0 a model change; executeBindings tests both
                // through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, until a pass takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the variable id this binding gives viewModel, the same one setViewModel notifies;
        // any other id is refused with false.
        if (52 == variableId) {
            setViewModel((com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel viewModel) {
        // Moves observation to the new model in slot 0 and drops the old one, so the new model's
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its viewModel variable changed.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the view model, the only observed object.
                return onChangeViewModel((com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel viewModel, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notification about a single property returns false and leaves the views untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change arriving during the pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all five blocks in this pass see the same model.
        com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel viewModel = this.mViewModel;
        // Either bit rebinds everything, and each block below uses the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (viewModel != null) {
                // Made once. setValue returns null for a null model, which removes the view's
                // click listener.
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(viewModel);
            }
            // The close icon: its clicks go to onCloseClick.
            this.imageView.setOnClickListener(listener0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl1 listener1 = null;
            if (viewModel != null) {
                if (mClickListener1 == null) {
                    mClickListener1 = new OnClickListenerImpl1();
                }
                listener1 = mClickListener1.setValue(viewModel);
            }
            // The finish text: its clicks go to onSelectFinished.
            this.textView.setOnClickListener(listener1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl2 listener2 = null;
            if (viewModel != null) {
                if (mClickListener2 == null) {
                    mClickListener2 = new OnClickListenerImpl2();
                }
                listener2 = mClickListener2.setValue(viewModel);
            }
            this.mboundView4.setOnClickListener(listener2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String viewModelFinishHint = null;
            if (viewModel != null) {
                viewModelFinishHint = viewModel.getFinishHint();
            }
            // A null hint, as with a null model, shows empty text.
            this.textView.setText(viewModelFinishHint);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.text.TextWatcher viewModelTextWatcher = null;
            if (viewModel != null) {
                viewModelTextWatcher = viewModel.textWatcher;
            }
            // Removing first keeps the input from holding two watchers, or the same watcher twice,
            // after repeated passes.
            if (mOldTextWatcher != null) {
                this.editText.removeTextChangedListener(mOldTextWatcher);
            }
            if (viewModelTextWatcher != null) {
                this.editText.addTextChangedListener(viewModelTextWatcher);
            }
            // Null when there is no model, so the next pass has nothing to remove.
            mOldTextWatcher = viewModelTextWatcher;
        }
    }
    /**
     * One listener class per handler, each holding the model from the last bind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached only when the listener is attached, and setValue allows that only for a
            // non-null model.
            this.value.onCloseClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel value;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the finish click with the clicked view.
            this.value.onSelectFinished(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel value;
        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the save click with the clicked view.
            this.value.onSaveClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
