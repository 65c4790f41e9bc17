package com.welravel.o2o.maintab.tabc;

/** The menu of the mine tab, in its order. */
public enum MineItem {
    MyInvest("我的投资"), MyTransfer("我的转让"), Flow("资金流水"), Yaojiang("摇奖"), Charge("充值"), Tixian("提现"), AccountInfo("账户信息");

    public final String label;

    MineItem(String label) {
        this.label = label;
    }
}
