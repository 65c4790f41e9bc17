package com.welravel.o2o.event.route;

import android.app.Activity;

/** Asks for the real-name step (binding by withholding), by modify, with the known name, ID number and phone. */
public class OpenRealNameEvent extends com.welravel.o2o.event.page.Event {
    public final boolean byModify;
    public String name;
    public String idNo;
    public String phone;

    public OpenRealNameEvent(Activity activity, boolean byModify) {
        super(activity);
        this.byModify = byModify;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
