/*
 * Tracks every live Activity through lifecycle callbacks so the whole app can be closed at once.
 * Creation adds an activity, destruction removes it, and exit finishes all the activities still
 * held; only created and destroyed events are used.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录应用打开的 Activity（由 MyApplication 注册），exit 时全部关闭
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Eagerly created singleton; the same instance must be the one registered for callbacks, or
     * the list stays empty.
     */
    private static final ActivityManager instance = new ActivityManager();

    /**
     * Not synchronized: it is only touched in lifecycle callbacks and in the posted exit loop, all
     * of which run on the main thread.
     */
    private List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * 可在子线程调用，在主线程关闭
     */
    public void exit() {
        // Posting to the main looper moves the loop onto the same thread that mutates the list,
        // whichever thread calls exit.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Iterates a copy so that changes to activities during the loop cannot throw
                // ConcurrentModificationException.
                for (Activity activity : new ArrayList<>(activities)) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
