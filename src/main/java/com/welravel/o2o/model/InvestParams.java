package com.welravel.o2o.model;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

/** A transfer of the transfer market, and what buying it takes: copies at a price each. */
public class InvestParams {
    public String productId;
    public String loanId;
    public String transferId;
    public String userId;
    public String title;
    public double rate;
    public double price;
    public int copies;

    /** What the transfer costs: its copies at their price. */
    public double getAmount() {
        return price * copies;
    }

    /** Puts this into the bundle (an intent's extras). */
    public void saveTo(Bundle bundle) {
        bundle.putString("InvestParams", new Gson().toJson(this));
    }

    public static InvestParams fromBundle(Bundle bundle) {
        return bundle == null ? null : new Gson().fromJson(bundle.getString("InvestParams"), InvestParams.class);
    }

    public static InvestParams fromIntent(Intent intent) {
        return fromBundle(intent.getExtras());
    }
}
