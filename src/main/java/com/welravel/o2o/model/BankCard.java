/*
 * Reads the bound card once from an Intent's extras into final fields. A missing string extra
 * becomes null.
 */
package com.welravel.o2o.model;

import android.content.Intent;

/** The bound card, from the extras of the screen that changes it. */
public class BankCard {
    public final String bankId;
    public final String bankName;
    public final String bankCode;
    public final int bankType;
    public final String cardNo;
    public final String phone;

    public BankCard(Intent intent) {
        bankId = intent.getStringExtra("bankId");
        bankName = intent.getStringExtra("bankName");
        bankCode = intent.getStringExtra("bankCode");
        // getIntExtra returns the default 0 when the extra is missing or was put as a String, so
        // the sender must put an int.
        bankType = intent.getIntExtra("bankType", 0);
        cardNo = intent.getStringExtra("cardNo");
        phone = intent.getStringExtra("phone");
    }
}
