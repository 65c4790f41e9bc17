package com.welravel.o2o.model;

/** The account's verification step: type 1 real name (step 1 the form, 2 the micro-amount), type 2 the bank card. */
public class VerifyInfo {
    private int type;
    private int step;
    private String name;
    private String idNo;
    private String phone;
    private String bankName;
    private String cardNo;

    public int getType() {
        return type;
    }

    public int getStep() {
        return step;
    }

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
