/*
 * Application start-up: sets up logging, the emotion database and the Dagger component, which
 * fills the three @Inject fields. It then sets up analytics, Fresco, feedback, ads and push, and
 * starts a background login. Order matters: injection must come before any use of apiService and
 * loginManager, and channel must be assigned before initAnalytics reads it.
 */
package com.torbelor.psmaster;

import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.channel.IChannel;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.ad.AdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.doutu.EmotionDbHelper;
import com.torbelor.psmaster.push.PushUtil;
import com.torbelor.psmaster.util.ChannelUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PSMasterApplication extends MultiDexApplication {
    IChannel channel;
    @Inject LoginManager loginManager;
    @Inject ApiService apiService;
    @Inject IJalvitiaDownloadManager downloadManager;

    private ScheduledExecutorService scheduler
            = Executors.newSingleThreadScheduledExecutor();

    private void initFeedback() {
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
    }

    /**
     * Downsampling lets decodes shrink to the ResizeOptions that the image helpers request; the
     * disk cache is capped at 2000 × 1024 × 1024 = 2,097,152,000 bytes.
     */
    private void initFresco() {
        // Pixels are kept in Java buffers and resized in Java, so no native library of the image
        // pipeline is needed.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(this).setMaxCacheSize(2000L * 1024 * 1024).build()).build();

        Fresco.initialize(this, config);
    }

    private void initLogger() {
        // isLoggable returns false, so this adapter prints nothing, including the login error
        // logged in onCreate.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    private void initAnalytics() {
        // channel must already be set, as onCreate does just before this call.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",  channel.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        // With automatic activity duration tracking off, the base activities report pages
        // themselves through onPageStart and onPageEnd.
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * Null until onCreate has run the injection.
     */
    public IJalvitiaDownloadManager getDownloadManager() {
        return downloadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initLogger();
        EmotionDbHelper.open(this);
        // The component must be initialized before getInstance is used; the injection then fills
        // loginManager, apiService and downloadManager.
        ComponentManager.initialize(this);
        ComponentManager.getInstance().getApplicationComponent().injectPSMasterApplication(this);

        channel = new ChannelUtil(this);
        initAnalytics();
        initFresco();
        initFeedback();
        AdManager.init(this);
        // Needs the injected apiService, so it must stay after the injection.
        PushUtil.initPush(this, apiService.createService(LoginService.class));

        // Login runs on the IO scheduler; success is ignored and failures are only logged under
        // "login".
        loginManager.waitForLogin(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "login");
                    }
                });

        initOptional();

        // A builder with no detections sets a VM policy that checks nothing, replacing any earlier
        // one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AdManager.release(this);
    }

    private void initOptional() {
    }
}
