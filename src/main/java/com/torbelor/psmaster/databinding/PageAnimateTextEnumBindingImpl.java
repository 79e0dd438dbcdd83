/*
 * Binds a grid of six item slots to an AnimateTextPageViewModel through a GridLayout and twelve
 * ImageViews. Odd-numbered views show an icon and its visibility, and even-numbered views show a
 * per-slot selected marker. setViewModel and the view model's change notices only set bits in
 * mDirtyFlags; executeBindings later takes and clears those bits and writes just the affected
 * values into the views. Clicks on the six icon views come back through onViewClicked with a
 * source id of 1 to 6, which is passed on as item index 0 to 5. mDirtyFlags is read and changed
 * while holding the lock on this binding.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.doutu.AnimateTextPageViewModel;

public class PageAnimateTextEnumBindingImpl extends PageAnimateTextEnumBinding implements com.torbelor.psmaster.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to resolve
     * for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.GridLayout gridLayout;
    /**
     * Odd-numbered image views (1, 3, ..., 11) hold the slot icons and get the click listeners;
     * even-numbered ones (2, 4, ..., 12) only have their visibility set from the
     * selected-visibility values.
     */
    @NonNull
    private final android.widget.ImageView imageView1;
    @NonNull
    private final android.widget.ImageView imageView10;
    @NonNull
    private final android.widget.ImageView imageView11;
    @NonNull
    private final android.widget.ImageView imageView12;
    @NonNull
    private final android.widget.ImageView imageView2;
    @NonNull
    private final android.widget.ImageView imageView3;
    @NonNull
    private final android.widget.ImageView imageView4;
    @NonNull
    private final android.widget.ImageView imageView5;
    @NonNull
    private final android.widget.ImageView imageView6;
    @NonNull
    private final android.widget.ImageView imageView7;
    @NonNull
    private final android.widget.ImageView imageView8;
    @NonNull
    private final android.widget.ImageView imageView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    /**
     * Each listener is created once in the constructor with a source id from 1 to 6 and never
     * replaced; that id selects the case in onViewClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * Collects the thirteen bound views from root into an array; the private constructor casts by
     * index, so index 0 must be the GridLayout and 1 to 12 the image views.
     */
    public PageAnimateTextEnumBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageAnimateTextEnumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 is the view model, matching updateRegistration(0, ...) and
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        // Each view is kept in a final field and its tag is cleared once it has been captured.
        this.gridLayout = (android.widget.GridLayout) bindings[0];
        this.gridLayout.setTag(null);
        this.imageView1 = (android.widget.ImageView) bindings[1];
        this.imageView1.setTag(null);
        this.imageView10 = (android.widget.ImageView) bindings[10];
        this.imageView10.setTag(null);
        this.imageView11 = (android.widget.ImageView) bindings[11];
        this.imageView11.setTag(null);
        this.imageView12 = (android.widget.ImageView) bindings[12];
        this.imageView12.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.imageView3 = (android.widget.ImageView) bindings[3];
        this.imageView3.setTag(null);
        this.imageView4 = (android.widget.ImageView) bindings[4];
        this.imageView4.setTag(null);
        this.imageView5 = (android.widget.ImageView) bindings[5];
        this.imageView5.setTag(null);
        this.imageView6 = (android.widget.ImageView) bindings[6];
        this.imageView6.setTag(null);
        this.imageView7 = (android.widget.ImageView) bindings[7];
        this.imageView7.setTag(null);
        this.imageView8 = (android.widget.ImageView) bindings[8];
        this.imageView8.setTag(null);
        this.imageView9 = (android.widget.ImageView) bindings[9];
        this.imageView9.setTag(null);
        setRootTag(root);
        // listeners
        clickListener6 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 6);
        clickListener4 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 4);
        clickListener2 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 2);
        clickListener5 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 5);
        clickListener3 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 3);
        clickListener1 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to all ones; this replaces it with
        // 0x80, so the first executeBindings attaches the click listeners and refreshes every
        // view.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of OR-ing it, dropping any pending bits; nothing is lost because every
     * mask in executeBindings includes 0x80, so for example 0x80 & 0x83 refreshes imageView2 and
     * 0x80 & 0x81 refreshes all icons.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is marked until executeBindings copies and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 132 is accepted and routed to setViewModel; any other id returns false and
     * changes nothing. A non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (132 == variableId) {
            setViewModel((AnimateTextPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Switches the slot-0 observation to the new view model before storing it, then sets bit 0x1
     * so the next pass re-reads every value from it. A null argument is accepted; the next pass
     * then writes 0 to every icon and visibility, and visibility 0 is View.VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable AnimateTextPageViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 132 changed before asking for a rebind.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed object; any other slot number returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AnimateTextPageViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is a property id of the view model; 0 means all properties changed
    private boolean onChangeViewModel(AnimateTextPageViewModel ViewModel, int fieldId) {
        // Each known id gets its own bit: 135 sets 0x2, 117 sets 0x4, 109 sets 0x8, 173 sets 0x10,
        // 56 sets 0x20 and 40 sets 0x40. For example, id 117 sets 0x4, which only mask 0x85 in
        // executeBindings includes, so only imageView4's visibility is refreshed. An unknown id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a change marked while this pass runs
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at 0 and stays 0 when the view model is null; each is written to a
        // view only under the same mask that reads it.
        int selectedVisibility3 = 0;
        int icon3 = 0;
        int visibility3 = 0;
        int selectedVisibility1 = 0;
        int icon1 = 0;
        int visibility4 = 0;
        int visibility5 = 0;
        int selectedVisibility0 = 0;
        int selectedVisibility5 = 0;
        int icon5 = 0;
        int icon2 = 0;
        int visibility0 = 0;
        int selectedVisibility2 = 0;
        int visibility1 = 0;
        int visibility2 = 0;
        int icon4 = 0;
        int icon0 = 0;
        int selectedVisibility4 = 0;
        AnimateTextPageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {

            // Each selected-visibility value is read when bit 0x1 (new view model or whole-object
            // notice), bit 0x80 (invalidateAll) or its own slot bit is set; mask 0x91 is slot 3,
            // whose bit 0x10 comes from id 173.
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.3
                    selectedVisibility3 = viewModel.getSelectedVisibility3();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.1
                    selectedVisibility1 = viewModel.getSelectedVisibility1();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.5
                    selectedVisibility5 = viewModel.getSelectedVisibility5();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.2
                    selectedVisibility2 = viewModel.getSelectedVisibility2();
                }
            }
            // Icons and icon visibilities have no bit of their own: mask 0x81 re-reads all twelve
            // together, so they change only after setViewModel, invalidateAll or a notice with
            // fieldId 0.
            if ((dirtyFlags & 0x81L) != 0) {

                if (viewModel != null) {
                    // read icon.1
                    icon1 = viewModel.getIcon1();
                    // read visibility.3
                    visibility3 = viewModel.getVisibility3();
                    // read visibility.4
                    visibility4 = viewModel.getVisibility4();
                    // read visibility.5
                    visibility5 = viewModel.getVisibility5();
                    // read visibility.0
                    visibility0 = viewModel.getVisibility0();
                    // read icon.2
                    icon2 = viewModel.getIcon2();
                    // read visibility.2
                    visibility2 = viewModel.getVisibility2();
                    // read visibility.1
                    visibility1 = viewModel.getVisibility1();
                    // read icon.4
                    icon4 = viewModel.getIcon4();
                    // read icon.0
                    icon0 = viewModel.getIcon0();
                    // read icon.3
                    icon3 = viewModel.getIcon3();
                    // read icon.5
                    icon5 = viewModel.getIcon5();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.4
                    selectedVisibility4 = viewModel.getSelectedVisibility4();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.0
                    selectedVisibility0 = viewModel.getSelectedVisibility0();
                }
            }
        }

        // Listeners never change, so they are attached only on the 0x80 pass; listener k goes on
        // imageView 2k-1, for example clickListener3 on imageView5.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageView1.setOnClickListener(clickListener1);
            this.imageView11.setOnClickListener(clickListener6);
            this.imageView3.setOnClickListener(clickListener2);
            this.imageView5.setOnClickListener(clickListener3);
            this.imageView7.setOnClickListener(clickListener4);
            this.imageView9.setOnClickListener(clickListener5);
        }
        // Slot n (0 to 5) feeds imageView 2n+1, so icon2 and visibility2 go to imageView5. The
        // icon value goes through DataBindingAdapters.setImageResource and the visibility goes
        // straight to View.setVisibility.
        if ((dirtyFlags & 0x81L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.imageView1, icon0);
            this.imageView1.setVisibility(visibility0);
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.imageView11, icon5);
            this.imageView11.setVisibility(visibility5);
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.imageView3, icon1);
            this.imageView3.setVisibility(visibility1);
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.imageView5, icon2);
            this.imageView5.setVisibility(visibility2);
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.imageView7, icon3);
            this.imageView7.setVisibility(visibility3);
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.imageView9, icon4);
            this.imageView9.setVisibility(visibility4);
        }
        // Selected slot n drives imageView 2n+2, each under its own mask; selectedVisibility4
        // reaches imageView10 when 0x1, 0x20 or 0x80 is set.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.imageView10.setVisibility(selectedVisibility4);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.imageView12.setVisibility(selectedVisibility5);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.imageView2.setVisibility(selectedVisibility0);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.imageView4.setVisibility(selectedVisibility1);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.imageView6.setVisibility(selectedVisibility2);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.imageView8.setVisibility(selectedVisibility3);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int mSourceId, android.view.View callbackArg_0) {
        // The view model is read once, and a click while it is null is dropped. Source id k
        // becomes item index k-1, so a click on imageView7, which carries listener 4, calls
        // onItemClick(3).
        AnimateTextPageViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(mSourceId) {
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(((int) 5));
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(((int) 3));
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(((int) 1));
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(((int) 4));
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(((int) 2));
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(((int) 0));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
