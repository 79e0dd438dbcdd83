/*
 * Sets up push when the app starts. initPush builds a list of device tags, then registerPush
 * installs this package's message and notification-click handlers on the PushAgent singleton. It
 * then registers for a device token and reports that token to the backend through LoginService.
 */
package com.torbelor.psmaster.push;

import android.content.Context;
import android.os.Build;

import com.orhanobut.logger.Logger;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.setting.AppInfo;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PushUtil {
  public static void initPush(Context context, LoginService loginService) {
    List<String> tags = buildPushTags(context);

    //注册推送
    registerPush(context, tags, loginService);
  }

  private static void registerPush(Context context, List<String> tags, final LoginService loginService) {
    final PushAgent pushAgent = PushAgent.getInstance(context);

    pushAgent.setMessageHandler(new PSMasterUmengMessageHandler());
    pushAgent.setNotificationClickHandler(new PSMasterUmengNotificationClickHandler());

    pushAgent.register(new IUmengRegisterCallback() {
      @Override
      public void onFailure(String s, String s1) {
        Logger.d("umeng push fail:" + s);
      }

      @Override
      public void onSuccess(String deviceToken) {
        Logger.d("umeng token:" + deviceToken);

        // The token upload runs on an io thread and its result is logged on the main thread; a
        // failed upload is only logged and is not retried here.
        loginService.sendUmengPushToken(deviceToken)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<IJalvitiaResponse>() {
            @Override
            public void call(IJalvitiaResponse jalvitiaResponse) {
              Logger.d("token上报：" + jalvitiaResponse.getRt());
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              Logger.e(throwable, "");
            }
          });
      }
    });
    // onAppStart is called right after registration is requested, without waiting for either
    // register callback.
    pushAgent.onAppStart();
  }

  /**
   * Returns five tags in a fixed order, each a prefix plus a value. For example, the model tag is
   * Model_ followed by Build.MODEL, while the Channel_ tag has nothing appended.
   */
  private static List<String> buildPushTags(Context context) {
    List<String> tags = new ArrayList<>();
    tags.add("AppVersion_" + AppInfo.getVersionName(context));
    tags.add("Model_" + Build.MODEL);
    tags.add("Manufacturer_" + Build.MANUFACTURER);
    tags.add("AndroidVersion_" + Build.VERSION.RELEASE);
    tags.add("Channel_");

    Logger.d("推送TAG:" + Arrays.toString(tags.toArray()));

    return tags;
  }
}
