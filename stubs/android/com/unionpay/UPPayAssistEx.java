package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Stand-in for UnionPay's UPPayAssistEx. The payment service is not rebuilt: startPay pays nothing
 * and, once the caller's turn on the main thread is over, hands its onActivityResult (request code
 * 10) an Intent with "pay_result" = "cancel", unless the caller has finished by then.
 * Test hook: a test sets nextResult ("success" or "fail") to answer the next startPay with it;
 * each startPay sets it back to "cancel".
 */
public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;
    public static String nextResult = "cancel";

    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        String result = nextResult;
        nextResult = "cancel";
        Intent data = new Intent().putExtra("pay_result", result);
        int resultCode = "success".equals(result) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_CODE, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
