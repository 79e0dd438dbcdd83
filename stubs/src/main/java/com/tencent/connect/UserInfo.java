// Stand-in for the QQ SDK's com.tencent.connect.UserInfo (not served). Plain sign-in stand-in:
// no profile is fetched from QQ; the listener gets a cancel.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onCancel();
    }
}
