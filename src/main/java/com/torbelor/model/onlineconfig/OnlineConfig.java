/*
 * Keeps one shared instance that downloads a configuration payload and caches the raw response
 * text in the private "online_config" preferences under "data". fetchOnlineConfig writes that
 * entry in the background and retries on failure. readCachedConfig parses whatever was stored
 * last, so readers see the previous download until a newer one succeeds.
 */
package com.torbelor.model.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 在线配置项。
 */
public class OnlineConfig {
    private static OnlineConfig instance = null;
    private ApiService apiService;

    private OnlineConfig() {
        apiService = new ApiService(new AppConfig());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and with it only one
     * ApiService.
     */
    public static synchronized OnlineConfig getInstance() {
        if (instance == null) {
            instance = new OnlineConfig();
        }

        return instance;
    }

    /**
     * 获取在线配置，异步更新本地版本。
     */
    public void fetchOnlineConfig(Context context) {
        fetchOnlineConfig(context, 0);
    }

    /**
     * Each failed attempt starts the next one with retryCount one higher. Starting from 0,
     * attempts run with counts 0 through 4: one first try plus at most four retries, about a
     * minute apart.
     */
    private void fetchOnlineConfig(Context context, final int retryCount) {
        final Context finalContext = context;
        apiService.createService(OnlineConfigApi.class).getHeartBeat()
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<ResponseBody>() {
                       @Override
                       public void call(ResponseBody responseBody) {
                           try {
                               // The body is stored as text without being parsed. If reading it
                               // throws IOException, the earlier cached value stays as it was.
                               String str = responseBody.string();

                               finalContext.getSharedPreferences("online_config", Context.MODE_PRIVATE)
                                       .edit()
                                       .putString("data", str)
                                       .apply();
                           } catch (IOException e) {
                               e.printStackTrace();
                           }
                       }
                   }, new Action1<Throwable>() {
                       @Override
                       public void call(Throwable throwable) {
                           if (retryCount > 3) {
                               return;
                           }

                           // 失败后一点时间后重试
                           try {
                               // Blocks the thread that delivers the error for 60000 ms before the
                               // next request is made.
                               Thread.sleep(1000 * 60);
                           } catch (InterruptedException e) {
                               e.printStackTrace();
                           }
                           fetchOnlineConfig(finalContext, retryCount + 1);
                       }
                   }
                );
    }

    @Nullable
    public JSONObject readCachedConfig(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("online_config",
                        Context.MODE_PRIVATE);

        // Null here means no successful download has been stored yet.
        String configStr = sharedPreferences.getString("data", null);

        if (configStr == null) {
            return null;
        }

        // Stays null when the stored text does not parse. Callers therefore get null for both a
        // missing cache and an unreadable one.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(configStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
