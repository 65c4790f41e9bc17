/*
 * Runs each request through the request manager tagged by the listener's context. send only
 * forwards to execute, so both take the same path.
 */
package cn.soltafen.community.sale.net;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.RequestManager;

/**
 * Sends the older version's calls through the program's request layer.
 */
public class ApiClient {
    public static void execute(TypedRequestParams request, SaleApiRequestListener listener) {
        RequestManager.forTag(listener.context).execute(request, listener);
    }

    public static void send(TypedRequestParams request, SaleApiRequestListener listener) {
        execute(request, listener);
    }
}
