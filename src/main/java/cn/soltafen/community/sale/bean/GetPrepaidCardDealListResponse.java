package cn.soltafen.community.sale.bean;

import java.util.List;

/**
 * One page of the trades of the user's prepaid cards, newest first.
 */
public class GetPrepaidCardDealListResponse extends BaseRequestResponse<GetPrepaidCardDealListResponse.Body> {
    public static class Body {
        private List<CustTxnLog> custTxnLogList;

        public List<CustTxnLog> getCustTxnLogList() {
            return custTxnLogList;
        }
    }

    /**
     * A trade: its date (yyyyMMdd), kind, card and signed amount; showMonth is set by the list.
     */
    public static class CustTxnLog {
        private String intTxnDt;
        private String txnTpNm;
        private String cardId;
        private String txnAmt;
        private boolean showMonth;

        public String getIntTxnDt() {
            return intTxnDt;
        }

        public String getTxnTpNm() {
            return txnTpNm;
        }

        public String getCardId() {
            return cardId;
        }

        public String getTxnAmt() {
            return txnAmt;
        }

        public boolean isShowMonth() {
            return showMonth;
        }

        public void setShowMonth(boolean showMonth) {
            this.showMonth = showMonth;
        }
    }
}
