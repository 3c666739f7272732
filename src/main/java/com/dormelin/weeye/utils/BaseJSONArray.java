package com.dormelin.weeye.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseJSONArray extends JSONArray {

    public BaseJSONArray() {
        super();
    }

    public BaseJSONArray(String json) throws JSONException {
        super(json);
    }

    static BaseJSONArray from(JSONArray source) {
        BaseJSONArray copy = new BaseJSONArray();
        for (int i = 0; i < source.length(); i++) {
            copy.put(source.opt(i));
        }
        return copy;
    }

    // The element is stored back as a BaseJSONObject, so changes made to it show in this array
    public BaseJSONObject optBaseJSONObject(int index) {
        Object value = opt(index);
        if (value instanceof BaseJSONObject) {
            return (BaseJSONObject) value;
        }
        if (value instanceof JSONObject) {
            BaseJSONObject child = BaseJSONObject.from((JSONObject) value);
            try {
                put(index, child);
            } catch (JSONException e) {
                return child;
            }
            return child;
        }
        return null;
    }

    // null instead of a checked exception when the element is not an object
    @Override
    public BaseJSONObject getJSONObject(int index) {
        return optBaseJSONObject(index);
    }
}
