package com.dormelin.weeye.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the lists show them.
 */
public class CommonDateUtils {

    /**
     * Now, as the "last updated" label of a pull-to-refresh list: "2024-05-01 14:03".
     */
    public static String getRefreshDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
