/*
 * Carries the card details that AccountInfoRequest and BankInfoRequest ask for, exposed through
 * getters only. No code here assigns a field, so each getter returns what was set from outside the
 * class, or null when nothing was.
 */
package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The account's card details: name, ID number, phone, bank, card and its place. */
public class BankInfoResponse extends ApiResponse {
    private String realName;
    private String idNo;
    private String phone;
    private String bankId;
    private String bankName;
    /**
     * Held as text here, whereas Bank and BankCard keep a bank's type as an int.
     */
    private String bankType;
    private String cardNo;
    /**
     * Province and city come as code and name pairs, the same pairs BindCardRequest sends.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    /**
     * BindCardRequest carries only the sub-branch code, not this name.
     */
    private String subBranchCode;
    private String subBranchName;

    public String getRealName() {
        return realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSubBranchCode() {
        return subBranchCode;
    }

    public String getSubBranchName() {
        return subBranchName;
    }
}
