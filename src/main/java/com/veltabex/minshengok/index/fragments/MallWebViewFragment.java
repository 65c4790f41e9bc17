/*
 * Fragment that loads a page into a pull-to-refresh web view, by GET or POST as its arguments say,
 * under a title bar with category, cart and search buttons. onViewCreated binds the views, reads
 * the url, method, post body and title arguments, shows a loading indicator and starts the load.
 * onProgress closes the indicator when the page reaches 100, and page titles reported by the web
 * view are ignored.
 */
package com.veltabex.minshengok.index.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.index.MallCatActivity;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.webview.RefreshWebView;
import com.veltabex.minshengok.webview.WebViewCallback;

public class MallWebViewFragment extends BaseFragment implements WebViewCallback {

    @Bind(R.id.tv_mall_cat)
    TextView tvMallCat;
    @Bind(R.id.tv_mall_cart)
    TextView tvMallCart;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    String pageUrl;
    String getOrPost;
    String postData;
    String pageTitle;
    @Bind(R.id.rl_webview_container)
    RefreshWebView mRefreshWebview;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCustomLayout(R.layout.fragment_mall_webview);
        ButterKnife.bind(this, view);
        // Registering this fragment as the web view's listener is what routes onProgress and
        // onGetTitle here.
        mRefreshWebview.setMsWebViewEventListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageUrl = bundle.getString("url");
            getOrPost = bundle.getString("get_post");
            postData = bundle.getString("post_data");
            pageTitle = bundle.getString("title");
        }
        showLoading();
        // "0" or no value means a GET of pageUrl. Any other value POSTs postData, encoded with the
        // platform default charset.
        if (getOrPost == null || getOrPost.equals("0")) {
            mRefreshWebview.getWebView().loadUrl(pageUrl);
        } else {
            mRefreshWebview.getWebView().postUrl(pageUrl, postData.getBytes());
        }
        // A title argument of exactly "0" shows the title bar; anything else, null included, hides
        // it.
        if ("0".equals(pageTitle)) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetTitle(String title) {

    }

    /**
     * The category, cart and search buttons only open other screens and never touch the web view.
     */
    @OnClick(R.id.tv_mall_cat)
    public void openCat() {
        startActivity(new Intent(getActivity(), MallCatActivity.class));
    }

    @OnClick(R.id.tv_mall_cart)
    public void openShopCart() {
        MallNavigator.startShoppingCart(getActivity());
    }

    @OnClick(R.id.common_search)
    public void openSearch() {
        MallNavigator.startMallSearch(getActivity());
    }


    @Override
    public void onProgress(int progress) {
        if (progress == 100) {
            dismissLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four view fields, so nothing may use them after this point.
        ButterKnife.unbind(this);
    }
}
