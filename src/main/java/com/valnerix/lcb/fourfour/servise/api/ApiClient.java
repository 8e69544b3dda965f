/*
 * Builds one shared Retrofit setup over OkHttp with 10-second connect and read timeouts and Gson
 * JSON conversion, and hands out ApiService proxies through getInstance().getService(). An
 * interceptor reads the news.server system property on every request and, when it parses,
 * retargets that request to the named server.
 */
package com.valnerix.lcb.fourfour.servise.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static ApiClient instance;
    private static String baseUrl = "http://203.0.113.1";
    private Retrofit retrofit;

    public ApiClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS);
        // System property news.server (e.g. "http://127.0.0.1:8089/") sends every request to that server, path kept.
        clientBuilder.addInterceptor(chain -> {
            HttpUrl server = HttpUrl.parse(System.getProperty("news.server", ""));
            if (server == null) return chain.proceed(chain.request());
            HttpUrl url = chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        return this.retrofit.create(ApiService.class);
    }
}
