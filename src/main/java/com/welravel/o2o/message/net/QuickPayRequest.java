package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Pays the binding amount by quick pay from the card: name and ID number (not when the card is changed), bank, card, place, phone and bank code. Reply: {@link QuickPayResponse}. */
public class QuickPayRequest extends ApiRequest {
    private String realName;
    private String idNo;
    private String bankId;
    private String cardNo;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String subBranchCode;
    private String phone;
    private String bankCode;

    public QuickPayRequest(String realName, String idNo, String bankId, String cardNo, String provinceCode, String provinceName, String cityCode, String cityName, String subBranchCode, String phone, String bankCode) {
        super("/regist/quickPay", QuickPayResponse.class);
        this.realName = realName;
        this.idNo = idNo;
        this.bankId = bankId;
        this.cardNo = cardNo;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.subBranchCode = subBranchCode;
        this.phone = phone;
        this.bankCode = bankCode;
    }

    public QuickPayRequest(String bankId, String cardNo, String provinceCode, String provinceName, String cityCode, String cityName, String subBranchCode, String phone, String bankCode) {
        this(null, null, bankId, cardNo, provinceCode, provinceName, cityCode, cityName, subBranchCode, phone, bankCode);
    }
}
