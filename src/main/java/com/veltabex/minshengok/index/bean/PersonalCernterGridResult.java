/*
 * Plain data holder with getters and setters for a response made of a message, a code and a
 * result. The result wraps a list of entries, each holding a show string and a type string.
 * PersonalCenterFragment keeps its grid items as a list of the nested DataEntity type.
 */
package com.veltabex.minshengok.index.bean;

import java.util.List;

public class PersonalCernterGridResult {

    private String message;
    private ResultEntity result;
    private String code;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public static class ResultEntity {
        private List<DataEntity> data;

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public List<DataEntity> getData() {
            return data;
        }

        /**
         * One grid entry. Both fields are free strings with no checks, and either stays null if
         * its setter is never called.
         */
        public static class DataEntity {
            private String show;
            private String type;

            public void setShow(String show) {
                this.show = show;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getShow() {
                return show;
            }

            public String getType() {
                return type;
            }
        }
    }
}
