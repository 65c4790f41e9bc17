package cn.soltafen.community.sale.paynet;

import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.veltabex.framework.network.model.TypedRequestParams;

/**
 * Sends the older version's pay gateway calls through the program's request layer.
 */
public class PayNetClient {
    public static void send(TypedRequestParams request, SaleApiRequestListener listener) {
        cn.soltafen.community.sale.net.ApiClient.execute(request, listener);
    }
}
