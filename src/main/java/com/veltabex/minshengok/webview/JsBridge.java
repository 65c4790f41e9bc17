package com.veltabex.minshengok.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.veltabex.framework.event.EventManager;
import com.veltabex.minshengok.pay.PayLauncher;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;
import com.veltabex.minshengok.webview.bean.WebViewProtol;
import com.veltabex.minshengok.webview.model.WebParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's functions for web pages, as the JavaScript object "msok". Pages call them on the
 * bridge thread; work on the screen is posted to the UI thread, and a function that returns an
 * answer (dialog, login, location, payment) waits on its lock until the UI side has it.
 */
public class JsBridge {
    final Activity activity;

    final Object dialogLock = new Object();
    final Object locationLock = new Object();
    final Object webViewUserLock = new Object();
    final Object payLock = new Object();
    final Object unionPayLock = new Object();

    String cityCode = "";
    String latitude = "";
    String longitude = "";
    String adCode = "";

    String payCode = "";
    String payResult = "";
    String payMessage = "";
    String payStatus = "";

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showLoading() {
        activity.runOnUiThread(new ShowLoadingTask(this));
    }

    @JavascriptInterface
    public void dismissLoading() {
        activity.runOnUiThread(new DismissLoadingTask(this));
    }

    /**
     * Shows {"parameters":{"title","content"}} in a tip dialog and returns once it is confirmed.
     */
    @JavascriptInterface
    public void showTip(String json) throws InterruptedException {
        WebViewProtol protocol = new Gson().fromJson(json, WebViewProtol.class);
        synchronized (dialogLock) {
            activity.runOnUiThread(new ShowDialogTask(this, protocol));
            dialogLock.wait();
        }
    }

    /**
     * Logs in if needed; returns {"userId","sessionId","mobile","userName"}, empty when the login
     * was cancelled.
     */
    @JavascriptInterface
    public String login() throws InterruptedException {
        waitForLogin(new LoginLockListener(this));
        return userJson();
    }

    /**
     * The session id after a login if needed; "" when the login was cancelled.
     */
    @JavascriptInterface
    public String getSessionId() throws InterruptedException {
        waitForLogin(new LoginWaitListener(this));
        try {
            return UserManager.getUser().getSessionId();
        } catch (NoUserException e) {
            return "";
        }
    }

    /**
     * The user id after a login if needed; "" when the login was cancelled.
     */
    @JavascriptInterface
    public String getUserId() throws InterruptedException {
        waitForLogin(new LoginUnlockListener(this));
        try {
            return UserManager.getUser().getId();
        } catch (NoUserException e) {
            return "";
        }
    }

    private void waitForLogin(UserCallback callback) throws InterruptedException {
        synchronized (webViewUserLock) {
            activity.runOnUiThread(new LoginTask(this, callback));
            webViewUserLock.wait();
        }
    }

    private String userJson() {
        JSONObject json = new JSONObject();
        try {
            User user = UserManager.getUser();
            json.put("userId", user.getId());
            json.put("sessionId", user.getSessionId());
            json.put("mobile", user.getPhone());
            json.put("userName", user.getUserName());
        } catch (NoUserException e) {
            // not logged in: empty answer
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The location, from the cache when fresh: {"cityCode","latitude","longitude","adCode"}; the
     * values stay as they were when locating fails.
     */
    @JavascriptInterface
    public String getLocation() throws InterruptedException {
        synchronized (locationLock) {
            activity.runOnUiThread(new LocateTask(this, new LocationWaitListener(this), false));
            locationLock.wait();
        }
        return locationJson();
    }

    /**
     * Like getLocation, but always locates anew.
     */
    @JavascriptInterface
    public String relocate() throws InterruptedException {
        synchronized (locationLock) {
            activity.runOnUiThread(new LocateTask(this, new LocationSaveListener(this), true));
            locationLock.wait();
        }
        return locationJson();
    }

    private String locationJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("cityCode", cityCode);
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("adCode", adCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The city chosen on the city page: the life tab reloads with it, and the page is closed.
     */
    @JavascriptInterface
    public void selectCity(String cityCode, String cityName) {
        WebParams params = new WebParams();
        params.setUrl(cityCode);
        params.setTitle(cityName);
        EventManager.getInstance().post(params);
        activity.finish();
    }

    /**
     * Checks out the products of {"parameters":{"productNos","productNums","activityNos",
     * "communityShopIds","communitySaleIds"}} once the user is logged in.
     */
    @JavascriptInterface
    public void checkout(String json) {
        WebViewProtol protocol = new Gson().fromJson(json, WebViewProtol.class);
        activity.runOnUiThread(new LoginTask(this, new LoginOrderListener(this, protocol)));
    }

    /**
     * Pays an order by card and returns {"payCode","payResult"} when the pay screens are done.
     */
    @JavascriptInterface
    public String pay(String source, String payType, String tradeNo, String orderFrom, String amount,
                      String identityNo, String name, String merId, String phone) throws InterruptedException {
        payCode = "";
        payResult = "";
        synchronized (payLock) {
            PayLauncher.startIdentityPayActivity(activity, source, Integer.parseInt(payType), tradeNo, orderFrom,
                    amount, identityNo, name, merId, phone, new PayCallbackListener(this));
            payLock.wait();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("payCode", payCode);
            json.put("payResult", payResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Pays an order through UnionPay and returns {"payStatus","payMessage"} (true, failed or
     * cancel).
     */
    @JavascriptInterface
    public String unionPay(String orderNo) throws InterruptedException {
        payStatus = "";
        payMessage = "";
        synchronized (unionPayLock) {
            activity.runOnUiThread(new UnionPayTask(this, orderNo));
            unionPayLock.wait();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("payStatus", payStatus);
            json.put("payMessage", payMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
