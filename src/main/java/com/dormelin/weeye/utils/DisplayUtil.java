/*
 * Converts dp to pixels with the display's density; dpToPx only delegates to dip2px.
 */
package com.dormelin.weeye.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, int dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 +
        // 0.5 = 2, not 1.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dip2px(context, dp);
    }
}
