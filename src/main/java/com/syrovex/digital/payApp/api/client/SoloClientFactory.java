/*
 * Builds Retrofit instances for the payments API, each on a new OkHttpClient that pins one
 * public-key hash for the API host and uses Gson for bodies. The static baseUrl is read only when
 * a builder runs, so setBaseUrl affects services created afterwards and never ones already built.
 * The three builders repeat the same pinning, logging and converter setup, and only the timeouts
 * vary between the default builder and the two long-timeout ones.
 */
package com.syrovex.digital.payApp.api.client;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SoloClientFactory {

    private static Retrofit cachedService = null;

    /**
     * Base URL of the payments API: the System property {@code solo.baseUrl} when set (e.g.
     * http://127.0.0.1:PORT/sym/rs/app/ for the stand-in backend), otherwise the given host.
     */
    private static String baseUrl =
            System.getProperty("solo.baseUrl", "https://api.payments.example/sym/rs/app/");

    /** Points every service built from now on at another base URL (it must end in '/'). */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Waits up to one minute to connect. A reply that goes 30 seconds without data, or a write
     * stalled 15 seconds, fails the call with a timeout IOException.
     */
    public static Retrofit createDefaultService() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // The pin binds only to the exact API host name. A baseUrl on another host gets no
        // pinning, and a plain http URL uses no TLS at all.
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        pinnerBuilder.add( "api.payments.example",
                "sha256/" + "R2L4LxAz4qm5el/v2ylbsgwtLKQ54KB0I7lNS0DFfv4=" ); // Pin of the server's public key.

        CertificatePinner certsPinner = pinnerBuilder.build();

        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .certificatePinner(certsPinner);

        OkHttpClient client = okClientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit throws IllegalArgumentException here when the URL path lacks its trailing '/',
        // for example .../sym/rs/app.
        retrofitBuilder.baseUrl(baseUrl);
        // The default Gson used here honours @SerializedName names but does not filter by @Expose.
        // It also leaves null fields out of request bodies.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(client);

        cachedService = retrofitBuilder.build();

        return cachedService;
    }

    /**
     * Uses two-minute connect, read and write limits. A reply may pause up to two minutes between
     * bytes, where the default service fails after 30 seconds.
     */
    public static Retrofit createLongTimeoutService() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        pinnerBuilder.add( "api.payments.example",
                "sha256/" + "R2L4LxAz4qm5el/v2ylbsgwtLKQ54KB0I7lNS0DFfv4=" ); // Pin of the server's public key.

        CertificatePinner certsPinner = pinnerBuilder.build();

        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .certificatePinner(certsPinner);

        OkHttpClient client = okClientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(client);

        cachedService = retrofitBuilder.build();

        return cachedService;
    }

    /**
     * Uses the same two-minute limits as createLongTimeoutService, and every call yields a new
     * client and Retrofit instance.
     */
    public static Retrofit createLongTimeoutFallbackService() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        pinnerBuilder.add( "api.payments.example",
                "sha256/" + "R2L4LxAz4qm5el/v2ylbsgwtLKQ54KB0I7lNS0DFfv4=" ); // Pin of the server's public key.

        CertificatePinner certsPinner = pinnerBuilder.build();

        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .certificatePinner(certsPinner);

        OkHttpClient client = okClientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(client);

        cachedService = retrofitBuilder.build();

        return cachedService;
    }

}
