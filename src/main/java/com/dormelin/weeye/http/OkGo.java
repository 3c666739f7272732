/*
 * Holds one process-wide OkHttp client and retry setting that every GetRequest and PostRequest is
 * sent through, and init stores the Application that getContext returns. Each request reads the
 * client and the retry count from getInstance when it is sent, so setRetryCount and
 * setConnectTimeout only affect requests sent after the change. cancelTag and cancelAll stop calls
 * on whichever client is current at the time they run.
 */
package com.dormelin.weeye.http;

import android.app.Application;

import com.dormelin.weeye.http.request.GetRequest;
import com.dormelin.weeye.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point of the app's HTTP requests, on one shared OkHttp client.
 */
public class OkGo {
    /**
     * 10 000 ms, used for the connect, read and write timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT = 10 * 1000;

    private static OkGo mInstance;

    private Application mContext;
    private OkHttpClient mOkHttpClient;
    /**
     * Extra attempts after a failed send, for requests that set no count of their own; 2 means up
     * to three sends in all.
     */
    private int mRetryCount = 2;

    private OkGo() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads making the first call at the same moment can't create two
     * instances, each with its own client.
     */
    public static synchronized OkGo getInstance() {
        if (mInstance == null) {
            mInstance = new OkGo();
        }
        return mInstance;
    }

    public static void init(Application application) {
        getInstance().mContext = application;
    }

    public Application getContext() {
        return mContext;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    /**
     * Negative values clamp to 0, so setRetryCount(-3) stores 0 and a request is sent once with no
     * retry.
     */
    public OkGo setRetryCount(int retryCount) {
        mRetryCount = Math.max(0, retryCount);
        return this;
    }

    public OkGo setConnectTimeout(int connectTimeout) {
        // An OkHttpClient can't be changed once built, so a new client replaces the field; calls
        // already created keep the old client's timeouts.
        mOkHttpClient = mOkHttpClient.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /**
     * Compares the tag with equals against both queued and running calls, and a null tag returns
     * at once so untagged calls are never cancelled here; BaseRequest then neither retries nor
     * reports a cancelled call.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        mOkHttpClient.dispatcher().cancelAll();
    }
}
