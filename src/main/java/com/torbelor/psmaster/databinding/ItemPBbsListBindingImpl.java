/*
 * Binds one PBBSListItem to a list-row layout. It fills the author avatar and name, the title, the
 * price, the like icon, count and colour, and six option photos, sets the visibility of six pairs
 * of text views, and wires eight click listeners back to the item. Setting the item, or a change
 * reported by the item, sets bits in mDirtyFlags. executeBindings later takes and clears those
 * bits and rereads only the getters whose mask matches. Bit 0x1 means a new or wholly changed
 * item, 0x2 and 0x4 mean field ids 168 and 146, and 0x8 means a full refresh.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The base class receives eleven of the 26 mapped views as named fields. This class keeps the
 * other fifteen as private mboundView fields, so together they cover every slot.
 */
public class ItemPBbsListBindingImpl extends com.torbelor.psmaster.databinding.ItemPBbsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both values are null, so mapBindings finds views only by their binding tags, with no
        // included layouts and no views looked up by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * This is the only plain View mapped here, and the only binding it receives is
     * likeClickListener.
     */
    @NonNull
    private final android.view.View mboundView22;
    // listeners
    private OnClickListenerImpl option3ClickListener;
    /**
     * Each listener field is created on the first non-null item and then reused. The field names
     * do not follow the class numbering: for example, option0 uses OnClickListenerImpl1 and the
     * item click uses OnClickListenerImpl5.
     */
    private OnClickListenerImpl1 option0ClickListener;
    private OnClickListenerImpl2 option2ClickListener;
    private OnClickListenerImpl3 option4ClickListener;
    private OnClickListenerImpl4 option1ClickListener;
    private OnClickListenerImpl5 itemClickListener;
    private OnClickListenerImpl6 likeClickListener;
    private OnClickListenerImpl7 option5ClickListener;

    /**
     * mapBindings collects 26 views by binding index, and the private constructor casts each slot.
     * The layout must therefore put the expected view type at every index, or the cast throws
     * ClassCastException.
     */
    public ItemPBbsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemPBbsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which setListItem uses for the list
        // item.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is cleared once the view has been located.
        this.avatarView.setTag(null);
        this.likeIconView.setTag(null);
        this.priceView.setTag(null);
        this.photoView0.setTag(null);
        this.photoView1.setTag(null);
        this.photoView2.setTag(null);
        this.photoView3.setTag(null);
        this.photoView4.setTag(null);
        this.photoView5.setTag(null);
        this.countView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.descriptionView.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // This call must come after every view field is assigned, because the rebind it schedules
        // writes to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setListItem((com.torbelor.psmaster.pbbs.PBBSListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation to the new item under local field 0, so the item's
     * later notifications arrive in onFieldChange. Bit 0x1 then marks every item-derived binding
     * dirty, and the rebind is requested after observers are told that variable 129 changed.
     */
    public void setListItem(@Nullable com.torbelor.psmaster.pbbs.PBBSListItem ListItem) {
        updateRegistration(0, ListItem);
        this.listItem = ListItem;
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
                return onChangeListItem((com.torbelor.psmaster.pbbs.PBBSListItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an item field id to a dirty bit. Id 0 sets 0x1, just like a new item. Id 168 sets 0x2,
     * which only the like icon mask 0xb includes. Id 146 sets 0x4, which only the like colour mask
     * 0xd includes. For example, id 146 leaves the flags at 0x4, so the next pass only recolours
     * countView. Any other id returns false and sets nothing.
     */
    private boolean onChangeListItem(com.torbelor.psmaster.pbbs.PBBSListItem ListItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // The item is read once into a local, so the whole pass uses one item even if setListItem
        // runs in the meantime.
        com.torbelor.psmaster.pbbs.PBBSListItem listItem = this.listItem;
        OnClickListenerImpl option3ClickListener = null;
        OnClickListenerImpl1 option0ClickListener = null;
        OnClickListenerImpl2 option2ClickListener = null;
        OnClickListenerImpl3 option4ClickListener = null;
        OnClickListenerImpl4 option1ClickListener = null;
        OnClickListenerImpl5 itemClickListener = null;
        OnClickListenerImpl6 likeClickListener = null;
        OnClickListenerImpl7 option5ClickListener = null;
        java.lang.String listItemAuthorAvatar = null;
        java.lang.String listItemPriceText = null;
        int listItemPriceVisibility = 0;
        java.lang.String listItemLikeCountText = null;
        java.lang.String listItemAuthorName = null;
        java.lang.String listItemTitle = null;
        int listItemLikeIcon = 0;
        int listItemLikeColor = 0;
        java.lang.String listItemItemText0 = null;
        java.lang.String listItemItemText1 = null;
        java.lang.String listItemItemText2 = null;
        java.lang.String listItemItemText3 = null;
        java.lang.String listItemItemText4 = null;
        java.lang.String listItemItemText5 = null;
        int listItemItemVisibility0 = 0;
        int listItemItemVisibility1 = 0;
        int listItemItemVisibility2 = 0;
        int listItemItemVisibility3 = 0;
        int listItemItemVisibility4 = 0;
        int listItemItemVisibility5 = 0;
        int listItemListVisibility0 = 0;
        int listItemListVisibility1 = 0;
        int listItemListVisibility2 = 0;
        int listItemListVisibility3 = 0;
        int listItemListVisibility4 = 0;
        int listItemListVisibility5 = 0;
        int listItemRangeVisibility0 = 0;
        int listItemRangeVisibility1 = 0;
        int listItemRangeVisibility2 = 0;
        int listItemRangeVisibility3 = 0;
        int listItemRangeVisibility4 = 0;
        int listItemRangeVisibility5 = 0;

        // 0xf is the union of all four bits, and the inner masks choose which getters run.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0x9 means a new item, field id 0 or a full refresh. Everything except the like
                // icon and colour is reread only in this case.
                if ((dirtyFlags & 0x9L) != 0) {

                        // For a null item every local keeps its default. Texts, images and
                        // listeners are then bound to null, and every visibility is set to 0,
                        // which is View.VISIBLE.
                        if (listItem != null) {
                            listItemListVisibility3 = listItem.getListVisibility3();
                            listItemListVisibility5 = listItem.getListVisibility5();
                            listItemListVisibility2 = listItem.getListVisibility2();
                            listItemListVisibility1 = listItem.getListVisibility1();

                            // setValue points the cached listener at the current item and returns
                            // it, so later rebinds allocate nothing new.
                            if (this.option3ClickListener == null) {
                                this.option3ClickListener = new OnClickListenerImpl();
                            }
                            option3ClickListener = this.option3ClickListener.setValue(listItem);
                            listItemLikeCountText = listItem.getLikeCountText();
                            listItemItemText5 = listItem.getItemText5();
                            listItemListVisibility0 = listItem.getListVisibility0();

                            if (this.option0ClickListener == null) {
                                this.option0ClickListener = new OnClickListenerImpl1();
                            }
                            option0ClickListener = this.option0ClickListener.setValue(listItem);
                            listItemItemText4 = listItem.getItemText4();
                            listItemPriceVisibility = listItem.getPriceVisibility();

                            if (this.option2ClickListener == null) {
                                this.option2ClickListener = new OnClickListenerImpl2();
                            }
                            option2ClickListener = this.option2ClickListener.setValue(listItem);
                            listItemAuthorAvatar = listItem.getAuthorAvatar();
                            listItemAuthorName = listItem.getAuthorName();
                            listItemListVisibility4 = listItem.getListVisibility4();
                            listItemTitle = listItem.getTitle();
                            listItemRangeVisibility1 = listItem.getRangeVisibility1();
                            listItemItemText2 = listItem.getItemText2();
                            listItemRangeVisibility0 = listItem.getRangeVisibility0();
                            listItemRangeVisibility4 = listItem.getRangeVisibility4();
                            listItemRangeVisibility3 = listItem.getRangeVisibility3();
                            listItemRangeVisibility2 = listItem.getRangeVisibility2();
                            listItemItemVisibility5 = listItem.getItemVisibility5();
                            listItemItemText1 = listItem.getItemText1();

                            if (this.option4ClickListener == null) {
                                this.option4ClickListener = new OnClickListenerImpl3();
                            }
                            option4ClickListener = this.option4ClickListener.setValue(listItem);

                            if (this.option1ClickListener == null) {
                                this.option1ClickListener = new OnClickListenerImpl4();
                            }
                            option1ClickListener = this.option1ClickListener.setValue(listItem);
                            listItemRangeVisibility5 = listItem.getRangeVisibility5();
                            listItemItemText3 = listItem.getItemText3();

                            if (this.itemClickListener == null) {
                                this.itemClickListener = new OnClickListenerImpl5();
                            }
                            itemClickListener = this.itemClickListener.setValue(listItem);
                            listItemItemText0 = listItem.getItemText0();
                            listItemItemVisibility4 = listItem.getItemVisibility4();
                            listItemItemVisibility3 = listItem.getItemVisibility3();
                            listItemPriceText = listItem.getPriceText();

                            if (this.likeClickListener == null) {
                                this.likeClickListener = new OnClickListenerImpl6();
                            }
                            likeClickListener = this.likeClickListener.setValue(listItem);
                            listItemItemVisibility1 = listItem.getItemVisibility1();
                            listItemItemVisibility0 = listItem.getItemVisibility0();
                            listItemItemVisibility2 = listItem.getItemVisibility2();

                            if (this.option5ClickListener == null) {
                                this.option5ClickListener = new OnClickListenerImpl7();
                            }
                            option5ClickListener = this.option5ClickListener.setValue(listItem);
                        }
                }
                // 0xb is 0x1, 0x2 or 0x8. With flags 0x2 alone, getLikeIcon is the only getter
                // called in the whole pass.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (listItem != null) {
                            listItemLikeIcon = listItem.getLikeIcon();
                        }
                }
                // 0xd is 0x1, 0x4 or 0x8, so getLikeColor is reread on a new item, on field id 146
                // or on a full refresh.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (listItem != null) {
                            listItemLikeColor = listItem.getLikeColor();
                        }
                }

        }
        // Uses the same 0x9 mask as the getter block above, so each view here receives a value
        // that was just read, or the null-item defaults.
        if ((dirtyFlags & 0x9L) != 0) {
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.avatarView, listItemAuthorAvatar);
            // priceView shows the price text. Its click calls onItemClick through
            // OnClickListenerImpl5.
            this.priceView.setOnClickListener(itemClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, listItemPriceText);
            this.priceView.setVisibility(listItemPriceVisibility);
            // photoView0 to photoView5 show option images 0 to 5 in order. Their clicks call
            // onOption0Click to onOption5Click in the same order.
            this.photoView0.setOnClickListener(option0ClickListener);
            this.photoView0.setVisibility(listItemItemVisibility0);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView0, listItemItemText0);
            this.photoView1.setOnClickListener(option1ClickListener);
            this.photoView1.setVisibility(listItemItemVisibility1);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView1, listItemItemText1);
            this.photoView2.setOnClickListener(option2ClickListener);
            this.photoView2.setVisibility(listItemItemVisibility2);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView2, listItemItemText2);
            this.photoView3.setOnClickListener(option3ClickListener);
            this.photoView3.setVisibility(listItemItemVisibility3);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView3, listItemItemText3);
            this.photoView4.setOnClickListener(option4ClickListener);
            this.photoView4.setVisibility(listItemItemVisibility4);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView4, listItemItemText4);
            this.photoView5.setOnClickListener(option5ClickListener);
            this.photoView5.setVisibility(listItemItemVisibility5);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView5, listItemItemText5);
            // countView shows the like count. Its color is applied separately under mask 0xd.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, listItemLikeCountText);
            // mboundView10 to mboundView21 work in pairs by index k. The even view takes
            // getListVisibilityk and the odd view takes getRangeVisibilityk; for example,
            // mboundView14 and mboundView15 use index 2.
            this.mboundView10.setVisibility(listItemListVisibility0);
            this.mboundView11.setVisibility(listItemRangeVisibility0);
            this.mboundView12.setVisibility(listItemListVisibility1);
            this.mboundView13.setVisibility(listItemRangeVisibility1);
            this.mboundView14.setVisibility(listItemListVisibility2);
            this.mboundView15.setVisibility(listItemRangeVisibility2);
            this.mboundView16.setVisibility(listItemListVisibility3);
            this.mboundView17.setVisibility(listItemRangeVisibility3);
            this.mboundView18.setVisibility(listItemListVisibility4);
            this.mboundView19.setVisibility(listItemRangeVisibility4);
            // mboundView2 shows the author name, while descriptionView below receives the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, listItemAuthorName);
            this.mboundView20.setVisibility(listItemListVisibility5);
            this.mboundView21.setVisibility(listItemRangeVisibility5);
            // The like click is attached to mboundView22, not to likeIconView or countView.
            this.mboundView22.setOnClickListener(likeClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, listItemTitle);
        }
        // This sits outside the 0x9 block so that a change with field id 168 refreshes only the
        // icon.
        if ((dirtyFlags & 0xbL) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.likeIconView, listItemLikeIcon);
        }
        // setTextColorRes is applied after setText, and it can run alone when only field id 146
        // changed.
        if ((dirtyFlags & 0xdL) != 0) {
            com.torbelor.psmaster.DataBindingAdapters.setTextColorRes(this.countView, listItemLikeColor);
        }
    }

    /**
     * Calls onOption4Click and is attached to photoView4. setValue returns null for a null item,
     * so it is never attached while value is null.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.pbbs.PBBSListItem value;
        public OnClickListenerImpl3 setValue(com.torbelor.psmaster.pbbs.PBBSListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOption4Click(view); 
        }
    }
    /**
     * Calls onOption2Click and is attached to photoView2. onClick relies on value being non-null.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.pbbs.PBBSListItem value;
        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.pbbs.PBBSListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOption2Click(view); 
        }
    }
    /**
     * Calls onOption0Click and is attached to photoView0.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.pbbs.PBBSListItem value;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.pbbs.PBBSListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOption0Click(view); 
        }
    }
    /**
     * Calls onOption5Click and is attached to photoView5.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.pbbs.PBBSListItem value;
        public OnClickListenerImpl7 setValue(com.torbelor.psmaster.pbbs.PBBSListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOption5Click(view); 
        }
    }
    /**
     * Calls onOption1Click and is attached to photoView1.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.pbbs.PBBSListItem value;
        public OnClickListenerImpl4 setValue(com.torbelor.psmaster.pbbs.PBBSListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOption1Click(view); 
        }
    }
    /**
     * Calls onLikeClick and is attached to mboundView22. For a null item setValue returns null, so
     * the view's listener is cleared instead.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.pbbs.PBBSListItem value;
        public OnClickListenerImpl6 setValue(com.torbelor.psmaster.pbbs.PBBSListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLikeClick(view); 
        }
    }
    /**
     * Calls onItemClick and is attached to priceView.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.pbbs.PBBSListItem value;
        public OnClickListenerImpl5 setValue(com.torbelor.psmaster.pbbs.PBBSListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onItemClick(view); 
        }
    }
    /**
     * Calls onOption3Click and is attached to photoView3.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.pbbs.PBBSListItem value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.pbbs.PBBSListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOption3Click(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
