package com.veltabex.minshengok.webview;

import android.content.Intent;
import android.os.Bundle;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.pay.PayLauncher;

/**
 * Shows one web page (extras url, get_post, title, post_data) in a DefaultWebViewFragment.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        if (savedInstanceState == null) {
            DefaultWebViewFragment fragment = new DefaultWebViewFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(R.id.webview_container, fragment).commit();
        }
    }

    /**
     * UnionPay answers here (extra pay_result); the page waiting in the JS bridge gets it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getExtras() != null && data.getExtras().getString("pay_result") != null) {
            PayLauncher.notifyUnionResult(data.getExtras().getString("pay_result"));
        }
    }
}
