/*
 * Models a payment reply as a chain of beans, from the top object through data with its channel
 * and server URL, then signs, down to tradeInfo with the trade's sixteen string fields, all of
 * which can be written with Java serialization. Every nested class implements Serializable because
 * serializing the outer object writes each reachable field, and a nested type without the
 * interface would make writing fail with NotSerializableException. No field carries an annotation,
 * so each Java field name doubles as its key for any name-based binding.
 */
package com.veltabex.minshengok.pay.bean;

import java.io.Serializable;

public class PayResponse implements Serializable {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * serverUrl here and serverUrl in TradeInfoEntity are separate fields; setting one leaves the
     * other unchanged, so code reading the URL must pick the level it means.
     */
    public static class DataEntity implements Serializable {
        private String payChannel;
        private String serverUrl;
        private SignsEntity signs;

        public void setSigns(SignsEntity signs) {
            this.signs = signs;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public void setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public SignsEntity getSigns() {
            return signs;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public String getServerUrl() {
            return serverUrl;
        }

        /**
         * signs holds only tradeInfo, so getSigns().getTradeInfo() is the route to the trade
         * details, and either step returns null when that level was never set.
         */
        public static class SignsEntity implements Serializable {
            private TradeInfoEntity tradeInfo;

            public void setTradeInfo(TradeInfoEntity tradeInfo) {
                this.tradeInfo = tradeInfo;
            }

            public TradeInfoEntity getTradeInfo() {
                return tradeInfo;
            }

            /**
             * Every value, including tradeAmount and tradeTime, is held as a String, so the bean
             * keeps the exact text it was given; an amount of "0.10" stays "0.10" rather than
             * becoming 0.1.
             */
            public static class TradeInfoEntity implements Serializable {
                private String successCallbackUrl;
                private String tradeDescription;
                private String tradeTime;
                private String tradeNum;
                private String tradeName;
                private String merchantRemark;
                private String currency;
                private String version;
                /**
                 * merchantSign and token are stored and returned unchanged; nothing in this class
                 * computes or checks them.
                 */
                private String merchantSign;
                private String token;
                /**
                 * Turning the amount into a number is left to the caller; a text value such as ""
                 * or "abc" is stored here without complaint.
                 */
                private String tradeAmount;
                /**
                 * notifyUrl, successCallbackUrl and failCallbackUrl are three separate strings
                 * with no fallback between them, and an unset one reads back as null.
                 */
                private String notifyUrl;
                private String failCallbackUrl;
                private String serverUrl;
                private String merchantNum;
                private String mobile;

                public void setSuccessCallbackUrl(String successCallbackUrl) {
                    this.successCallbackUrl = successCallbackUrl;
                }

                public void setTradeDescription(String tradeDescription) {
                    this.tradeDescription = tradeDescription;
                }

                public void setTradeTime(String tradeTime) {
                    this.tradeTime = tradeTime;
                }

                public void setTradeNum(String tradeNum) {
                    this.tradeNum = tradeNum;
                }

                public void setTradeName(String tradeName) {
                    this.tradeName = tradeName;
                }

                public void setMerchantRemark(String merchantRemark) {
                    this.merchantRemark = merchantRemark;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public void setMerchantSign(String merchantSign) {
                    this.merchantSign = merchantSign;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public void setTradeAmount(String tradeAmount) {
                    this.tradeAmount = tradeAmount;
                }

                public void setNotifyUrl(String notifyUrl) {
                    this.notifyUrl = notifyUrl;
                }

                public void setFailCallbackUrl(String failCallbackUrl) {
                    this.failCallbackUrl = failCallbackUrl;
                }

                public void setServerUrl(String serverUrl) {
                    this.serverUrl = serverUrl;
                }

                public void setMerchantNum(String merchantNum) {
                    this.merchantNum = merchantNum;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getSuccessCallbackUrl() {
                    return successCallbackUrl;
                }

                public String getTradeDescription() {
                    return tradeDescription;
                }

                public String getTradeTime() {
                    return tradeTime;
                }

                public String getTradeNum() {
                    return tradeNum;
                }

                public String getTradeName() {
                    return tradeName;
                }

                public String getMerchantRemark() {
                    return merchantRemark;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getVersion() {
                    return version;
                }

                public String getMerchantSign() {
                    return merchantSign;
                }

                public String getToken() {
                    return token;
                }

                public String getTradeAmount() {
                    return tradeAmount;
                }

                public String getNotifyUrl() {
                    return notifyUrl;
                }

                public String getFailCallbackUrl() {
                    return failCallbackUrl;
                }

                public String getServerUrl() {
                    return serverUrl;
                }

                public String getMerchantNum() {
                    return merchantNum;
                }

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
