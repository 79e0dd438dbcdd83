/*
 * Binds a TemplateView.TemplateItem to a template list item, and the only bound value is the
 * item's bookmark text, shown in the TextView in slot 1. setItem and change notifications from the
 * item set dirty bits. executeBindings then reads getBookmarkText and applies it through
 * TextViewBindingAdapter.setText. The title, description, audio and video views are located by id
 * and passed to the base class, but this binding sets no values on them.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.template.TemplateView;
import com.torbelor.psmaster.view.VideoPreviewView;

public class ItemTemplateBindingImpl extends ItemTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 2 to 5; slots 0 and 1, the root and the bookmark text, are
        // not found through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.template_title, 3);
        sViewsWithIds.put(R.id.template_desc, 4);
        sViewsWithIds.put(R.id.template_audio, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView bookmarkTextView;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.bookmarkText
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ItemTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the bookmark text and the four id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, so templateAudio
        // gets slot 5 and videoView gets slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.torbelor.psmaster.view.VideoPreviewView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookmarkTextView = (TextView) bindings[1];
        this.bookmarkTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit among this binding's three flags.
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
            setItem((com.torbelor.psmaster.template.TemplateView.TemplateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TemplateView.TemplateItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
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
                return onItemChange((TemplateView.TemplateItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (all properties) sets the item bit and property id 126 sets the bookmark bit; any
     * other id returns false and nothing is rebound.
     */
    private boolean onItemChange(TemplateView.TemplateItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 126: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        com.torbelor.psmaster.template.TemplateView.TemplateItem item = mItem;
        java.lang.String itemBookmarkText = null;


        // The 0x7 mask covers the item, bookmark and full-rebind bits, so any one of them rereads
        // the text; for example a notification for id 126 sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null item leaves itemBookmarkText null, and that null is passed to setText for
                // the bookmark view.
                if (item != null) {
                    // read item.bookmarkText
                    itemBookmarkText = item.getBookmarkText();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.bookmarkTextView, itemBookmarkText);
        }
    }
}
