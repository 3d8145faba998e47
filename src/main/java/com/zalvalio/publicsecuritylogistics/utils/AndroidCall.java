/*
 * Bridge object exposed to a WebView's JavaScript for picking images. selectPicture opens the
 * gallery picker for result, reusing the shared selection list as the preselected images. The
 * picked media are returned through the Activity's result callback.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 网页调用的 "Android" 对象：网页选图片，结果回到 Activity 的 onActivityResult(PictureConfig.CHOOSE_REQUEST)
 * 上传后交还网页
 */
public class AndroidCall {

    /**
     * The Activity whose onActivityResult receives the picker result; it must outlive pending page
     * calls.
     */
    private Activity activity;
    /**
     * Held by reference, so changes the Activity makes to this list show up as the preselection on
     * the next call.
     */
    private List<LocalMedia> selectList;

    public AndroidCall(Activity activity, List<LocalMedia> selectList) {
        this.activity = activity;
        this.selectList = selectList;
    }

    /**
     * 网页调用 Android.selectPicture(最多张数)
     */
    @JavascriptInterface
    public void selectPicture(final int maxNum) {
        // @JavascriptInterface methods run on a WebView background thread, so the picker has to be
        // started from the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // maxNum comes straight from the page and is not checked; compress(true) asks the
                // picker for compressed copies of the chosen images.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxNum)
                        .selectionMedia(selectList)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }
}
