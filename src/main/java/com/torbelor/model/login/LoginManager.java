package com.torbelor.model.login;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.pm.PackageInfoCompat;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Func0;

/**
 * Supplies login state to requests. It registers itself as the interceptor of apiService and keeps
 * ticket and sub_app in the LoginManager prefs.
 */
public class LoginManager implements Interceptor {
    private final Application application;
    private final LoginService loginService;
    private final AppInfo appInfo;
    private final SharedPrefsWrapper prefs;
    private int versionCode;

    public LoginManager(Application application,
                        ApiService apiService,
                        AppInfo appInfo,
                        SharedPrefsWrapperFactory sharedPrefsWrapperFactory) {
        this.application = application;
        this.loginService = apiService.createDebugService(LoginService.class);
        this.appInfo = appInfo;
        prefs = sharedPrefsWrapperFactory.create("LoginManager");

        final PackageManager pm = application.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(
                application.getPackageName(),
                0
            );
            // The cast keeps only the low 32 bits of the long version code.
            versionCode = (int) PackageInfoCompat.getLongVersionCode(
                packageInfo
            );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // -1 becomes the version sent with requests when the package lookup fails.
            versionCode = -1;
        }

        // Registering last means every field is assigned before any request can reach intercept.
        apiService.setInterceptor(this);
    }

    private String getTicket() {
        String ticket = prefs.getString("ticket");
        // Null and empty both become "", so callers never get null.
        return TextUtils.isEmpty(ticket) ? "" : ticket;
    }

    public Observable<Void> waitForLogin(final boolean sync) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // When sync is set, sign in with the device id once a second until a ticket has
                // been stored
                String ticket = getTicket();
                // Runs at subscription time because of defer. With sync false this returns at
                // once. With sync true it blocks the subscribing thread until a ticket exists,
                // with no time limit; an interrupt ends the wait.
                while (sync && TextUtils.isEmpty(ticket)) {
                    ticket = signIn();
                    if (!TextUtils.isEmpty(ticket)) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                    ticket = getTicket();
                }

                Logger.t("LoginManager").d("ticket:%s", TextUtils.isEmpty(ticket) ? "empty" : "set");

                return Observable.empty();
            }
        });
    }

    /**
     * Signs in with the device id and stores the ticket the server hands out. loginService goes
     * without this interceptor, since there is no ticket to send yet. Returns the stored ticket, ""
     * when the sign-in failed.
     */
    private String signIn() {
        try {
            LoginResponse response = loginService.login(appInfo.getDeviceId()).execute().body();
            if (response != null && response.isSuccess()) {
                setTicket(response.getTicket());
            }
        } catch (IOException | RuntimeException e) {
            Logger.e(e, "sign in");
        }
        return getTicket();
    }

    public void setTicket(String ticket) {
        prefs.putString("ticket", ticket);
    }

    private String getSubApp() {
        String subApp = prefs.getString("sub_app");
        return TextUtils.isEmpty(subApp) ? "" : subApp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every request, so a ticket stored by setTicket applies from the next request.
        String ticket = getTicket();

        // Attach the session ticket, sub-app and version code to every request
        Request request = chain.request()
                               .newBuilder()
                               .header("ticket", ticket)
                               .header("subapp", getSubApp())
                               .header("version", versionCode + "")
                               .build();

        return chain.proceed(request);
    }
}
