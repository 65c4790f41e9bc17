package com.welravel.o2o.message.net;

/** Binds (or changes, when modify) a card by quick pay: the fields of a binding, the phone and the bank code. Reply: {@link QuickPayBindBankResponse}. */
public class QuickPayBindBankRequest extends BindCardRequest {
    private String phone;
    private String bankCode;
    private boolean modify;

    public QuickPayBindBankRequest(String phone, String bankCode, boolean modify) {
        super("/regist/bindBankCardByQuickPay", QuickPayBindBankResponse.class);
        this.phone = phone;
        this.bankCode = bankCode;
        this.modify = modify;
    }
}
