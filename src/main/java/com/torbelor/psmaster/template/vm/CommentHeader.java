/*
 * A list row model whose bound title is a label plus a count. The count can change later, while
 * the type is fixed.
 */
package com.torbelor.psmaster.template.vm;

import android.databinding.Bindable;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

/**
 * 评论列表的分组标题，显示分组名和条数。type 2 是某条评论下的回复，其他是模板的评论
 */
public class CommentHeader extends BaseJalvitiaListItem {
    private final int type;
    private int count;

    public CommentHeader(int type) {
        this(type, 0);
    }

    public CommentHeader(int type, int count) {
        this.type = type;
        this.count = count;
    }

    /**
     * The bound title follows the new count at once.
     */
    public void setCount(int count) {
        this.count = count;
        notifyChange();
    }

    @Bindable
    public String getTitle() {
        // Example: type 2 with count 3 gives "回复 3", and any other type with count 0 gives "评论 0".
        return (type == 2 ? "回复" : "评论") + " " + count;
    }

    @Override
    public int getViewType() {
        return R.layout.item_comment_header;
    }
}
