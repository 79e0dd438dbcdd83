/*
 * Builds the bindable view model for one post row in a PBBS list. Getters feed the title, author,
 * price, like state and six fixed tag slots to the item layout, and the on*Click methods pass taps
 * to an EventListener along with the wrapped content. The like flag and count are copied from the
 * content once, then changed only here by a like click, which calls notifyChange so bound views
 * redraw. Tag slots are filled from the before-emotion list first and continue into the
 * after-emotion list. Several visibility getters decide, slot by slot, whether it shows, keeps its
 * space or collapses.
 */
package com.torbelor.psmaster.pbbs;

import android.databinding.Bindable;
import android.view.View;
import android.widget.Toast;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ps.PBBSContent;
import com.torbelor.psmaster.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * PBBS列表项
 */
public class PBBSListItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final PBBSContent content;
    private final EventListener listener;
    // 点赞是否涂红心
    private boolean liked;
    // 点赞数
    private int likeCount;

    public PBBSListItem(PBBSContent content, EventListener listener) {
        this.content = content;
        this.listener = listener;
        this.liked = content.isLiked();
        this.likeCount = content.getLikeCount();
    }

    /**
     * 获取该项的布局
     */
    @Override
    public int getViewType() {
        return R.layout.item_p_bbs_list;
    }

    @Bindable
    public int getLikeColor() {
        // Picks one of two opaque ARGB colours for the like text; it is re-read after
        // notifyChange, so it follows a like click.
        return liked ? 0xFFF45547 : 0xFFA29FA6;
    }

    @Bindable
    public int getLikeIcon() {
        return liked ? R.drawable.like_red : R.drawable.like;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return content.getTitle();
    }

    public String getLikeCountText() {
        // Concatenating with an empty string gives the decimal count, e.g. 12 becomes "12".
        return likeCount + "";
    }

    public String getPriceText() {
        // Appends ".0" and a fixed call-to-action after the price; it is shown only when
        // getPriceVisibility returns VISIBLE.
        return "¥" + content.getPrice() + ".0  我要P";
    }

    public String getAuthorAvatar() {
        // Dereferences the owner directly, so the content must carry an owner.
        return content.getOwner().getAvatar();
    }

    /**
     * 获取作者名字
     */
    public String getAuthorName() {
        return content.getOwner().getName();
    }

    public int getListVisibility0() {
        return getListVisibility(0);
    }

    public int getListVisibility1() {
        return getListVisibility(1);
    }

    public int getListVisibility2() {
        return getListVisibility(2);
    }

    public int getListVisibility3() {
        return getListVisibility(3);
    }

    public int getListVisibility4() {
        return getListVisibility(4);
    }

    public int getListVisibility5() {
        return getListVisibility(5);
    }

    public String getItemText0() {
        return getItemText(0);
    }

    public int getItemVisibility0() {
        return getItemVisibility(0);
    }

    public String getItemText1() {
        return getItemText(1);
    }

    public int getItemVisibility1() {
        return getItemVisibility(1);
    }

    public String getItemText2() {
        return getItemText(2);
    }

    public int getItemVisibility2() {
        return getItemVisibility(2);
    }

    public String getItemText3() {
        return getItemText(3);
    }

    public int getItemVisibility3() {
        return getItemVisibility(3);
    }

    public String getItemText4() {
        return getItemText(4);
    }

    public int getItemVisibility4() {
        return getItemVisibility(4);
    }

    public String getItemText5() {
        return getItemText(5);
    }

    public int getItemVisibility5() {
        return getItemVisibility(5);
    }

    private int getListVisibility(int index) {
        // Only the main list counts here, so 2 main items show slots 0 and 1.
        return listSize(content.getBeforeEmotions()) > index ? View.VISIBLE : View.GONE;
    }

    // 先取主列表，超出后取附加列表
    private String getItemText(int index) {
        if (listSize(content.getBeforeEmotions()) > index) {
            return content.getBeforeEmotions().get(index);
        } else if (listSize(content.getAfterEmotions()) > (index - listSize(content.getBeforeEmotions()))) {
            // The after-list index is shifted by the main list's size: with before [a, b] and
            // after [c], slot 2 maps to after index 0 and returns c, while slot 3 falls through to
            // an empty string.
            return content.getAfterEmotions().get(index - content.getBeforeEmotions().size());
        } else {
            // Empty text for slots beyond both lists; getItemVisibility hides those slots.
            return "";
        }
    }

    /**
     * A slot holding a tag shows. Empty slots 0 to 2 stay INVISIBLE so the first row keeps its
     * space, and empty slots 3 to 5 become GONE. With three tags in total, slot 2 is VISIBLE and
     * slot 3 is GONE; with one tag, slots 1 and 2 are INVISIBLE.
     */
    private int getItemVisibility(int index) {
        if (index < listSize(content.getBeforeEmotions()) + listSize(content.getAfterEmotions())) {
            return View.VISIBLE;
        } else if (index < 3) {
            return View.INVISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Treats a null list as empty, so the size checks above still work when either emotion list is
     * absent.
     */
    private int listSize(List list) {
        return list == null ? 0 : list.size();
    }

    public int getRangeVisibility0() {
        return getRangeVisibility(0);
    }

    public int getRangeVisibility1() {
        return getRangeVisibility(1);
    }

    public int getRangeVisibility2() {
        return getRangeVisibility(2);
    }

    public int getRangeVisibility3() {
        return getRangeVisibility(3);
    }

    public int getRangeVisibility4() {
        return getRangeVisibility(4);
    }

    public int getRangeVisibility5() {
        return getRangeVisibility(5);
    }

    /**
     * VISIBLE only for slots filled from the after-emotion list: with two main and two extra tags,
     * slots 2 and 3 qualify and all others are GONE.
     */
    private int getRangeVisibility(int index) {
        if (index >= listSize(content.getBeforeEmotions()) &&
                index < listSize(content.getBeforeEmotions()) + listSize(content.getAfterEmotions())) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public int getPriceVisibility() {
        return content.isNeedMoney() ? View.VISIBLE : View.GONE;
    }

    /***********************************************************************************************
     * 事件
     **********************************************************************************************/

    /**
     * 整项点击
     * @param view 点击的视图
     */
    public void onItemClick(View view) {
        listener.onItemClick(content);
    }

    /**
     * 点赞按钮点击
     * @param view 点击的视图
     */
    public void onLikeClick(View view) {
        // A like can be given only once per item and is never undone here; a second tap only shows
        // a toast.
        if (!liked) {
            liked = true;
            likeCount++;
            // notifyChange runs before the listener, so the red icon and new count appear at once;
            // the content's own liked flag is not touched here.
            notifyChange();
            listener.onLikeClick(content);
        } else {
            Toast.makeText(view.getContext(), "你已经点过赞了", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Option clicks pass the slot index 0 to 5, the same index used by getItemText.
     */
    public void onOption0Click(View view) {
        listener.onOptionClick(content, 0);
    }

    public void onOption1Click(View view) {
        listener.onOptionClick(content, 1);
    }

    public void onOption2Click(View view) {
        listener.onOptionClick(content, 2);
    }

    public void onOption3Click(View view) {
        listener.onOptionClick(content, 3);
    }

    public void onOption4Click(View view) {
        listener.onOptionClick(content, 4);
    }

    public void onOption5Click(View view) {
        listener.onOptionClick(content, 5);
    }

    /**
     * Callbacks for the screen that owns the list; each receives the wrapped content, and
     * onOptionClick also gets its tag slot.
     */
    public interface EventListener {
        void onItemClick(PBBSContent pbbsContent);
        void onOptionClick(PBBSContent pbbsContent, int position);
        void onLikeClick(PBBSContent pbbsContent);
    }
}
