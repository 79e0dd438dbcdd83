/*
 * Describes an empty spacer in a list. It holds a height and an optional width, and reports the
 * spacer layout resource as its view type, so every item of this class shares one view type.
 */
package com.torbelor.psmaster.view;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;

public class SpaceItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private int spaceHeight;

    private int spaceWidth;

    /**
     * The one-argument form sets the width to 0.
     */
    public SpaceItem(int spaceHeight) {
        this.spaceHeight = spaceHeight;

        spaceWidth = 0;
    }

    public SpaceItem(int spaceHeight, int spaceWidth) {
        this.spaceHeight = spaceHeight;
        this.spaceWidth = spaceWidth;
    }

    @Override
    public int getViewType() {
        return R.layout.item_space;
    }

    public int getSpaceWidth() {
        return spaceWidth;
    }

    public int getSpaceHeight() {
        return spaceHeight;
    }
}
