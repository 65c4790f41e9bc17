/*
 * Home tab page that shows a web page inside BaseWebViewFragment's web view, plus a city label
 * that opens shop switching. Whenever the network error clears, it makes sure a community shop
 * exists, initialising one through ShopManager if needed, before building the web view. It then
 * fills the city label, fetching the shop's detail from the server when the city name is missing.
 * The page reloads on start if the login state changed and whenever a shop change is reported. The
 * shop-switch registration lasts from onViewCreated to onDestroyView.
 */
package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.CommunityShop;
import cn.soltafen.community.sale.bean.DefaultShopInfo;
import cn.soltafen.community.sale.http.ApiClient;
import cn.soltafen.community.sale.http.RequestBuilder;
import cn.soltafen.community.sale.http.Response;
import cn.soltafen.community.sale.http.ResponseHandler;
import cn.soltafen.community.sale.manager.CommunityShopSwitchHandler;
import cn.soltafen.community.sale.manager.ShopChangeListener;
import cn.soltafen.community.sale.manager.ShopInitializeCallback;
import cn.soltafen.community.sale.manager.ShopManager;
import cn.soltafen.community.sale.util.Logger;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.WebConfig;

public class HomeFragment extends BaseWebViewFragment implements View.OnClickListener
        , ShopChangeListener, WebConfig {

    public static boolean shopDialogShown = false;

    /**
     * Login state seen at view creation or at the last check in onStart.
     */
    boolean lastStoreFlag;

    private TextView cityView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View frontView = inflater.inflate(R.layout.layout_home_front,
                container, false);
        return frontView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        cityView = (TextView) findView(R.id.home_city);
        cityView.setOnClickListener(this);

        // Undone in onDestroyView.
        CommunityShopSwitchHandler.register(this);

        super.onViewCreated(view, savedInstanceState);

        lastStoreFlag = SaleApplication.getInstance().isLoggedIn();
    }

    // 登录状态变化后重新加载页面
    @Override
    public void onStart() {
        super.onStart();
        // The flag is updated even when no web view exists yet, so a change seen then is not
        // retried on the next start.
        if (lastStoreFlag != SaleApplication.getInstance().isLoggedIn()) {
            if (webView != null && webView.innerView != null) {
                ((WebView) webView.getRefreshableView()).clearView();
                ((WebView) webView.getRefreshableView()).loadUrl(getPageUrl());
            }
            lastStoreFlag = SaleApplication.getInstance().isLoggedIn();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommunityShopSwitchHandler.unregister(this);
    }

    /**
     * Each time the error view goes away, the shop and the page are refreshed again.
     */
    @Override
    public void hideNetworkError() {
        super.hideNetworkError();
        refreshShop();
    }

    /**
     * Without a shop or shop id, the label is hidden, a progress indicator is shown, and the web
     * view is built only in the ShopManager callback. Otherwise it is built at once.
     * updateCityLabel runs immediately in both cases, without waiting for the callback.
     */
    private void refreshShop() {
        if (SaleApplication.getInstance().getCommunityShop2() == null
                || TextUtils.isEmpty(SaleApplication.getInstance()
                .getCommunityShop2().getCommunityShopId())) {
            cityView.setVisibility(View.GONE);
            ToastUtil.showProgress(getActivity());
            ShopManager.getInstance().init(new ShopInitializeCallback() {
                @Override
                public void onFinish() {
                    initWebView();
                }
            });
        } else {
            initWebView();
        }
        updateCityLabel();
    }

    final void updateCityLabel() {
        CommunityShop shop = SaleApplication.getInstance().getCommunityShop2();
        // There are three cases: no shop hides the label, a known city name shows it, and a shop
        // without a city name hides the label while the detail is fetched.
        if (shop == null || TextUtils.isEmpty(shop.getCommunityShopId())) {
            cityView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(shop.getCityName())) {
            cityView.setVisibility(View.VISIBLE);
            cityView.setText(shop.getCityName());
        } else {
            cityView.setVisibility(View.GONE);
            loadShopInfo(shop.getCommunityShopId());
        }
    }

    /**
     * The reply is applied only if the current shop still has the requested id and the list is
     * non-empty. The first entry's city code and name are then copied onto the shop, and the shop
     * is stored back. The label is refreshed only when the name is non-empty, since an empty name
     * would make updateCityLabel request the detail again.
     */
    private void loadShopInfo(final String selectedShopId) {
        ApiClient.send(RequestBuilder.build(RequestBuilder.shopDetail(selectedShopId)), new ResponseHandler(getActivity(), 1) {
            @Override
            public void onSuccess(Response response) {
                CommunityShop shop = SaleApplication.getInstance().getCommunityShop2();
                if (shop.getCommunityShopId().equals(selectedShopId)
                        && ((DefaultShopInfo) response).communityShopList != null
                        && ((DefaultShopInfo) response).communityShopList.size() > 0) {
                    CommunityShop detail = ((DefaultShopInfo) response).communityShopList.get(0);
                    shop.setCityCode(detail.getCityCode());
                    shop.setCityName(detail.getCityName());
                    SaleApplication.getInstance().setCommunityShop2(shop);
                    if (!TextUtils.isEmpty(shop.getCityName())) {
                        updateCityLabel();
                    }
                }
            }
        });
    }

    private void showShopSelectDialog(DefaultShopInfo shopInfo) {
        String tip = "";
        if ("0".equals(shopInfo.deliveryAbility)) {
            tip = "欢迎您使用邻里优选，我们已为您默认选择门店为：" + shopInfo.communityShopList.get(0).getCommunityShopAddress() + "-" + shopInfo.communityShopList.get(0).getCommunityShopName() + "。是否需要手动选择线下服务门店？";
        } else {
            tip = "欢迎您使用邻里优选(" + shopInfo.communityShopList.get(0).getCityName() + ")，是否需要手动选择线下服务门店？";
        }
        ToastUtil.showDialog(getActivity(), "所属门店未选择", tip, "这就去选择", "就在这了", new ToastUtil.DialogCallback() {

            @Override
            public void customCancel() {
                SelectShopActivity.startSwitchShop(getActivity());
            }

            @Override
            public void customConfirm() {

            }

            @Override
            public void customDismiss() {
                // do nothing
            }
        }, null);
    }

    private void loadNearbyShop(String provinceCode, String cityCode) {
        ApiClient.send(RequestBuilder.build(RequestBuilder.defaultShop(
                provinceCode, cityCode)), new ResponseHandler(
                getActivity(), false) {
            @Override
            public void onSuccess(Response response) {
                DefaultShopInfo shopInfo = (DefaultShopInfo) response;
                if (shopInfo.communityShopList == null
                        || shopInfo.communityShopList.size() < 1) {
                    ToastUtil.show(getActivity(), "抱歉，所选门店无货");
                    return;
                }

                showShopSelectDialog(shopInfo);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                Logger.debug(error.getMessage());
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    protected void initWebView() {
        super.initWebView();
    }

    @Override
    public String getPageUrl() {
        String url = "http://m.shop.example/mobile-api/html_v2/pages/index.html?"
                + "a=" + System.currentTimeMillis();
        Logger.debug(" getUrl() = " + url);
        return url;
    }

    @Override
    public void onShopChanged(CommunityShop from, CommunityShop to) {
        // Does nothing, not even a label update, until the web view has been built; otherwise it
        // loads a blank page first and then a fresh URL.
        if (webView != null && webView.innerView != null) {
            webView.load("about:blank");
            webView.load(getPageUrl());
            updateCityLabel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The city label opens the shop switch screen.
            case R.id.home_city:

                SelectShopActivity.startSwitchShop(getActivity());

                break;

            default:
                break;
        }

    }
}
