/*
 * A lazily created singleton with no state or behaviour besides handing out its one instance.
 */
package com.dormelin.weeye.utils;

public class ToastUtils {
    private static ToastUtils instance;

    private ToastUtils() {
    }

    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }
}
