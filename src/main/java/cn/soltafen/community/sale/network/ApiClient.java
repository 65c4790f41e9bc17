/*
 * Passes each request to the request manager tagged by the handler's activity. send only forwards
 * to request, so both behave the same.
 */
package cn.soltafen.community.sale.network;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.RequestManager;

/**
 * Sends the older version's calls through the program's request layer.
 */
public class ApiClient {
    public static void request(TypedRequestParams request, LoadingDialogHandler<?> handler) {
        RequestManager.forTag(handler.activity).execute(request, handler);
    }

    public static void send(TypedRequestParams request, LoadingDialogHandler<?> handler) {
        request(request, handler);
    }
}
