/*
 * Hands out one shared Retrofit setup whose responses are parsed with Gson and whose calls can be
 * returned as RxJava 2 types; service interfaces are built from it through create.
 */
package com.solvenia.azffg.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例。服务器地址取系统属性 "azffg.api"（默认本机 8080），属性变了就重建。
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized on the class, so concurrent callers run the check and the replacement one at a
     * time.
     */
    public static synchronized RetrofitClient getInstance() {
        String url = System.getProperty("azffg.api", "http://127.0.0.1:8080/");
        // The check runs on every call: services created earlier keep the old Retrofit, and only
        // later create calls use the rebuilt one.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitClient(url);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
