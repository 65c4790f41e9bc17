/*
 * Holds the result of a bank number query as a list of entries, each describing one payment record
 * with card, bank, holder, amount and status fields plus a selection flag. No field is annotated,
 * so the Java names serve as keys for any name-based binding, and getResult returns the live list
 * rather than a copy.
 */
package com.veltabex.minshengok.pay.bean;

import java.util.List;

public class QueryBankNumberInfo {

    /**
     * Stays null until setResult is called, so code iterating getResult has to handle null as well
     * as an empty list.
     */
    private List<ResultEntity> result;

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String bankAccount;
        private String orderId;
        private String uuid;
        private String benefitCardType;
        private String cardNo;
        private String payId;
        private String message;
        private String bankCode;
        private String holderName;
        private String payTime;
        /**
         * msdsaccountId, benefitCardNo and benefitCardType are plain strings passed through
         * unchanged, and cardNo and bankAccount are separate fields with no link enforced between
         * them.
         */
        private String msdsaccountId;
        private String payEnum;
        /**
         * isSuccess is a String, not a boolean; its accessors are getIsSuccess and setIsSuccess,
         * while isSelected() below belongs to the separate selection flag.
         */
        private String isSuccess;
        private String benefitCardNo;
        /**
         * payAmount is the only numeric field and a primitive double, so an entry that never had
         * it set reads 0.0 rather than null, and a missing amount cannot be told apart from a real
         * zero.
         */
        private double payAmount;
        private String accountDate;

        /**
         * isSelected starts false for every new entry and changes only through setSelected; it is
         * kept beside the query fields, and nothing here limits how many entries in the list are
         * selected at once.
         */
        private boolean isSelected = false;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setAccountDate(String accountDate) {
            this.accountDate = accountDate;
        }

        public void setBenefitCardNo(String benefitCardNo) {
            this.benefitCardNo = benefitCardNo;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }

        public void setPayEnum(String payEnum) {
            this.payEnum = payEnum;
        }

        public void setMsdsaccountId(String msdsaccountId) {
            this.msdsaccountId = msdsaccountId;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setHolderName(String holderName) {
            this.holderName = holderName;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setBenefitCardType(String benefitCardType) {
            this.benefitCardType = benefitCardType;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getAccountDate() {
            return accountDate;
        }

        public String getBenefitCardNo() {
            return benefitCardNo;
        }

        public String getIsSuccess() {
            return isSuccess;
        }

        public String getPayEnum() {
            return payEnum;
        }

        public String getMsdsaccountId() {
            return msdsaccountId;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getHolderName() {
            return holderName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getMessage() {
            return message;
        }

        public String getPayId() {
            return payId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBenefitCardType() {
            return benefitCardType;
        }

        public String getUuid() {
            return uuid;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getBankAccount() {
            return bankAccount;
        }
    }
}
