/*
 * Builds a POST in one of two shapes, chosen by whether upJson was called. With JSON, the JSON
 * text is the body and the parameters move into the query string, encoded the same way GetRequest
 * encodes them. Without JSON, the parameters become a url-encoded form body posted to mUrl
 * unchanged.
 */
package com.dormelin.weeye.http.request;

import com.dormelin.weeye.utils.BaseJSONObject;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request: a form of the parameters, or a JSON body given with upJson (the parameters then
 * go into the query string).
 */
public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    /**
     * Content type for bodies given with upJson.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Null until upJson is called; a non-null value selects the JSON branch in build.
     */
    private String mJson;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(BaseJSONObject json) {
        // The object is turned into text here, so changes made to it afterwards are not sent.
        mJson = json.toString();
        return this;
    }

    @Override
    protected Request.Builder build(Request.Builder builder) {
        if (mJson != null) {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(url.build()).post(RequestBody.create(JSON, mJson));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        // Throws IllegalArgumentException for an invalid url, which execute catches as well.
        return builder.url(mUrl).post(form.build());
    }
}
