package cn.soltafen.community.sale.paynet;

import com.veltabex.framework.network.model.TypedRequestParams;

import static cn.soltafen.community.sale.net.RequestBuilder.call;

/**
 * The older version's pay gateway calls, built as net.RequestBuilder builds its own.
 */
public class PayNetRequestFactory {
    public static TypedRequestParams build(String call) {
        return cn.soltafen.community.sale.net.RequestBuilder.build(call);
    }

    /** The user's bound cards for paying the order; the gateway keeps the order as the one being paid. */
    public static String buildCardQuery(String storableUserId, String orderId) {
        return call("payNet.cardQuery", "custId", storableUserId, "orderId", orderId);
    }
}
