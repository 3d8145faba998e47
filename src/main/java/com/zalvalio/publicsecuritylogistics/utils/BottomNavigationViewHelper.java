/*
 * Makes a bottom navigation bar show every label and keeps items from sliding horizontally when
 * one is selected.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationViewHelper {

    /**
     * 关闭底部导航的位移动画，所有标签都显示文字
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        // Both settings are needed: labeled mode alone still lets items shift sideways when
        // selected.
        view.setItemHorizontalTranslationEnabled(false);
    }
}
