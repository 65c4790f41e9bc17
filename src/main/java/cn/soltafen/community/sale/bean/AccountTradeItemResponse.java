package cn.soltafen.community.sale.bean;

import java.util.List;

/**
 * One page of the account's bills, newest first.
 */
public class AccountTradeItemResponse {
    private List<SelBill> selBillList;

    public List<SelBill> getSelBillList() {
        return selBillList;
    }

    /**
     * A bill: its date (yyyyMMdd), kind and signed amount; showMonth is set by the list.
     */
    public static class SelBill {
        private String int_txn_dt;
        private String txn_tp_nm;
        private String txn_amt;
        private boolean showMonth;

        public String getInt_txn_dt() {
            return int_txn_dt;
        }

        public String getTxn_tp_nm() {
            return txn_tp_nm;
        }

        public String getTxn_amt() {
            return txn_amt;
        }

        public boolean isShowMonth() {
            return showMonth;
        }

        public void setShowMonth(boolean showMonth) {
            this.showMonth = showMonth;
        }
    }
}
