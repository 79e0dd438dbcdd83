/*
 * Binds a grid of six GIF slots to a GifTabPageViewModel: six SimpleDraweeViews load thumbnail
 * Uris with their own visibility, and six plain ImageViews show a per-slot selected marker.
 * Changes arrive either through setViewModel or as property notices from the observed view model.
 * Both kinds set bits in mDirtyFlags under the lock on this binding, and executeBindings takes and
 * clears those bits and writes only what they cover. Clicks on the thumbnail views come back
 * through onViewClicked with source ids 1 to 6 and reach the view model as item indexes 0 to 5.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.doutu.GifTabPageViewModel;

public class PageGifTemplateBindingImpl extends PageGifTemplateBinding implements com.torbelor.psmaster.generated.callback.OnClickListener.Listener {

    /**
     * No included-layout table and no id-to-index table are passed to mapBindings.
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
     * Odd-numbered fields (1, 3, ..., 11) are SimpleDraweeViews that take thumbnails and clicks;
     * even-numbered ones (2, 4, ..., 12) are ImageViews whose visibility follows the
     * selected-visibility values.
     */
    @NonNull
    private final SimpleDraweeView imageView1;
    @NonNull
    private final android.widget.ImageView imageView10;
    @NonNull
    private final SimpleDraweeView imageView11;
    @NonNull
    private final android.widget.ImageView imageView12;
    @NonNull
    private final android.widget.ImageView imageView2;
    @NonNull
    private final SimpleDraweeView imageView3;
    @NonNull
    private final android.widget.ImageView imageView4;
    @NonNull
    private final SimpleDraweeView imageView5;
    @NonNull
    private final android.widget.ImageView imageView6;
    @NonNull
    private final SimpleDraweeView imageView7;
    @NonNull
    private final android.widget.ImageView imageView8;
    @NonNull
    private final SimpleDraweeView imageView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    /**
     * Listeners are built once with source ids 1 to 6 and kept for the life of the binding; the
     * id, not the order of the field declarations, decides which onViewClicked case runs.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * mapBindings returns thirteen views in index order; the private constructor's casts assume
     * index 0 is the GridLayout and the odd indexes hold SimpleDraweeViews.
     */
    public PageGifTemplateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageGifTemplateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed slot, slot 0, is used for the view model.
        super(bindingComponent, root, 1
            );
        // Views are captured once into final fields and their tags are cleared.
        this.gridLayout = (android.widget.GridLayout) bindings[0];
        this.gridLayout.setTag(null);
        this.imageView1 = (SimpleDraweeView) bindings[1];
        this.imageView1.setTag(null);
        this.imageView10 = (android.widget.ImageView) bindings[10];
        this.imageView10.setTag(null);
        this.imageView11 = (SimpleDraweeView) bindings[11];
        this.imageView11.setTag(null);
        this.imageView12 = (android.widget.ImageView) bindings[12];
        this.imageView12.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.imageView3 = (SimpleDraweeView) bindings[3];
        this.imageView3.setTag(null);
        this.imageView4 = (android.widget.ImageView) bindings[4];
        this.imageView4.setTag(null);
        this.imageView5 = (SimpleDraweeView) bindings[5];
        this.imageView5.setTag(null);
        this.imageView6 = (android.widget.ImageView) bindings[6];
        this.imageView6.setTag(null);
        this.imageView7 = (SimpleDraweeView) bindings[7];
        this.imageView7.setTag(null);
        this.imageView8 = (android.widget.ImageView) bindings[8];
        this.imageView8.setTag(null);
        this.imageView9 = (SimpleDraweeView) bindings[9];
        this.imageView9.setTag(null);
        setRootTag(root);
        // listeners
        clickListener5 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 5);
        clickListener2 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 2);
        clickListener6 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 6);
        clickListener4 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 4);
        clickListener3 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 3);
        clickListener1 = new com.torbelor.psmaster.generated.callback.OnClickListener(this, 1);
        // Overrides the all-ones value from the field initializer with 0x80, so the first pass
        // wires the clicks and loads every thumbnail.
        invalidateAll();
    }

    /**
     * Sets exactly 0x80, which every mask below contains, so the next executeBindings rewrites all
     * twelve image views and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still waiting for executeBindings.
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
     * Variable id 74 is the view model; any other id returns false and nothing is set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setViewModel((GifTabPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The slot-0 observation moves to the new object first, then bit 0x1 marks all of its values
     * stale and a rebind is requested. With null, the next pass gives loadImageUri null Uris and
     * gives every view visibility 0, which is View.VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable GifTabPageViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 74 of this binding is announced as changed before the rebind request.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Any slot other than 0 is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GifTabPageViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is a property id of the view model; 0 means all properties changed
    private boolean onChangeViewModel(GifTabPageViewModel ViewModel, int fieldId) {
        // The fieldId-to-bit table is 135 to 0x2, 117 to 0x4, 109 to 0x8, 173 to 0x10, 56 to 0x20
        // and 40 to 0x40. Example: id 56 sets 0x20, and of the masks below only 0xa1 contains it,
        // so imageView10 is the one view updated.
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
        // Copy and clear happen under one lock, so a notice arriving during the pass sets a new
        // bit for the following pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are 0 and null; they are what reach the views when the view model is null,
        // since each value is written under the same mask it is read under.
        int selectedVisibility4 = 0;
        int selectedVisibility5 = 0;
        android.net.Uri thumbUri3 = null;
        int thumbVisibility3 = 0;
        android.net.Uri thumbUri5 = null;
        int selectedVisibility1 = 0;
        int selectedVisibility0 = 0;
        int thumbVisibility1 = 0;
        int thumbVisibility5 = 0;
        android.net.Uri thumbUri1 = null;
        int thumbVisibility0 = 0;
        int thumbVisibility2 = 0;
        android.net.Uri thumbUri2 = null;
        android.net.Uri thumbUri4 = null;
        android.net.Uri thumbUri0 = null;
        GifTabPageViewModel viewModel = mViewModel;
        int thumbVisibility4 = 0;
        int selectedVisibility2 = 0;
        int selectedVisibility3 = 0;

        // If no bit is set, none of the reads or writes below run.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xa1 is 0x80 | 0x20 | 0x1, so selectedVisibility4 is re-read after
            // invalidateAll, after property id 56, or after a new or wholly changed view model.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.4
                    selectedVisibility4 = viewModel.getSelectedVisibility4();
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
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.3
                    selectedVisibility3 = viewModel.getSelectedVisibility3();
                }
            }
            // Thumbnail Uris and visibilities share mask 0x81 and have no property bit, so all
            // twelve are re-read together, and only after setViewModel, invalidateAll or fieldId
            // 0.
            if ((dirtyFlags & 0x81L) != 0) {

                if (viewModel != null) {
                    // read thumbUri.3
                    thumbUri3 = viewModel.getThumbUri3();
                    // read thumbUri.1
                    thumbUri1 = viewModel.getThumbUri1();
                    // read thumbVisibility.0
                    thumbVisibility0 = viewModel.getThumbVisibility0();
                    // read thumbVisibility.1
                    thumbVisibility1 = viewModel.getThumbVisibility1();
                    // read thumbUri.0
                    thumbUri0 = viewModel.getThumbUri0();
                    // read thumbUri.5
                    thumbUri5 = viewModel.getThumbUri5();
                    // read thumbUri.2
                    thumbUri2 = viewModel.getThumbUri2();
                    // read thumbUri.4
                    thumbUri4 = viewModel.getThumbUri4();
                    // read thumbVisibility.5
                    thumbVisibility5 = viewModel.getThumbVisibility5();
                    // read thumbVisibility.2
                    thumbVisibility2 = viewModel.getThumbVisibility2();
                    // read thumbVisibility.4
                    thumbVisibility4 = viewModel.getThumbVisibility4();
                    // read thumbVisibility.3
                    thumbVisibility3 = viewModel.getThumbVisibility3();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.1
                    selectedVisibility1 = viewModel.getSelectedVisibility1();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read selectedVisibility.0
                    selectedVisibility0 = viewModel.getSelectedVisibility0();
                }
            }
        }
        // Clicks are attached only on the 0x80 pass because the listener objects never change;
        // listener k goes on imageView 2k-1.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageView1.setOnClickListener(clickListener1);
            this.imageView11.setOnClickListener(clickListener6);
            this.imageView3.setOnClickListener(clickListener2);
            this.imageView5.setOnClickListener(clickListener3);
            this.imageView7.setOnClickListener(clickListener4);
            this.imageView9.setOnClickListener(clickListener5);
        }
        // Slot n (0 to 5) goes to imageView 2n+1: visibility is set first, then the Uri is passed
        // to DataBindingAdapters.loadImageUri. For example, thumbUri3 and thumbVisibility3 land on
        // imageView7.
        if ((dirtyFlags & 0x81L) != 0) {

            this.imageView1.setVisibility(thumbVisibility0);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUri(this.imageView1, thumbUri0);
            this.imageView11.setVisibility(thumbVisibility5);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUri(this.imageView11, thumbUri5);
            this.imageView3.setVisibility(thumbVisibility1);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUri(this.imageView3, thumbUri1);
            this.imageView5.setVisibility(thumbVisibility2);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUri(this.imageView5, thumbUri2);
            this.imageView7.setVisibility(thumbVisibility3);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUri(this.imageView7, thumbUri3);
            this.imageView9.setVisibility(thumbVisibility4);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUri(this.imageView9, thumbUri4);
        }
        // Selected slot n shows or hides imageView 2n+2, each under its own mask.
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
        // The view model is read once, and when it is null the click is ignored. Source id k maps
        // to item index k-1, so clicking imageView11, which carries listener 6, calls
        // onItemClick(5).
        boolean viewModelJavaLangObjectNull = false;
        GifTabPageViewModel viewModel = mViewModel;



        switch(mSourceId) {
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(((int) 4));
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
