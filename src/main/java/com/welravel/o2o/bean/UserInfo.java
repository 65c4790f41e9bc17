/*
 * Carries the signed-in user's session data (token, user and account ids) together with profile
 * and account figures as plain public fields. Getters exist for only some fields and return them
 * as stored, so token, the ids, income, authLevel and payPwdSet are read directly.
 */
package com.welravel.o2o.bean;

/** The signed-in user (the login's token and ids) and the account's figures. */
public class UserInfo {
    public String token;
    public String userId;
    public String accountId;
    public String mobile;
    public String userName;
    public String realName;
    /**
     * Balance is held as a string, so any comparison or sum needs parsing first.
     */
    public String balance;
    public String email;
    public String idCard;
    public String vipLevel;
    public String bankCard;
    public String jinbi;
    public String income;
    public int authLevel;
    public boolean payPwdSet;

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBalance() {
        return balance;
    }

    public String getEmail() {
        return email;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getJinbi() {
        return jinbi;
    }
}
