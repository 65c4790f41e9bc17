/*
 * Stand-in for the UnionPay payment plug-in (a billing service that can't be had here). It opens
 * the plug-in's pay screen for the order; the screen answers "fail" (unpaid) unless a test's own
 * call has set paid. The caller gets the answer in onActivityResult, extra "pay_result".
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;
    static boolean paid;

    /**
     * For tests only: what the pay screen answers from now on.
     */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId,
                                    String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
