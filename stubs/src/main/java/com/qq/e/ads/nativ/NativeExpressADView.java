// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeExpressADView (not served). Plain
// stand-in: an empty view with the calls the app makes on an express ad; since no ad is ever
// loaded, there is nothing to render.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /** Draws the ad into this view; the stand-in view holds no ad, so it stays empty. */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
