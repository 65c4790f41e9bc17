/*
 * Round-trips a prize through a Bundle as one Gson JSON string under the key PrizeInfo.
 */
package com.welravel.o2o.model;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

/** A prize won. */
public class PrizeInfo {
    public String id;
    public String name;
    public String amount;
    public String time;

    /** Puts this into the bundle (an intent's extras). */
    public void saveTo(Bundle bundle) {
        bundle.putString("PrizeInfo", new Gson().toJson(this));
    }

    public static PrizeInfo fromBundle(Bundle bundle) {
        // A null bundle gives null. So does a bundle without the key, because its null string
        // makes Gson's fromJson return null.
        return bundle == null ? null : new Gson().fromJson(bundle.getString("PrizeInfo"), PrizeInfo.class);
    }

    public static PrizeInfo fromIntent(Intent intent) {
        return fromBundle(intent.getExtras());
    }
}
