// Stand-in for the QQ SDK's com.tencent.connect.auth.QQToken (not served). Plain stand-in: the
// access token and open id a Tencent instance holds.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    /** The expiry (seconds, as text) is taken but not kept: the stand-in calls no QQ service. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
