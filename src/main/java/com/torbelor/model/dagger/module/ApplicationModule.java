/*
 * Declares app-wide bindings for dependency injection, built around the single Application passed
 * in. The Application, channel source, ApiService and LoginManager are marked @Singleton, so one
 * instance is shared per component. The WeChat API handle, the Tencent instance and the keyboard
 * height cache are unscoped, so each injection builds a new one. LoginManager depends on the
 * ApiService binding here, so both share the same singleton ApiService.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppConfig;
import com.torbelor.model.AppInfo;
import com.torbelor.model.channel.AssetsChannel;
import com.torbelor.model.channel.IChannel;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.util.KeyboardHeightCache;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    Application provideContext() {
        return application;
    }

    @Provides
    IWXAPI provideIWAPI(Application context) {
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    @Provides
    Tencent provideTencent(Application application) {
        return Tencent.createInstance("YOUR_QQ_APP_ID", application);
    }

    @Provides
    @Singleton
    IChannel provideChannel(Application application) {
        // Channel lookup is bound to the assets-and-preferences reader, shared for the whole app.
        return new AssetsChannel(application);
    }

    @Provides @Singleton
    ApiService provideApiService(Application application, AppConfig appConfig) {
        // The service is built from AppConfig alone.
        return new ApiService(appConfig);
    }

    @Provides @Singleton
    LoginManager provideLoginManager(Application application, ApiService apiService, AppInfo
            appInfo, SharedPrefsWrapperFactory prefsFactory) {
        return new LoginManager(application, apiService, appInfo, prefsFactory);
    }

    @Provides
    KeyboardHeightCache provideKeyboardHeightCache(Application application,
                                                   SharedPrefsWrapperFactory prefsFactory) {
        // Unscoped, so each injection point gets its own cache over the same preference factory.
        return new KeyboardHeightCache(application, prefsFactory);
    }
}
