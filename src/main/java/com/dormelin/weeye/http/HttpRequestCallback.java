package com.dormelin.weeye.http;

/**
 * Receives the result of a request on the main thread; id is the one the request was sent with.
 */
public interface HttpRequestCallback {
    void callback(ResponseData responseData, int id);

    void serverError(int id);
}
