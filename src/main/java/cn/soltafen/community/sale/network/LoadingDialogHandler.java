package cn.soltafen.community.sale.network;

import android.app.Activity;

import cn.soltafen.community.sale.bean.BaseRequestResponse;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.LoadingDialog;
import com.veltabex.framework.network.ui.RequestUtil;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.util.ToastUtil;

import java.lang.reflect.ParameterizedType;

/**
 * Shows the loading dialog while a call of ApiClient runs, then hands on its reply as T (the
 * subclass's type argument): code 0 with the result as body to onResponse, else the message to
 * onFail, which shows it as a toast unless overridden.
 */
public class LoadingDialogHandler<T extends BaseRequestResponse<?>> extends BaseTask<JsonElement> {
    protected final Activity activity;

    public LoadingDialogHandler(Activity activity, boolean cancelable) {
        super(new LoadingDialog(activity, cancelable), null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonElement result) {
        onResponse(reply(0, null, result));
    }

    @Override
    public void onError(BaseRequest<JsonElement> request, VolleyError error) {
        onFail(reply(-1, RequestUtil.getErrorMessage(error), null));
    }

    public void onResponse(T response) {
    }

    public void onFail(T response) {
        ToastUtil.showToast(activity, response.getMessage());
    }

    private T reply(int code, String message, JsonElement body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("body", body);
        return new Gson().fromJson(reply, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }
}
