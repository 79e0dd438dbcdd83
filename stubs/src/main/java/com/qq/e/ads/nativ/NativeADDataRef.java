// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeADDataRef (not served). Plain stand-in:
// the data of one native ad as the app reads it; the stand-in never loads one.
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    String getIconUrl();

    void onExposured(View view);

    void onClicked(View view);
}
