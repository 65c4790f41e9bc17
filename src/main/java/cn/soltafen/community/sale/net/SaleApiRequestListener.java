package cn.soltafen.community.sale.net;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.LoadingDialog;
import com.veltabex.framework.network.ui.RequestUtil;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.util.ToastUtil;

/**
 * The answer of a call sent by ApiClient: onSuccess with the result, onFail with the message
 * (shown as a toast unless overridden), then onRequestDidFinish either way. With showLoading the
 * screen shows the loading dialog while the call runs.
 */
public abstract class SaleApiRequestListener extends BaseTask<JsonElement> {
    final Context context;

    public SaleApiRequestListener(Context context, boolean showLoading) {
        super(showLoading ? new LoadingDialog((Activity) context) : null, null);
        this.context = context;
    }

    /** loading 1 shows the loading dialog, 0 doesn't. */
    public SaleApiRequestListener(Context context, int loading) {
        this(context, loading != 0);
    }

    @Override
    public void onSuccess(JsonElement result) {
        onSuccess(new ResponseDesc(result.toString(), null));
        onRequestDidFinish();
    }

    @Override
    public void onError(BaseRequest<JsonElement> request, VolleyError error) {
        onFail(new ResponseDesc(null, RequestUtil.getErrorMessage(error)));
        onRequestDidFinish();
    }

    public abstract void onSuccess(ResponseDesc response);

    public void onFail(ResponseDesc response) {
        ToastUtil.showToast(context, response.getMessage());
    }

    public void onRequestDidFinish() {
    }
}
