package com.zalvalio.publicsecuritylogistics.utils;

import android.content.Context;
import android.view.View;

import q.rorbin.badgeview.QBadgeView;

/**
 * 角标
 */
public class BadgeUtil {

    /**
     * Puts a badge showing count on the target view; a count of 0 shows none.
     */
    public static QBadgeView QBadge(Context context, View target, int count) {
        return new QBadgeView(context).bindTarget(target).setBadgeNumber(count);
    }
}
