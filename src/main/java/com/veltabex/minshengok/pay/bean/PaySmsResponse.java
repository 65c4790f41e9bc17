/*
 * Models an SMS step reply whose top key is retMap, not resultMap as in the binding reply, so the
 * two shapes cannot share one class. retMap carries the em and ec strings beside a data block
 * holding custId, time, phoneToken and merOrderId, each bound to its JSON key by @SerializedName.
 */
package com.veltabex.minshengok.pay.bean;

import com.google.gson.annotations.SerializedName;

public class PaySmsResponse {
    @SerializedName("retMap")
    private RetMapEntity retMap;

    public void setRetMap(RetMapEntity retMap) {
        this.retMap = retMap;
    }

    public RetMapEntity getRetMap() {
        return retMap;
    }

    public static class RetMapEntity {
        @SerializedName("data")
        private DataEntity data;
        @SerializedName("em")
        private String em;
        @SerializedName("ec")
        private String ec;

        public void setData(DataEntity data) {
            this.data = data;
        }

        public void setEm(String em) {
            this.em = em;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public DataEntity getData() {
            return data;
        }

        public String getEm() {
            return em;
        }

        public String getEc() {
            return ec;
        }

        public static class DataEntity {
            @SerializedName("custId")
            private String custId;
            /**
             * time is kept as the raw string from the reply; no format is parsed or checked here.
             */
            @SerializedName("time")
            private String time;
            /**
             * phoneToken and merOrderId are returned exactly as stored, and read null when the
             * reply left them out.
             */
            @SerializedName("phoneToken")
            private String phoneToken;
            @SerializedName("merOrderId")
            private String merOrderId;

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setPhoneToken(String phoneToken) {
                this.phoneToken = phoneToken;
            }

            public void setMerOrderId(String merOrderId) {
                this.merOrderId = merOrderId;
            }

            public String getCustId() {
                return custId;
            }

            public String getTime() {
                return time;
            }

            public String getPhoneToken() {
                return phoneToken;
            }

            public String getMerOrderId() {
                return merOrderId;
            }
        }
    }
}
