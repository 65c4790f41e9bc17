package com.welravel.o2o.model;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

/** The account's charge info: balance, the most one charge may be, and the bound card. */
public class ChargeInfo {
    public String balance;
    public double limit;
    public String bankName;
    public String cardNo;

    public double getLimit() {
        return limit;
    }

    /** Puts this into the bundle (an intent's extras). */
    public void saveTo(Bundle bundle) {
        bundle.putString("ChargeInfo", new Gson().toJson(this));
    }

    public static ChargeInfo fromBundle(Bundle bundle) {
        return bundle == null ? null : new Gson().fromJson(bundle.getString("ChargeInfo"), ChargeInfo.class);
    }

    public static ChargeInfo fromIntent(Intent intent) {
        return fromBundle(intent.getExtras());
    }
}
