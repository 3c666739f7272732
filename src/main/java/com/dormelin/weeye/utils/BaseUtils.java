/*
 * Base64 helpers: decoding to UTF-8 text with fallbacks, and encoding bytes on a single line.
 */
package com.dormelin.weeye.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class BaseUtils {

    public static String getDecodeString(String str) {
        if (str == null) {
            // null becomes empty text, so the result can be displayed directly.
            return "";
        }
        // Input that is not valid Base64 is shown as it came
        try {
            return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return str;
        }
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line, as a header value needs.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
