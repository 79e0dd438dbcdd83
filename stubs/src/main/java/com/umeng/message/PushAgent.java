// Stand-in for Umeng push's com.umeng.message.PushAgent (not served). Plain stand-in: registers
// nothing and keeps no handler; register answers the callback with a failure, so no device token
// is ever reported.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "push is switched off in this build");
    }

    public void onAppStart() {
    }
}
