// Stand-in for Umeng push's com.umeng.message.UmengNotificationClickHandler (not served). Plain
// stand-in: the base of the app's click handler; by default a click does nothing. The app's
// subclass can be driven with a UMessage built from JSON.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
