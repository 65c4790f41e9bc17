package cn.soltafen.community.sale.http;

import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.veltabex.framework.network.model.TypedRequestParams;

/**
 * Sends the older version's order pay calls through the program's request layer.
 */
public class ApiClient {
    public static void send(TypedRequestParams request, SaleApiRequestListener listener) {
        cn.soltafen.community.sale.net.ApiClient.execute(request, listener);
    }
}
