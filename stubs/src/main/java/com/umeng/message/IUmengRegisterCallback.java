// Stand-in for Umeng push's com.umeng.message.IUmengRegisterCallback (not served). Plain
// stand-in: the registration callback the app implements.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
