// Stand-in for the GDT ad SDK's com.qq.e.comm.util.AdError (not served). Plain stand-in: the
// error the stand-in ad views hand to their listeners when they report that no ad was loaded.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
