/*
 * An immutable list row model holding a background resource id and a text for the
 * item_empty_comment layout to bind.
 */
package com.torbelor.psmaster.template.vm;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

/**
 * 列表为空时的占位行：一行提示文字，背景资源为 0 时不设背景
 */
public class EmptyItem extends BaseJalvitiaListItem {
    private final int backgroundId;
    private final String textString;

    public EmptyItem(int backgroundId, String textString) {
        this.backgroundId = backgroundId;
        this.textString = textString;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public String getTextString() {
        return textString;
    }

    /**
     * The layout resource id doubles as the view type, so all rows of this class share one layout.
     */
    @Override
    public int getViewType() {
        return R.layout.item_empty_comment;
    }
}
