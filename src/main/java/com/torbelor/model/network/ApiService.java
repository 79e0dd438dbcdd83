/*
 * Builds the Retrofit instances used to call the server. One OkHttpClient, made when the object is
 * created, sends every request first through a swappable interceptor and then through a body-level
 * logging interceptor. configure binds two Retrofit instances to the host's base URL: one on that
 * shared client and one on a client that only logs. The constructor configures from AppConfig's
 * host and records itself as the static instance.
 */
package com.torbelor.model.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torbelor.model.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {
    private final OkHttpClient okHttpClient;

    private Retrofit retrofit;
    private Retrofit debugRetrofit;
    private Interceptor interceptor;

    {
        // Built once per ApiService and shared by retrofit and by every createServiceAt service,
        // so setInterceptor affects all of them.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    // Delegates to the interceptor set via setInterceptor, if any
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The interceptor field is read on each request, so a later setInterceptor
                        // applies to calls still to come. With none set, the request passes on
                        // unchanged.
                        if (interceptor != null) {
                            return interceptor.intercept(chain);
                        } else {
                            return chain.proceed(chain.request());
                        }
                    }
                })
                .addInterceptor(createLoggingInterceptor())
                .build();
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logger;
    }

    private OkHttpClient createDebugClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(createLoggingInterceptor())
                .build();
    }

    private static ApiService instance;

    public ApiService(AppConfig appConfig) {
        Host host = appConfig.createHost();
        configure(host);
        instance = this;
    }

    public static ApiService getInstance(Context context) {
        // Returns the most recently constructed ApiService, or null if none has been built. The
        // context is not used.
        return instance;
    }

    public void configure(Host host) {
        Retrofit.Builder builder = new Retrofit.Builder();

        // The debug Retrofit is built before the client is swapped, because both come from this
        // one builder. It keeps the logging-only client, while retrofit gets okHttpClient with the
        // same URL, converter and call adapter.
        Retrofit.Builder debugBuilder = builder
                .baseUrl(host.getBaseUrl())
                .client(createDebugClient())
                .addConverterFactory(GsonConverterFactory.create(createGson())
                ).addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        debugRetrofit = debugBuilder.build();
        builder.client(okHttpClient);
        retrofit = builder.build();
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Create declared service
     */
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public <T> T createServiceAt(String url, Class<T> clazz) {
        Retrofit.Builder builder = new Retrofit.Builder();

        builder
                .baseUrl(url)
                .client(createDebugClient())
                .addConverterFactory(GsonConverterFactory.create(createGson())
                ).addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // This replaces the debug client set above, so the service runs on the shared okHttpClient
        // and its interceptor.
        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();

        return retrofit.create(clazz);
    }

    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(GsonAdapterFactory.create())
                .create();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public <T> T createDebugService(Class<T> clazz) {
        return debugRetrofit.create(clazz);
    }
}
