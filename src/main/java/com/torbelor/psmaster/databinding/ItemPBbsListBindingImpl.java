package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds one PBBSListItem to a feed row. Dirty bits: 0x1 means the item was replaced or changed as
 * a whole, 0x2 means field 168 changed, 0x4 means field 146 changed, and 0x8 means a full rebind.
 */
public class ItemPBbsListBindingImpl extends com.torbelor.psmaster.databinding.ItemPBbsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no views looked up by id
        // alone.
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
    @NonNull
    private final android.view.View mboundView22;
    // listeners
    private OnClickListenerImpl moreClickListener;
    /**
     * Each listener is created on the first bind that has an item, then reused. setValue points it
     * at the current item.
     */
    private OnClickListenerImpl1 avatarClickListener;
    private OnClickListenerImpl2 likeClickListener;
    private OnClickListenerImpl3 shareClickListener;
    private OnClickListenerImpl4 commentClickListener;
    private OnClickListenerImpl5 nicknameClickListener;
    private OnClickListenerImpl6 itemClickListener;
    private OnClickListenerImpl7 favoriteClickListener;

    /**
     * 26 is the number of view slots, indices 0 to 25, and every one is cast below. A layout
     * change that shifts indices must be matched here.
     */
    public ItemPBbsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemPBbsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the list item. Each cast must match the view type at
        // that index, or inflation fails with ClassCastException.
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
        // Clears the tag each view carried while mapBindings located it, so setTag is free for
        // other use.
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.coverView.setTag(null);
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
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Forces the first pass to bind every view even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 is part of every mask in executeBindings. For
                // example, 0x8 & 0x9, 0x8 & 0xb and 0x8 & 0xd are all non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a full rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 129 is the only variable this layout accepts. Any other id returns false and leaves the
        // binding untouched.
        if (129 == variableId) {
            setListItem((com.torbelor.psmaster.pbbs.PBBSListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.torbelor.psmaster.pbbs.PBBSListItem ListItem) {
        // Moves the change observer in slot 0 to the new item before it is stored. Passing null
        // leaves nothing observed.
        updateRegistration(0, ListItem);
        this.listItem = ListItem;
        synchronized(this) {
            // Bit 0x1 alone is enough to refresh every view, because masks 0x9, 0xb and 0xd all
            // contain it.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding see that the variable was replaced.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true asks for a rebind; returning false ignores the
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeListItem((com.torbelor.psmaster.pbbs.PBBSListItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is treated like replacing the item. Fields 168 and 146 each dirty a single view, and
     * any other field is ignored.
     */
    private boolean onChangeListItem(com.torbelor.psmaster.pbbs.PBBSListItem ListItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
            // Field 168 dirties only the like icon, through mask 0xb.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 146) {
            // Field 146 dirties only the like-count text color, through mask 0xd.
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
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets new bits and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one item even if it is replaced meanwhile.
        com.torbelor.psmaster.pbbs.PBBSListItem listItem = this.listItem;
        OnClickListenerImpl moreClickListener = null;
        OnClickListenerImpl1 avatarClickListener = null;
        OnClickListenerImpl2 likeClickListener = null;
        OnClickListenerImpl3 shareClickListener = null;
        OnClickListenerImpl4 commentClickListener = null;
        OnClickListenerImpl5 nicknameClickListener = null;
        OnClickListenerImpl6 itemClickListener = null;
        OnClickListenerImpl7 favoriteClickListener = null;
        java.lang.String listItemAvatarUrl = null;
        java.lang.String listItemContent = null;
        // If the item is null these defaults are applied as they are. Texts and images become
        // null, listeners are removed, and every visibility becomes 0, which is View.VISIBLE.
        int listItemContentVisibility = 0;
        java.lang.String listItemLikeCount = null;
        java.lang.String listItemNickname = null;
        java.lang.String listItemSubtitle = null;
        int listItemLikeIconRes = 0;
        int listItemLikeTextColor = 0;
        java.lang.String listItemOption0Image = null;
        java.lang.String listItemOption1Image = null;
        java.lang.String listItemOption2Image = null;
        java.lang.String listItemOption3Image = null;
        java.lang.String listItemOption4Image = null;
        java.lang.String listItemOption5Image = null;
        int listItemOption0Visibility = 0;
        int listItemOption1Visibility = 0;
        int listItemOption2Visibility = 0;
        int listItemOption3Visibility = 0;
        int listItemOption4Visibility = 0;
        int listItemOption5Visibility = 0;
        int listItemLabel0Visibility = 0;
        int listItemLabel1Visibility = 0;
        int listItemLabel2Visibility = 0;
        int listItemLabel3Visibility = 0;
        int listItemLabel4Visibility = 0;
        int listItemLabel5Visibility = 0;
        int listItemMark0Visibility = 0;
        int listItemMark1Visibility = 0;
        int listItemMark2Visibility = 0;
        int listItemMark3Visibility = 0;
        int listItemMark4Visibility = 0;
        int listItemMark5Visibility = 0;

        // 0xf covers every bit. When it is clear, the blocks below do nothing.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0x9 is the item bit or the full-rebind bit. Everything except the like icon and
                // like color is read here.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (listItem != null) {
                            listItemLabel3Visibility = listItem.getListVisibility3();
                            listItemLabel5Visibility = listItem.getListVisibility5();
                            listItemLabel2Visibility = listItem.getListVisibility2();
                            listItemLabel1Visibility = listItem.getListVisibility1();

                            if (this.moreClickListener == null) {
                                this.moreClickListener = new OnClickListenerImpl();
                            }
                            // The item is non-null here, so setValue returns the listener itself
                            // rather than null.
                            moreClickListener = this.moreClickListener.setValue(listItem);
                            listItemLikeCount = listItem.getLikeCountText();
                            listItemOption5Image = listItem.getItemText5();
                            listItemLabel0Visibility = listItem.getListVisibility0();

                            if (this.avatarClickListener == null) {
                                this.avatarClickListener = new OnClickListenerImpl1();
                            }
                            avatarClickListener = this.avatarClickListener.setValue(listItem);
                            listItemOption4Image = listItem.getItemText4();
                            listItemContentVisibility = listItem.getPriceVisibility();

                            if (this.likeClickListener == null) {
                                this.likeClickListener = new OnClickListenerImpl2();
                            }
                            likeClickListener = this.likeClickListener.setValue(listItem);
                            listItemAvatarUrl = listItem.getAuthorAvatar();
                            listItemNickname = listItem.getAuthorName();
                            listItemLabel4Visibility = listItem.getListVisibility4();
                            listItemSubtitle = listItem.getTitle();
                            listItemMark1Visibility = listItem.getRangeVisibility1();
                            listItemOption2Image = listItem.getItemText2();
                            listItemMark0Visibility = listItem.getRangeVisibility0();
                            listItemMark4Visibility = listItem.getRangeVisibility4();
                            listItemMark3Visibility = listItem.getRangeVisibility3();
                            listItemMark2Visibility = listItem.getRangeVisibility2();
                            listItemOption5Visibility = listItem.getItemVisibility5();
                            listItemOption1Image = listItem.getItemText1();

                            if (this.shareClickListener == null) {
                                this.shareClickListener = new OnClickListenerImpl3();
                            }
                            shareClickListener = this.shareClickListener.setValue(listItem);

                            if (this.commentClickListener == null) {
                                this.commentClickListener = new OnClickListenerImpl4();
                            }
                            commentClickListener = this.commentClickListener.setValue(listItem);
                            listItemMark5Visibility = listItem.getRangeVisibility5();
                            listItemOption3Image = listItem.getItemText3();

                            if (this.nicknameClickListener == null) {
                                this.nicknameClickListener = new OnClickListenerImpl5();
                            }
                            nicknameClickListener = this.nicknameClickListener.setValue(listItem);
                            listItemOption0Image = listItem.getItemText0();
                            listItemOption4Visibility = listItem.getItemVisibility4();
                            listItemOption3Visibility = listItem.getItemVisibility3();
                            listItemContent = listItem.getPriceText();

                            if (this.itemClickListener == null) {
                                this.itemClickListener = new OnClickListenerImpl6();
                            }
                            itemClickListener = this.itemClickListener.setValue(listItem);
                            listItemOption1Visibility = listItem.getItemVisibility1();
                            listItemOption0Visibility = listItem.getItemVisibility0();
                            listItemOption2Visibility = listItem.getItemVisibility2();

                            if (this.favoriteClickListener == null) {
                                this.favoriteClickListener = new OnClickListenerImpl7();
                            }
                            favoriteClickListener = this.favoriteClickListener.setValue(listItem);
                        }
                }
                // 0xb is 0x1, 0x2 and 0x8 combined, so a change to field 168 refreshes the like
                // icon without rereading the rest.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (listItem != null) {
                            listItemLikeIconRes = listItem.getLikeIcon();
                        }
                }
                // 0xd is 0x1, 0x4 and 0x8 combined, so a change to field 146 refreshes only the
                // like text color.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (listItem != null) {
                            listItemLikeTextColor = listItem.getLikeColor();
                        }
                }

        }
        // Same mask as the read above, so every value applied here was read in this pass.
        if ((dirtyFlags & 0x9L) != 0) {
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.iconView, listItemAvatarUrl);
            // mboundView1 shows the content text. Its click calls onItemClick through
            // OnClickListenerImpl5.
            this.titleView.setOnClickListener(nicknameClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, listItemContent);
            this.titleView.setVisibility(listItemContentVisibility);
            // photoView to photoView6 show option images 0 to 5 in order. Their clicks call
            // onOption0Click to onOption5Click in the same order.
            this.coverView.setOnClickListener(avatarClickListener);
            this.coverView.setVisibility(listItemOption0Visibility);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.coverView, listItemOption0Image);
            this.photoView1.setOnClickListener(commentClickListener);
            this.photoView1.setVisibility(listItemOption1Visibility);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView1, listItemOption1Image);
            this.photoView2.setOnClickListener(likeClickListener);
            this.photoView2.setVisibility(listItemOption2Visibility);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView2, listItemOption2Image);
            this.photoView3.setOnClickListener(moreClickListener);
            this.photoView3.setVisibility(listItemOption3Visibility);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView3, listItemOption3Image);
            this.photoView4.setOnClickListener(shareClickListener);
            this.photoView4.setVisibility(listItemOption4Visibility);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView4, listItemOption4Image);
            this.photoView5.setOnClickListener(favoriteClickListener);
            this.photoView5.setVisibility(listItemOption5Visibility);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.photoView5, listItemOption5Image);
            // textView shows the like count. Its color is applied separately under mask 0xd.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, listItemLikeCount);
            // mboundView10 to mboundView21 alternate label and mark views for indices 0 to 5. Only
            // their visibility is bound.
            this.mboundView10.setVisibility(listItemLabel0Visibility);
            this.mboundView11.setVisibility(listItemMark0Visibility);
            this.mboundView12.setVisibility(listItemLabel1Visibility);
            this.mboundView13.setVisibility(listItemMark1Visibility);
            this.mboundView14.setVisibility(listItemLabel2Visibility);
            this.mboundView15.setVisibility(listItemMark2Visibility);
            this.mboundView16.setVisibility(listItemLabel3Visibility);
            this.mboundView17.setVisibility(listItemMark3Visibility);
            this.mboundView18.setVisibility(listItemLabel4Visibility);
            this.mboundView19.setVisibility(listItemMark4Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, listItemNickname);
            this.mboundView20.setVisibility(listItemLabel5Visibility);
            this.mboundView21.setVisibility(listItemMark5Visibility);
            // The click on mboundView22 calls onLikeClick through OnClickListenerImpl6.
            this.mboundView22.setOnClickListener(itemClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, listItemSubtitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The like icon is set only under 0x1, 0x2 or 0x8. A change to field 146 alone leaves
            // it as it is.
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.imageView, listItemLikeIconRes);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.torbelor.psmaster.DataBindingAdapters.setTextColorRes(this.countView, listItemLikeTextColor);
        }
    }

    /**
     * Calls onOption4Click and is attached to photoView5. setValue returns null for a null item,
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
     * Calls onOption2Click and is attached to photoView3. onClick relies on value being non-null.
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
     * Calls onOption0Click and is attached to photoView.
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
     * Calls onOption5Click and is attached to photoView6.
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
     * Calls onOption1Click and is attached to photoView2.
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
     * Calls onLikeClick and is attached to mboundView22.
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
     * Calls onItemClick and is attached to mboundView1.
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
     * Calls onOption3Click and is attached to photoView4.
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
