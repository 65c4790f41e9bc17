package com.welravel.o2o.accountflow;

import android.content.Intent;
import android.os.Bundle;

/** The types of the account flow that the list filters by. */
public enum FlowType {
    ALL("全部"), CHONGZHI("充值"), TIXIAN("提现"), TOUZI("投资"), JIESUAN("结算"), JIANGLI("奖励"), QITA("其他");

    private final String label;

    FlowType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** Puts this into the bundle (an intent's extras). */
    public void saveTo(Bundle bundle) {
        bundle.putString("FlowType", name());
    }

    /** The type in the bundle; ALL when it holds none. */
    public static FlowType fromBundle(Bundle bundle) {
        String name = bundle == null ? null : bundle.getString("FlowType");
        return name == null ? ALL : valueOf(name);
    }

    public static FlowType fromIntent(Intent intent) {
        return fromBundle(intent.getExtras());
    }
}
