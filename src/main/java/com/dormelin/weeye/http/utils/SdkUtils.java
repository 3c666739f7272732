/*
 * Supplies the key and IV strings for DesUtils.encode, each made by passing a fixed encoded string
 * to BaseUtils.getDecodeString.
 */
package com.dormelin.weeye.http.utils;

import com.dormelin.weeye.utils.BaseUtils;

public class SdkUtils {
    private static String TAG = "SdkUtils";

    public static String getA() {
        String a = "MTIzNDU2NzgxMjM0NTY3ODEyMzQ1Njc4";
        return BaseUtils.getDecodeString(a);
    }

    public static String getB() {
        String b = "MDEyMzQ1Njc=";
        return BaseUtils.getDecodeString(b);
    }
}
