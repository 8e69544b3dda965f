package com.valnerix.lcb.fourfour.servise.api;

import b.x;

import d.a.a.e_2;
import d.m;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static ApiClient instance;
    private static String baseUrl = "http://203.0.113.1";
    private m retrofit;

    public ApiClient() {
        x.a_2 clientBuilder = new x.a_2();
        clientBuilder.a(10L, TimeUnit.SECONDS);
        this.retrofit = new m.a_2()
                .a(baseUrl)
                .a(e_2.a())
                .a(d.b.a.a_2.a())
                .a(clientBuilder.a())
                .a();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        return this.retrofit.a(ApiService.class);
    }
}
