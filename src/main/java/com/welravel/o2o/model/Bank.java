/*
 * A plain bean of a bindable bank, filled and read through setters and getters; BankListResponse
 * returns a list of these.
 */
package com.welravel.o2o.model;

/** A bank a card can be bound with: type 0 needs a sub-branch. */
public class Bank {
    /**
     * An int here, while BindCardRequest and BankInfoResponse carry a bank type as a String.
     */
    private int type;
    private String bankId;
    private String bankName;
    /**
     * Kept apart from bankId: QuickPayBindBankRequest sends both.
     */
    private String bankCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
