/*
 * Sets a play button's status and playability; each ButtonStatus carries the drawable to show, and
 * DOWNLOADING and STOP share the stop image.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.psmaster.R;

public interface ISetButtonStatus {
    enum ButtonStatus {
        INIT(R.drawable.gif_play),
        DOWNLOADING(R.drawable.gif_stop),
        STOP(R.drawable.gif_stop);

        public final int imageResources;

        ButtonStatus(int imageResources) {
            this.imageResources = imageResources;
        }
    }

    void setButtonStatus(ButtonStatus buttonStatus);
    void setPlayable(boolean playable);
}
