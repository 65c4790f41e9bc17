/*
 * Collects a card binding through setters and sends the fields to /regist/bindCard, expecting a
 * BindCardResponse. A field left unset stays null. The subclasses ModifyBindCardRequest and
 * QuickPayBindBankRequest reuse these fields and setters under their own path and reply class.
 */
package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiRequest;
import com.welravel.o2o.framework.network.ApiResponse;

/** Binds a card by withholding: name, ID number, bank, card, place and the SMS code. Reply: {@link BindCardResponse}. */
public class BindCardRequest extends ApiRequest {
    private String realName;
    private String idNo;
    private String bankId;
    private String cardNo;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String subBranchCode;
    /**
     * A String here, while Bank and BankCard hold a bank's type as an int, so callers must
     * convert.
     */
    private String bankType;
    /**
     * The SMS code for card binding, the kind a SendCodeRequest of type 2 asks to be sent.
     */
    private String smsCode;

    public BindCardRequest() {
        super("/regist/bindCard", BindCardResponse.class);
    }

    /**
     * Lets a subclass keep every binding field but choose its own path and reply class.
     */
    public BindCardRequest(String path, Class<? extends ApiResponse> reply) {
        super(path, reply);
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSubBranchCode(String subBranchCode) {
        this.subBranchCode = subBranchCode;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
