/*
 * Fetches the WeChat user's profile through a Retrofit service and passes it to the LoginHandler
 * callback. The access token and openId used are whatever WxLoginSp holds when the fetch is
 * called. The request runs on the io scheduler and the result is delivered on the Android main
 * thread. The success action maps the response to a User plus a JSON string; the error action
 * reports to analytics and to the callback.
 */
package com.torbelor.psmaster.login;

import android.content.Context;

import com.torbelor.model.account.User;
import com.torbelor.model.login.WxService;
import com.torbelor.model.login.wx.WxUserInfoResponse;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.sp.WxLoginSp;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WxLoginHandler extends LoginHandler {

  public WxLoginHandler(Callback callback) {
    super(callback);
  }

  public void fetchWxUserInfo(final Context context) {
    // A new service proxy and preference wrapper are created on each fetch, and the handler itself
    // keeps no state besides the callback.
    WxService wxService = WxService.RETROFIT.create(WxService.class);
    WxLoginSp wxLoginSp = new WxLoginSp(context);
    wxService.getUserInfo(wxLoginSp.getAccessToken(), wxLoginSp.getOpenId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<WxUserInfoResponse>() {
          @Override
          public void call(WxUserInfoResponse wxUserInfoResponse) {
            String userName = wxUserInfoResponse.nickname();
            String imageUrl = wxUserInfoResponse.headimgurl();

            // A sex code of 1 or 2 passes through unchanged, and any other code, such as 0,
            // becomes 3, matching the QQ handler's gender types.
            int gender = wxUserInfoResponse.sex();
            int genderType = 1;
            if (gender == 1) {
              genderType = 1;
            } else if (gender == 2) {
              genderType = 2;
            } else {
              genderType = 3;
            }

            User user = User.create(-1, userName, imageUrl, genderType);

            // The parsed response is serialised again with the app's Gson, which gives the
            // callback a JSON string. It plays the same role as the raw JSON text the QQ handler
            // passes on.
            String rawUserModel = ApiService.createGson().toJson(wxUserInfoResponse);

            // 1 identifies WeChat as the login platform
            callback.onUserInfoReady(user, 1, rawUserModel);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Network and parse failures are reported, and the callback is told the fetch failed.
            MobclickAgent.reportError(context,
                new LoginDebugException("WxLoginHandler.onError:" + throwable.getMessage()));
            callback.onUserInfoFailed(throwable.getMessage());
          }
        });
  }
}
