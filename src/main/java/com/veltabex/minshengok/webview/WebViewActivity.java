/*
 * Hosts one DefaultWebViewFragment in webview_container, handing it the intent extras as its
 * arguments.
 */
package com.veltabex.minshengok.webview;

import android.os.Bundle;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseActivity;

/**
 * Shows one web page (extras url, get_post, title, post_data) in a DefaultWebViewFragment.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second page.
        if (savedInstanceState == null) {
            DefaultWebViewFragment fragment = new DefaultWebViewFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(R.id.webview_container, fragment).commit();
        }
    }
}
