// Stand-in for Umeng push's com.umeng.message.UmengMessageHandler (not served). Plain stand-in:
// the base of the app's message handler; by default a message is dropped (no notification is
// posted). The app's subclass can be driven with a UMessage built from JSON.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}
