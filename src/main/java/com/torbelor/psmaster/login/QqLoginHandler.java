/*
 * Fetches the signed-in QQ user's profile through the Tencent SDK and passes it to the callback
 * held by LoginHandler. fetchQqUserInfo builds a listener, then asks a UserInfo bound to the
 * Tencent instance's current token to load the profile. The listener turns the JSON reply into a
 * User, or reports the failure to analytics and to the callback.
 */
package com.torbelor.psmaster.login;

import android.content.Context;

import com.torbelor.model.account.User;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLoginHandler extends LoginHandler {

  private Tencent tencent;

  public QqLoginHandler(Callback callback, Tencent tencent) {
    super(callback);
    this.tencent = tencent;
  }

  public void fetchQqUserInfo(final Context context) {
    IUiListener listener;

    listener = new IUiListener() {
      @Override
      public void onComplete(Object response) {
        JSONObject jsonResponse = (JSONObject) response;

        try {
          String userName = jsonResponse.getString("nickname");
          String imageUrl = jsonResponse.getString("figureurl_qq_2");

          String gender = jsonResponse.getString("gender");
          // The two gender strings map to 1 and 2, and any other value, including an empty one,
          // maps to 3. This is the same 1/2/3 scheme WxLoginHandler produces.
          int genderType = 1;
          if ("男".equals(gender)) {
            genderType = 1;
          } else if ("女".equals(gender)) {
            genderType = 2;
          } else {
            genderType = 3;
          }

          // The User keeps only name, avatar URL and gender type, while the whole JSON text goes
          // along to the callback, so fields not read here are kept.
          User user = User.create(-1, userName, imageUrl, genderType);

          // 2 identifies QQ as the login platform
          callback.onUserInfoReady(user, 2, jsonResponse.toString());
        } catch (JSONException e) {
          e.printStackTrace();
          // A single missing key lands here and drops the whole result; on this path, on onError
          // and on onCancel the callback is told the fetch failed.
          MobclickAgent.reportError(context,
              new LoginDebugException("Callback.onComplete:返回JSON为空"));
          callback.onUserInfoFailed(e.getMessage());
        }
      }

      @Override
      public void onError(UiError uiError) {
        // The SDK's message and code both go to analytics, but only the message reaches the
        // callback.
        MobclickAgent.reportError(context, new LoginDebugException(
            "Callback.onError:" + uiError.errorMessage + "(" + uiError.errorCode + ")"));
        callback.onUserInfoFailed(uiError.errorMessage);
      }

      @Override
      public void onCancel() {
        MobclickAgent.reportError(context, new LoginDebugException("Callback.onCancel."));
        callback.onUserInfoFailed("用户取消");
      }
    };

    // The token is read from the Tencent instance at fetch time, and the result arrives only
    // through the listener.
    UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
    userInfo.getUserInfo(listener);
  }
}
