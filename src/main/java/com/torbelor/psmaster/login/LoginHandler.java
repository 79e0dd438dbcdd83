package com.torbelor.psmaster.login;

import com.torbelor.model.account.User;

/**
 * 第三方平台用户资料的获取者：取到资料后交给 Callback，没取到也告诉 Callback。
 */
public abstract class LoginHandler {
  protected final Callback callback;

  public LoginHandler(Callback callback) {
    this.callback = callback;
  }

  public interface Callback {
    /**
     * @param user 平台上的昵称、头像地址和性别，id 为 -1
     * @param pt 登录平台：1 微信，2 QQ
     * @param ptInfo 平台返回的原始用户资料 JSON
     */
    void onUserInfoReady(User user, int pt, String ptInfo);

    /**
     * @param message 没取到资料的原因：请求失败、资料不全或用户取消
     */
    void onUserInfoFailed(String message);
  }
}
