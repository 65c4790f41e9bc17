/*
 * Loads one web page into a RefreshWebView and manages the title bar above it. onViewCreated reads
 * the arguments, decides which bar items show, shows a loading spinner and starts the load. The
 * web view then reports progress and title back through the WebViewCallback methods, and progress
 * 100 hides the spinner. Pause, resume and view destruction are passed on to the web view.
 */
package com.veltabex.minshengok.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.location.LocationHelper;
import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.index.HomeNavigator;

/**
 * A web page with its own title bar (back, page title, back to home). Arguments: url, get_post
 * ("0" GET, else POST of post_data), title ("0" shows the title bar), adcode ("0" locates first and
 * adds ?adcode= to the url), fragment_tag (set when the page is a home tab, which hides the home
 * button).
 */
public class DefaultWebViewFragment extends BaseFragment implements WebViewCallback {

    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @Bind(R.id.tv_back_home)
    TextView tvBackHome;
    @Bind(R.id.rl_webview_container)
    RefreshWebView mRefreshWebview;

    String url;
    String requestMethod;
    String postData;
    String pageTitle;
    String adcode;
    String fragmentTag;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCustomLayout(R.layout.fragment_default_webview);
        // Binding comes after setCustomLayout so the bound views are present under view.
        ButterKnife.bind(this, view);
        mRefreshWebview.setMsWebViewEventListener(this);
        Bundle bundle = getArguments();
        // With no arguments every field stays null: the title bar hides and the back-home text
        // shows.
        if (bundle != null) {
            url = bundle.getString("url");
            requestMethod = bundle.getString("get_post");
            postData = bundle.getString("post_data");
            pageTitle = bundle.getString("title");
            adcode = bundle.getString("adcode");
            fragmentTag = bundle.getString("fragment_tag");
        }
        rlTitle.setVisibility("0".equals(pageTitle) ? View.VISIBLE : View.GONE);
        tvBackHome.setVisibility(fragmentTag == null ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new BackClickListener(this));
        mRefreshWebview.getWebView().setOnKeyListener(new FragmentBackKeyListener(this));
        showLoading();
        // The location branch takes precedence over the request method; loading then waits for the
        // location listener.
        if ("0".equals(adcode)) {
            LocationHelper.getInstance().requestLocation(new FragmentLocationListener(this));
        } else if ("0".equals(requestMethod)) {
            mRefreshWebview.getWebView().loadUrl(url);
        } else {
            // Anything but "0", null included, means POST; getBytes encodes postData in the
            // platform's default charset.
            mRefreshWebview.getWebView().postUrl(url, postData.getBytes());
        }
    }

    @OnClick(R.id.tv_back_home)
    public void backHome() {
        HomeNavigator.startHome(getActivity());
    }

    @Override
    public void onProgress(int progress) {
        if (progress == 100) {
            dismissLoading();
        }
    }

    @Override
    public void onGetTitle(String title) {
        // A title can still arrive after onDestroyView has unbound the views, when this field is
        // null.
        if (tvWebviewTitle != null) {
            tvWebviewTitle.setText(title);
        }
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is released before unbind nulls mRefreshWebview, which this line needs.
        mRefreshWebview.releaseWebView();
        ButterKnife.unbind(this);
    }
}
