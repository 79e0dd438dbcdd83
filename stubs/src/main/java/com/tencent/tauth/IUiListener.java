// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (not served). Plain stand-in: the
// result listener of QQ sign-in and share; the stand-in only ever calls onCancel.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
