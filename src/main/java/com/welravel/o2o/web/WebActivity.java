/*
 * Displays a web page whose URL and title come from the "URLKey" and "TITLE" extras, or from the
 * saved state after recreation; onSaveInstanceState writes both values back under the same keys.
 * Back navigation, whether from the system key or the bar's back view, goes through onBackPressed
 * and is allowed only when LoginManager.canGoBack returns true.
 */
package com.welravel.o2o.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.user.LoginManager;

/**
 * <h1>WebActivity</h1> <br/>
 */
public class WebActivity extends BaseActivity<WebViewHolder> implements View.OnClickListener {

    /**
     * One static WebListener is shared by the process; registerListener puts it on the bus
     * independently of any instance.
     */
    private static final EventListener<Event> globalListener = new WebListener();

    private String url = "";
    private String title = "";

    public static final void registerListener() {
        EventBus.getInstance().register(globalListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewHolder = new WebViewHolder(this);

        // A fresh start reads the intent extras, while a recreation uses the Bundle saved below. A
        // missing extra makes the field null even though it defaults to "".
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (null != intent) {
                url = intent.getStringExtra("URLKey");
                title = intent.getStringExtra("TITLE");
            }
        } else {
            url = savedInstanceState.getString("URLKey");
            title = savedInstanceState.getString("TITLE");
        }
        mViewHolder.loadUrl(url);

        // The title is applied only when present; the URL is loaded either way.
        if (null != title) {
            mViewHolder.setTitleText(title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("URLKey", url);
        savedInstanceState.putString("TITLE", title);

    }

    @Override
    public void onBackPressed() {
        // When canGoBack returns false, the back press is swallowed and the page stays.
        if (LoginManager.canGoBack()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == mViewHolder.getBackView()) {
            onBackPressed();
        }
    }
}
