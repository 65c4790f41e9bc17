/*
 * Holds a logistics result in three levels of plain data: an outer list of per-shipment entries,
 * where each entry keeps its own list of timed log lines. Every member is a field with a matching
 * setter and getter and no logic, so nothing checks, sorts or links the data. The int and long
 * fields read 0, and the strings and lists read null, until a setter runs. The lists are stored
 * and returned as the same reference, so a caller that changes a returned list changes this bean's
 * contents.
 */
package com.veltabex.minshengok.order.bean;

import java.util.List;

public class LogisticsInfoResult {

    /**
     * 物流信息集合
     */
    private List<LogisticsInfoAppListEntity> logisticsInfoAppList;

    /**
     * Keeps the given list itself; passing null makes getLogisticsInfoAppList return null, so
     * callers that loop over it must check first.
     */
    public void setLogisticsInfoAppList(List<LogisticsInfoAppListEntity> logisticsInfoAppList) {
        this.logisticsInfoAppList = logisticsInfoAppList;
    }

    public List<LogisticsInfoAppListEntity> getLogisticsInfoAppList() {
        return logisticsInfoAppList;
    }

    /**
     * One shipment record, declared static so it can be created without an outer
     * LogisticsInfoResult instance.
     */
    public static class LogisticsInfoAppListEntity {
        /**
         * id
         */
        private int id;
        /**
         * 订单号
         */
        private String orderNo;
        /**
         * 产品对应的字典项中的key
         */
        private String isChecked;
        /**
         * 快递跟踪公司
         */
        private String company;
        /**
         * 状态
         */
        private int state;
        /**
         * 物流单号
         */
        private String logistics;
        /**
         * 取值时间
         */
        private long updateDate;
        /**
         * 物流日志
         */
        private List<LogisticslogAppEntity> logisticslogApp;

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setLogisticslogApp(List<LogisticslogAppEntity> logisticslogApp) {
            this.logisticslogApp = logisticslogApp;
        }

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * The field is a String named isChecked, so JavaBeans naming gives this getter the
         * property name isChecked, not checked; renaming the method changes that property name.
         */
        public String getIsChecked() {
            return isChecked;
        }

        public String getCompany() {
            return company;
        }

        public int getState() {
            return state;
        }

        public String getLogistics() {
            return logistics;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public List<LogisticslogAppEntity> getLogisticslogApp() {
            return logisticslogApp;
        }

        /**
         * A single log line; nothing here orders the list by updateTime, so the lines keep
         * whatever order the list was filled in.
         */
        public static class LogisticslogAppEntity {
            /**
             * 信息
             */
            private String infoLog;
            /**
             * 时间
             */
            private long updateTime;

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setInfoLog(String infoLog) {
                this.infoLog = infoLog;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getInfoLog() {
                return infoLog;
            }
        }
    }
}
