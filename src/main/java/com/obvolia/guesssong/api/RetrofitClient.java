/*
 * Keeps a lazily created singleton that builds the Retrofit GameApi. The OkHttp client runs
 * HeaderInterceptor first and a logging interceptor second, with a 30-second read timeout and a
 * 10-second connect timeout. Retrofit uses the shared base URL, the custom JSON converter and the
 * RxJava 2 call adapter.
 */
package com.obvolia.guesssong.api;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import com.obvolia.guesssong.util.JsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {
    /**
     * volatile, together with the second null check inside the lock, lets the double-checked
     * locking hand other threads a fully constructed instance.
     */
    private static volatile RetrofitClient instance;
    private GameApi api;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * The server's base URL: the system property guesssong.baseUrl when it is set, otherwise the
     * game server. RequestSigner builds its signed URLs from the same value.
     */
    public static String getBaseUrl() {
        return System.getProperty("guesssong.baseUrl", "https://api.songquiz.example/gsg-user/api/");
    }

    public HeaderInterceptor createHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    private Interceptor createLogInterceptor() {
        // loggable(false) disables output, so this interceptor passes traffic through without
        // printing it.
        return new LoggingInterceptor.Builder().loggable(false)
                .setLevel(Level.BASIC)
                .log(Platform.INFO)
                .request("request")
                .response("response")
                .build();
    }

    public GameApi getApi() {
        // Each call builds a new OkHttpClient and Retrofit and overwrites the api field with the
        // new proxy.
        OkHttpClient httpClient = new OkHttpClient().newBuilder().addInterceptor(createHeaderInterceptor()).addInterceptor(createLogInterceptor()).
                readTimeout(30 * 1000, TimeUnit.MILLISECONDS).
                connectTimeout(10 * 1000, TimeUnit.MILLISECONDS).
                build();

        Retrofit retrofit = new Retrofit.Builder().
                client(httpClient).
                baseUrl(getBaseUrl()).
                addConverterFactory(new JsonConverterFactory()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        api = retrofit.create(GameApi.class);
        return api;
    }

    /**
     * Private, so getInstance is the only way to obtain the client.
     */
    private RetrofitClient(){

    }
}
