/*
 * Converts density-independent pixels to screen pixels.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class RxScreenTool {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * getDisplayMetrics(context).density + 0.5f);
    }
}
