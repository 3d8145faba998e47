package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

/**
 * Stand-in for the Alibaba Cloud push SDK's factory (no registry serves the SDK). init registers
 * the device: its id is made once per install and kept in the app's SharedPreferences. Before
 * init the service has no device id, as the SDK before registration.
 */
public class PushServiceFactory {

    private static String deviceId;

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public String getDeviceId() {
            return deviceId;
        }
    };

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
        String id = sp.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceId", id).apply();
        }
        deviceId = id;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
