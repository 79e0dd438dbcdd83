/*
 * Signs the user in with QQ or WeChat, registers the account with the app's server, and can then
 * bind a phone number with an SMS code. A QQ tap calls tencent.login, and the result comes back to
 * qqLoginListener. A WeChat tap sends an auth request and sets waitingWxAuth; onResume then trades
 * the stored code for a token. Both paths end in loginToServer. For a returning user it saves the
 * profile. For a new user it fetches the profile, uploads the avatar and posts it to the server.
 * showBindMobileOrFinish then either closes the screen or reveals the phone-binding panel.
 */
package com.torbelor.psmaster.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.AppInfo;
import com.torbelor.model.account.User;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.login.LoginContract;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.login.MobileValidateResponse;
import com.torbelor.model.login.ThirdPartLoginResponse;
import com.torbelor.model.login.WxService;
import com.torbelor.model.login.wx.WxTokenResponse;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.util.FileUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.login.LoginHandler;
import com.torbelor.psmaster.login.QqLoginHandler;
import com.torbelor.psmaster.login.WxLoginHandler;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.sp.WxLoginSp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseNoFragmentActivity implements LoginContract.View {
    /**
     * Set only after a WeChat auth request is sent. onResume uses it to know that an authorization
     * code should now be read from WxLoginSp.
     */
    private boolean waitingWxAuth;
    @Inject IWXAPI wxApi;
    @Inject ApiService apiService;
    /**
     * This field has the same type as apiService. The members injector fills both from the same
     * provider. This one serves the phone-binding calls and apiService serves the login calls.
     */
    @Inject ApiService loginApiService;
    @Inject FileManager fileManager;
    @Inject Tencent tencent;
    @Bind(R.id.bindMobile) LinearLayout bindMobile;
    @Bind(R.id.txtGetValidateCode) TextView getValidateCode;
    @Bind(R.id.etPhoneNumber) EditText phoneNumber;
    @Bind(R.id.etValidateCode) EditText etValidateCode;
    @Inject LoginManager loginManager;
    @Inject LoginSp loginSp;
    @Inject AppInfo appInfo;
    /**
     * The server's id for this account, set in loginToServer. uploadAvatarAndLogin reads it later,
     * so that step must run after a successful server login.
     */
    private long userId;

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initFeatures() {
        // All @Inject fields stay null until this runs, so every path that uses them depends on
        // it.
        ComponentManager.getInstance().getApplicationComponent().injectLoginActivity(this);
    }

    /**
     * Drives the once-per-second countdown on the validate-code button. It is cancelled in
     * resetValidateCodeButton and in releaseResources.
     */
    private Subscription countdownSubscription;

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        inflater.inflate(R.layout.activity_login, container);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // A session that is signed in but has no stored mobile goes straight to the binding panel
        // and skips the login buttons.
        if (loginSp.isLoggedIn() && !loginSp.hasMobile()) {
            bindMobile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // request codes handled by the Tencent SDK
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Passes these results to the same listener that tencent.login used, so onComplete,
            // onError or onCancel fires there.
            Tencent.onActivityResultData(requestCode, resultCode, intent, qqLoginListener);
        }

        super.onActivityResult(requestCode, resultCode, intent);


    }

    @Override
    protected void releaseResources() {
        // Stops the countdown so it no longer updates getValidateCode once resources are released.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.btnQQLogin, R.id.btnWXLogin, R.id.cancelMobileBinding, R.id.btnClose,
            R.id.btnBindPhone, R.id.txtGetValidateCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
                break;
            case R.id.btnQQLogin:
                // Asks for the "get_simple_userinfo" scope. The outcome arrives through
                // qqLoginListener.
                tencent.login(this, "get_simple_userinfo", qqLoginListener);
                break;
            case R.id.btnWXLogin:
                // Builds a WeChat auth request with scope "snsapi_userinfo". The code it produces
                // is picked up in onResume, not here.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";

                wxApi.sendReq(req);

                waitingWxAuth = true;
                break;
            case R.id.cancelMobileBinding:
                finish();
                break;
            case R.id.btnBindPhone:
                // Sends only the device id and the typed code; the phone number is not sent. On
                // success the server's returned mobile is stored and the activity closes. On
                // failure a toast shows the server message.
                String validateCode = etValidateCode.getEditableText().toString();
                loginApiService.createService(LoginService.class).confirmCode(appInfo.getDeviceId(), validateCode, "android")
                        .subscribeOn(Schedulers.io())

                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<MobileValidateResponse>() {
                            @Override
                            public void call(MobileValidateResponse response) {
                                if (response.isSuccess()) {
                                    loginSp.setMobile(response.getMobile());
                                    finish();
                                } else {
                                    Toast.makeText(LoginActivity.this, response.message(), Toast
                                            .LENGTH_SHORT).show();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Toast.makeText(LoginActivity.this, "绑定失败：" + throwable
                                        .getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.txtGetValidateCode:
                // Disabling the button first stops a second tap from starting another timer and a
                // second SMS request while one is running.
                getValidateCode.setEnabled(false);

                // Tick n shows 60 − n seconds. Tick 0 shows 60, tick 60 shows 0, and tick 61 is
                // the first value above 60, which resets the button. The timer starts before the
                // send request, so a failed send must cancel it through resetValidateCodeButton.
                countdownSubscription = Observable.interval(0l, 1l, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long countdownSecond) {
                                if (countdownSecond > 60) {
                                    resetValidateCodeButton();
                                } else {
                                    updateCountdownText((int) (60 - countdownSecond));
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Toast.makeText(LoginActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                // Requests an SMS code for the typed phone number with the device id. getRt()
                // false or a thrown error shows a toast and re-enables the button right away.
                loginApiService.createService(LoginService.class).sendValidateCode(appInfo.getDeviceId(), phoneNumber.getEditableText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<JalvitiaResponse>() {
                            @Override
                            public void call(JalvitiaResponse response) {
                                if (response.getRt()) {
                                    Toast.makeText(LoginActivity.this, "验证码发送成功", Toast.LENGTH_SHORT)
                                            .show();
                                } else {
                                    Toast.makeText(LoginActivity.this, "验证码发送失败：" +
                                            response.message(), Toast.LENGTH_SHORT).show();

                                    resetValidateCodeButton();
                                }

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Toast.makeText(LoginActivity.this, "验证码发送失败：" + throwable
                                        .getMessage(), Toast.LENGTH_SHORT).show();
                                resetValidateCodeButton();
                            }
                        });
                break;

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out animation on every close, including after login, binding, close or
        // cancel.
        overridePendingTransition(R.anim.no_anim, R.anim.push_all_bottom_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Matches the slide-in enter animation with no exit animation for the screen below.
        overridePendingTransition(R.anim.push_all_bottom_in, R.anim.no_anim);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (waitingWxAuth) {
            // The flag is cleared before the request, so later resumes do not repeat the token
            // exchange.
            waitingWxAuth = false;

            String code = new WxLoginSp(this).getCode();

            // Exchanges the WeChat authorization code for an access token and open id with grant
            // type "authorization_code". Both are saved in WxLoginSp, then used for a server login
            // with pt 1.
            WxService.RETROFIT.create(WxService.class)
                    .getToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<WxTokenResponse>() {
                        @Override
                        public void call(WxTokenResponse response) {
                            WxLoginSp wxLoginSp = new WxLoginSp(LoginActivity.this);
                            wxLoginSp.setAccessToken(response.accessToken());
                            wxLoginSp.setOpenId(response.openid());

                            loginToServer(1, response.openid(), response.accessToken());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failure is only printed; no toast is shown and the activity stays
                            // open.
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Copies the QQ token, expiry and open id into tencent only when "ret" is 0 and all three are
     * non-empty. A missing key throws JSONException, which is printed, and tencent keeps whatever
     * it held before.
     */
    private void saveQqToken(JSONObject response) {
        try {
            int ret = response.getInt("ret");

            if(ret == 0) {
                String token = response.getString("access_token");
                String expires = response.getString("expires_in");
                String openId = response.getString("openid");

                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                        && (!TextUtils.isEmpty(openId))) {
                    tencent.setAccessToken(token, expires);
                    tencent.setOpenId(openId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private IUiListener qqLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // loginToServer reads the open id and token back from tencent, so they must be saved
            // first.
            saveQqToken((JSONObject) o);
            loginToServer(2, tencent.getOpenId(), tencent.getAccessToken());
        }

        @Override
        public void onError(UiError uiError) {
            // login_failed is a format string that gets the SDK's error message.
            showToast(getString(R.string.login_failed, uiError.errorMessage));
        }

        @Override
        public void onCancel() {
            showToast("登录取消");
        }
    };

    /**
     * pt is 1 for WeChat and 2 for QQ in this class's callers. The request runs on the io
     * scheduler and the result is handled on the main thread.
     */
    private void loginToServer(final int pt, String openId, String accessToken) {
        apiService.createService(LoginService.class)
                .login(pt, openId, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ThirdPartLoginResponse>() {
                    @Override
                    public void call(ThirdPartLoginResponse response) {
                        // The id and ticket are stored before branching, so the new-user path can
                        // build its User with this userId.
                        userId = response.userId();
                        loginManager.setTicket(response.token());

                        // New users have no profile on the server yet. The platform handler
                        // fetches it and reports to loginCallback; pt 1 picks the WeChat handler
                        // and anything else picks QQ.
                        if (response.isNewUser()) {
                            if (pt == 1) {
                                new WxLoginHandler(loginCallback).fetchWxUserInfo(LoginActivity.this);
                            } else {
                                new QqLoginHandler(loginCallback, tencent).fetchQqUserInfo
                                        (LoginActivity.this);
                            }
                        } else {
                            // A returning user is marked logged in and the profile from the
                            // response is saved locally.
                            new LoginSp(LoginActivity.this).setLoggedIn(true);

                            User user = User.create(userId, response.nickName(), response.ptId(),
                                    response.pt());
                            loginSp.setMobile(response.avatar());
                            saveUser(user);

                            // RESULT_OK lets the caller refresh. PersonalFragment starts this
                            // screen with request code 0 and reloads the user on this result.
                            setResult(RESULT_OK);
                            showBindMobileOrFinish();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(getString(R.string.login_failed, throwable.getMessage()));
                    }
                });
    }

    /**
     * Gets the profile fetched by WxLoginHandler or QqLoginHandler and passes it on to the avatar
     * upload and server update.
     */
    private LoginHandler.Callback loginCallback = new LoginHandler.Callback() {
        @Override
        public void onUserInfoReady(final User user, final int loginPt, final String ptId) {
            uploadAvatarAndLogin(user, loginPt, ptId);
        }

        @Override
        public void onUserInfoFailed(String message) {
            showToast(getString(R.string.login_failed, message));
        }
    };

    /**
     * On the io scheduler, this downloads the platform avatar to a cache file and uploads it
     * through FileUtil to get a picture key. It then posts the profile with that key and saves the
     * user locally only if the server accepts. On the main thread the session is marked logged in
     * either way. RESULT_OK is set only on acceptance, then the screen closes or shows phone
     * binding. A thrown exception shows a retry toast instead.
     */
    private void uploadAvatarAndLogin(final User user, final int loginPt, final String ptId) {
        Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Returns null if the download throws IOException.
                String pictureKey = downloadImageToFile(user.getAvatar());
                pictureKey = FileUtil.uploadImageUrl(apiService, pictureKey);

                User userOnServer = User.create(userId, user.getName(), pictureKey, user
                        .getGender());

                if (postSsoLogin(userOnServer, loginPt, ptId)) {
                    saveUser(userOnServer);
                    return true;
                }

                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                // This runs even when postSsoLogin returned false, so the session counts as logged
                // in without RESULT_OK.
                new LoginSp(LoginActivity.this).setLoggedIn(true);

                if (success) {
                    setResult(RESULT_OK);
                }

                showBindMobileOrFinish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showToast("登录失败，请重试");
            }
        });
    }

    /**
     * Streams the image at avatarUrl into a new PNG file in the cache directory from fileManager
     * and returns its absolute path. Any IOException, including a malformed URL, is printed and
     * the method returns null.
     */
    @Nullable
    private String downloadImageToFile(String avatarUrl) {
        try {
            URL url = new URL(avatarUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            InputStream rs = connection.getInputStream();
            JalvitiaFileDesc fileDesc = JalvitiaFileDesc.builder().setFileType(FileType.PNG)
                    .setFileSource(FileSource.SMEAR_PHOTO)
                    .setFileDir(FileDir.CACHE)
                    .build();
            JalvitiaFile jalvitiaFile = fileManager.createFile(fileDesc);

            FileUtil.writeStreamToFile(rs, jalvitiaFile.getFile().getAbsolutePath());

            return jalvitiaFile.getFile().getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs the request synchronously with execute(), so it must be called off the main thread;
     * uploadAvatarAndLogin calls it on the io scheduler. The key is the avatar's last path
     * segment, so "a/b/c123" gives "c123". An IOException gives false.
     */
    private boolean postSsoLogin(User user, int pt, String ptId) {
        try {
            Uri uri = Uri.parse(user.getAvatar());
            String key = uri.getLastPathSegment();

            JalvitiaResponse response = this.apiService.createService(LoginService.class)
                    .postSsoInfo(pt, user.getName(), key, user.getGender(), ptId)
                    .execute().body();

            return response.getRt();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    private void saveUser(User user) {
        UserSp.getInstance(this).saveUser(user);
    }

    private void showBindMobileOrFinish() {
        // With a stored mobile the login is complete; otherwise the binding panel is shown and the
        // activity stays open.
        if (loginSp.hasMobile()) {
            finish();
        } else {
            bindMobile.setVisibility(View.VISIBLE);
        }
    }

    private void updateCountdownText(int countdownSecond) {
        // For example, 45 gives "(45s)再次获取".
        String text = "(" + countdownSecond + "s)再次获取";
        getValidateCode.setText(text);
    }

    /**
     * Called after the last countdown tick and when sending the code fails or errors. It cancels
     * the timer, then re-enables the button and restores its label.
     */
    private void resetValidateCodeButton() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }

        getValidateCode.setEnabled(true);
        getValidateCode.setText(R.string.get_validate_code);
    }
}
