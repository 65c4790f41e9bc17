/*
 * Models a payment reply whose data block names a channel and a server URL and nests a signs
 * object; em and ec appear both on data and inside signs, so the two pairs can carry different
 * values. Most fields use @SerializedName, while data's em and ec rely on Gson's default of
 * matching the field name, so renaming either of those two Java fields changes the key read.
 */
package com.veltabex.minshengok.pay.bean;

import com.google.gson.annotations.SerializedName;

public class PayInsuranceResponse {
    @SerializedName("data")
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("payChannel")
        private String payChannel;
        @SerializedName("serverUrl")
        private String serverUrl;
        @SerializedName("signs")
        private SignsEntity signs;
        /**
         * Unannotated, so this field binds to the key "em" only through its name; its sibling ec
         * below works the same way.
         */
        private String em;
        private String ec;

        public String getEc() {
            return ec;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public String getEm() {
            return em;
        }

        public void setEm(String em) {
            this.em = em;
        }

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
         * signs carries its own em and ec plus bussflowno and tranState, all held as strings, so
         * any status check on them compares text rather than numbers.
         */
        public static class SignsEntity {
            @SerializedName("em")
            private String em;
            @SerializedName("bussflowno")
            private String bussflowno;
            @SerializedName("tranState")
            private String tranState;
            @SerializedName("ec")
            private String ec;

            public void setEm(String em) {
                this.em = em;
            }

            public void setBussflowno(String bussflowno) {
                this.bussflowno = bussflowno;
            }

            public void setTranState(String tranState) {
                this.tranState = tranState;
            }

            public void setEc(String ec) {
                this.ec = ec;
            }

            public String getEm() {
                return em;
            }

            public String getBussflowno() {
                return bussflowno;
            }

            public String getTranState() {
                return tranState;
            }

            public String getEc() {
                return ec;
            }
        }
    }
}
