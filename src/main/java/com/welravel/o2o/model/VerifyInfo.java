package com.welravel.o2o.model;

/** The account's verification step: type 1 real name (step 1 the form, 2 the micro-amount), type 2 the bank card (and its bank). */
public class VerifyInfo {
    private int type;
    private int step;
    private String name;
    private String idNo;
    private String phone;
    private String bankName;
    private String cardNo;
    private String bankId;
    private String bankCode;
    private int bankType;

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

    /** The bound card's bank (type 0 needs the sub-branch). */
    public String getBankId() {
        return bankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getBankType() {
        return bankType;
    }
}
