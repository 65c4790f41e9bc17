package cn.soltafen.community.sale.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order paid from prepaid cards: its id, the amount paid and what each card paid.
 */
public class OrderPayByPrepaidCardResponse {
    private String orderId;
    private String payAmount;
    private ArrayList<PrepaidCard> cardList;

    public String getOrderId() {
        return orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public ArrayList<PrepaidCard> getCardList() {
        return cardList;
    }

    public static class PrepaidCard implements Serializable {
        private String cardNo;
        private String amount;

        public String getCardNo() {
            return cardNo;
        }

        public String getAmount() {
            return amount;
        }
    }
}
