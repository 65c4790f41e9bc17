package cn.soltafen.community.sale.http;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.minshengok.pay.bean.Bank;

import static cn.soltafen.community.sale.net.RequestBuilder.call;

/**
 * The older version's order pay calls, built as net.RequestBuilder builds its own.
 */
public class RequestBuilder {
    public static TypedRequestParams build(String call) {
        return cn.soltafen.community.sale.net.RequestBuilder.build(call);
    }

    /** What each of the user's prepaid cards would pay of the order. */
    public static String buildPreCardQuery(String orderId) {
        return call("precard.payCost", "orderId", orderId);
    }

    /** Pays the order from the user's prepaid cards. */
    public static String buildPreCardPay(String orderId) {
        return call("precard.pay", "orderId", orderId);
    }

    /**
     * Starts paying by bank card the order whose cards the pay gateway was last asked for: the
     * pay type ("0" Minsheng card, "1" another bank's) and the bank (null when none is picked).
     */
    public static String buildBankPay(String payType, String bankNo, Bank bank) {
        return call("payNet.bankPay", "payType", payType, "bankNo", bankNo, "bankName", bank == null ? null : bank.getBankName());
    }
}
