package com.dormelin.weeye.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dormelin.weeye.application.MeariApplication;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns a reply into a ResponseData and hands it to the HttpRequestCallback on the main thread. A
 * call that reaches no server goes to onError, which by default reports serverError.
 */
public class StringCallback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final HttpRequestCallback mCallback;

    public StringCallback(HttpRequestCallback callback) {
        mCallback = callback;
    }

    public void deliverSuccess(String body, int id) {
        MAIN.post(() -> {
            ResponseData responseData = new ResponseData();
            responseData.bindResponseData(getContext(), body);
            mCallback.callback(responseData, id);
        });
    }

    public void deliverError(Call call, Response response, Exception e, int id) {
        MAIN.post(() -> onError(call, response, e, id));
    }

    public void onError(Call call, Response response, Exception e, int id) {
        if (mCallback != null) {
            mCallback.serverError(id);
        }
    }

    private Context getContext() {
        if (mCallback instanceof Context) {
            return (Context) mCallback;
        }
        if (mCallback instanceof Fragment && ((Fragment) mCallback).getActivity() != null) {
            return ((Fragment) mCallback).getActivity();
        }
        return MeariApplication.getInstance();
    }
}
