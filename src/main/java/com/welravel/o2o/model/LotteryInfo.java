package com.welravel.o2o.model;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

/** A lottery of the user (one of a loan): chances left; status 2 is void. */
public class LotteryInfo {
    public String id;
    public String name;
    public int leftTimes;
    public int status;

    /** Puts this into the bundle (an intent's extras). */
    public void saveTo(Bundle bundle) {
        bundle.putString("LotteryInfo", new Gson().toJson(this));
    }

    public static LotteryInfo fromBundle(Bundle bundle) {
        return bundle == null ? null : new Gson().fromJson(bundle.getString("LotteryInfo"), LotteryInfo.class);
    }

    public static LotteryInfo fromIntent(Intent intent) {
        return fromBundle(intent.getExtras());
    }
}
