/*
 * Fragment that shows a web page inside a pull-to-refresh web view and picks the city for it.
 * onViewCreated binds views, registers for events, reads the url and title arguments and starts a
 * location request. The page itself loads only when a WebParams event arrives: its url is appended
 * to pageUrl as a city code, and its title goes into the city label. A loading indicator stays up
 * until the web view reports full progress, and the web view is paused, resumed and released with
 * the fragment.
 */
package com.veltabex.minshengok.index.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.location.LocationHelper;
import com.veltabex.framework.util.Logger;
import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.webview.AppWebViewClient;
import com.veltabex.minshengok.webview.RefreshWebView;
import com.veltabex.minshengok.webview.WebViewCallback;
import com.veltabex.minshengok.webview.WebViewLauncher;
import com.veltabex.minshengok.webview.model.WebParams;

public class LifeWebViewFragment extends BaseFragment implements WebViewCallback {

    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.tv_life_chargelist)
    TextView tvLifeChargelist;
    @Bind(R.id.rl_webview_container)
    RefreshWebView mRefreshWebview;
    @Bind(R.id.iv_life_search)
    ImageView ivLifeSearch;

    String pageUrl;
    String getOrPost;
    String postData;
    String pageTitle;
    @Bind(R.id.tv_mall_cat)
    TextView tvCityName;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set before ButterKnife.bind, which needs the views to exist. Binding also
        // comes before any view field below is touched.
        setCustomLayout(R.layout.fragment_life_webview);
        ButterKnife.bind(this, view);
        mRefreshWebview.setMsWebViewEventListener(this);
        // Registration is what lets onEventMainThread receive WebParams. onDestroyView unregisters
        // it.
        EventManager.getInstance().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageUrl = bundle.getString("url");
            getOrPost = bundle.getString("get_post");
            postData = bundle.getString("post_data");
            pageTitle = bundle.getString("title");
        }
        showLoading();

        // Only a title argument of exactly "0" shows the title bar; null or any other value hides
        // it.
        if ("0".equals(pageTitle)) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        mRefreshWebview.getWebView().setWebViewClient(webViewClient = new LifeWebViewClient(this, getActivity()));
        back.setOnClickListener(new LifeWebViewBackListener(this));
        ivLifeSearch.setOnClickListener(new LifeWebViewSearchListener(this));
        // If a location is already cached, its city fills the label at once, and locateCity then
        // asks for a fresh one.
        if (LocationHelper.getInstance().getLastLocation() != null) {
            tvCityName.setText(LocationHelper.getInstance().getLastLocation().getCity());
        }
        tvLifeChargelist.setOnClickListener(new LifeWebViewChargeListListener(this));
        locateCity();

    }

    AppWebViewClient webViewClient;

    void locateCity(){
        final LocationHelper locationHelper=LocationHelper.getInstance();
        locationHelper.requestLocation(new LifeWebViewLocationListener(this));
    }

    public void onEventMainThread(WebParams o) {
        // Example: pageUrl "P" and an event url "A1" build
        // "P?citycode=A1&latitude=0.000000&longitude=0.000000". The same string is logged and then
        // loaded, and the coordinates are always the fixed zeros.
        Logger.logError(pageUrl+ "?citycode=" + o.getUrl()+"&latitude=0.000000&longitude=0.000000");
        mRefreshWebview.getWebView().loadUrl(pageUrl + "?citycode=" + o.getUrl()+"&latitude=0.000000&longitude=0.000000");
        tvCityName.setText(o.getTitle());
    }

    @Override
    public void onGetTitle(String title) {
        // topTitle is null once unbind has run in onDestroyView, so a title callback arriving
        // after that is dropped instead of throwing.
        if (topTitle != null) {
            topTitle.setText(title);
        }
    }

    @OnClick(R.id.tv_mall_cat)
    public void openCat() {
        WebViewLauncher.openWebView("http://life.example/locate.html"
                , getActivity());
    }

    @Override
    public void onProgress(int progress) {
        // Only progress of exactly 100 closes the loading indicator; lower values leave it
        // showing.
        if (progress == 100) {
            dismissLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is released before unbind, because unbind sets mRefreshWebview to null.
        mRefreshWebview.releaseWebView();
        ButterKnife.unbind(this);
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRefreshWebview.getWebView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mRefreshWebview.getWebView().onResume();
    }
}
