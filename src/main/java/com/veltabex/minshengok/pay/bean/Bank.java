/*
 * Holds one bank as fixed values (number, name, icon resource id, code and supported card type)
 * set once by the constructor. The selected flag is the only field with a setter, so a list can
 * mark and unmark a bank.
 */
package com.veltabex.minshengok.pay.bean;

/**
 * 银行：编号、名称、图标、唯一码和支持的卡类型（"0" 只支持储蓄卡，"1" 只支持信用卡，"2" 两种都支持）
 */
public class Bank {
    private String bankNo;
    private String bankName;
    private int iconId;
    private String nolyCode;
    /**
     * Kept exactly as the string given to the constructor; nothing here checks it against the
     * three codes listed above.
     */
    private String supportType;
    private boolean selected;

    public Bank(String bankNo, String bankName, int iconId, String nolyCode, String supportType) {
        this.bankNo = bankNo;
        this.bankName = bankName;
        this.iconId = iconId;
        this.nolyCode = nolyCode;
        this.supportType = supportType;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public int getIconId() {
        return iconId;
    }

    public String getNolyCode() {
        return nolyCode;
    }

    public String getSupportType() {
        return supportType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
