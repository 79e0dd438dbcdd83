// Stand-in for the QQ SDK's com.tencent.tauth.UiError (not served). Plain stand-in: the error
// value with the fields the app reads; the stand-in never reports one.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
}
