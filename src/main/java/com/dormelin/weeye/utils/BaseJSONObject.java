/*
 * A JSONObject whose getters return defaults instead of throwing, and whose puts return this
 * object typed for chaining. Nested objects and arrays are converted on first access through the
 * opt methods and stored back. from makes a shallow copy, so nested values stay shared with the
 * source until they are read through those opt methods.
 */
package com.dormelin.weeye.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class BaseJSONObject extends JSONObject {

    public BaseJSONObject() {
        super();
    }

    public BaseJSONObject(String json) throws JSONException {
        super(json);
    }

    static BaseJSONObject from(JSONObject source) {
        BaseJSONObject copy = new BaseJSONObject();
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            copy.put(key, source.opt(key));
        }
        return copy;
    }

    // The child is stored back as a BaseJSONObject, so changes made to it show in this object
    public BaseJSONObject optBaseJSONObject(String name) {
        Object value = opt(name);
        if (value instanceof BaseJSONObject) {
            return (BaseJSONObject) value;
        }
        if (value instanceof JSONObject) {
            BaseJSONObject child = from((JSONObject) value);
            put(name, child);
            return child;
        }
        return null;
    }

    public BaseJSONArray optBaseJSONArray(String name) {
        Object value = opt(name);
        if (value instanceof BaseJSONArray) {
            return (BaseJSONArray) value;
        }
        if (value instanceof JSONArray) {
            BaseJSONArray child = BaseJSONArray.from((JSONArray) value);
            // Stored back the same way as objects, so every later call returns this same array.
            put(name, child);
            return child;
        }
        return null;
    }

    // A missing key gives "" or 0 instead of a checked exception
    @Override
    public String getString(String name) {
        return optString(name);
    }

    @Override
    public int getInt(String name) {
        // optInt also turns a numeric string such as "12" into 12, and gives 0 for anything it
        // cannot read as a number.
        return optInt(name);
    }

    @Override
    public BaseJSONObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            // The checked JSONException, thrown for example on a NaN or infinite number, becomes
            // unchecked, so chained puts need no try block.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, boolean value) {
        // Boxing sends each primitive overload through the one put that converts the exception.
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, long value) {
        return put(name, (Object) value);
    }
}
