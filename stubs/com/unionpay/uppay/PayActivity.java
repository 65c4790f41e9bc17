/*
 * Stand-in for the UnionPay plug-in's pay screen: it answers at once with "pay_result" "fail"
 * (unpaid), or "success" when a test has set paid.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", UPPayAssistEx.isPaid() ? "success" : "fail");
        setResult(RESULT_OK, result);
        finish();
    }
}
