/*
 * Global click throttle across the whole app.
 */
package com.zalvalio.publicsecuritylogistics.utils;

/**
 * 防止重复点击
 */
public class FastClickUtil {

    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Static and starting at 0, so the first call always passes and a pass anywhere blocks every
     * caller for a second.
     */
    private static long lastClickTime;

    /**
     * @return true 距上次有效点击已超过 1 秒，本次点击有效
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Only a passing click moves the window: clicks at 5000, 5600 and 6000 ms give true,
        // false, true.
        if (currentTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
