/*
 * Collects url, headers, parameters, an id and a tag through setters that return the concrete
 * subclass type R, so calls chain without casts. execute has the subclass's build add the url and
 * method, then enqueues on OkGo's shared client. A 2xx reply delivers its body to
 * StringCallback.deliverSuccess; a non-2xx status, a body that can't be read, or a send failure
 * after all retries goes to deliverError; a cancelled call delivers nothing. Each retry resends
 * the same Request with one fewer attempt left.
 */
package com.dormelin.weeye.http.request;

import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request being built: url, headers, parameters, the id handed back to the callback and a tag
 * to cancel it by. Failed calls are sent again up to the retry count.
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected String mUrl;
    /**
     * LinkedHashMap keeps insertion order, so headers and parameters go out in the order given; a
     * repeated key keeps its first position but takes the last value.
     */
    protected Map<String, String> mHeaders = new LinkedHashMap<>();
    protected Map<String, String> mParams = new LinkedHashMap<>();
    protected int mId;
    protected Object mTag;
    /**
     * -1 means unset, and execute then uses OkGo's global retry count.
     */
    protected int mRetryCount = -1;

    protected BaseRequest(String url) {
        mUrl = url;
    }

    /**
     * Merges into the headers already set instead of replacing them; a null map is ignored.
     */
    @SuppressWarnings("unchecked")
    public R headers(Map<String, String> headers) {
        if (headers != null) {
            mHeaders.putAll(headers);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            mParams.putAll(params);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R id(int id) {
        mId = id;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    /**
     * Unlike OkGo.setRetryCount this doesn't clamp; any negative value falls back to the global
     * count in execute.
     */
    public R setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        @SuppressWarnings("unchecked") R self = (R) this;
        return self;
    }

    protected abstract Request.Builder build(Request.Builder builder);

    public void execute(StringCallback callback) {
        Request.Builder builder = new Request.Builder().headers(Headers.of(mHeaders));
        if (mTag != null) {
            builder.tag(mTag);
        }
        Request request;
        // HttpUrl.get and Request.Builder.url throw IllegalArgumentException for a URL they can't
        // parse; it reaches deliverError with no call or response, so the caller's serverError
        // runs.
        try {
            request = build(builder).build();
        } catch (IllegalArgumentException e) {
            // No usable URL (no server known yet): reported like a server that can't be reached.
            callback.deliverError(null, null, e, mId);
            return;
        }
        // Example: setRetryCount(0) sends once; with no count set and the global count at 2, the
        // request is sent up to three times.
        int retries = mRetryCount >= 0 ? mRetryCount : OkGo.getInstance().getRetryCount();
        enqueue(request, callback, retries);
    }

    private void enqueue(Request request, StringCallback callback, int retriesLeft) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures reach onFailure and get retried; HTTP error statuses
                // arrive in onResponse and are never retried.
                if (retriesLeft > 0 && !call.isCanceled()) {
                    enqueue(request, callback, retriesLeft - 1);
                } else if (!call.isCanceled()) {
                    callback.deliverError(call, null, e, mId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body has to be read before the response is closed below; string() reads
                    // all of it, and a missing body gives "".
                    String body = response.body() != null ? response.body().string() : "";
                    if (response.isSuccessful()) {
                        callback.deliverSuccess(body, mId);
                    } else {
                        // A status such as 404 becomes IOException("HTTP 404") and follows the
                        // same error path as a failed send.
                        callback.deliverError(call, response, new IOException("HTTP " + response.code()), mId);
                    }
                } catch (IOException e) {
                    callback.deliverError(call, response, e, mId);
                } finally {
                    // Closing in finally frees the connection whether the body was read or reading
                    // it threw.
                    response.close();
                }
            }
        });
    }
}
