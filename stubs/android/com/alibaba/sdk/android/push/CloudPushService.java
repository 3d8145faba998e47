package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Alibaba Cloud push SDK's push service (no registry serves the SDK): only the
 * device id the app sends at login.
 */
public interface CloudPushService {
    String getDeviceId();
}
