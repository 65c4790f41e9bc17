/*
 * Shows the scan list screen. onCreate inflates the layout and binds the ListView, then init
 * starts a Gson request built by ApiRequests.getRecommendMember through a RequestManager tagged
 * with this activity. ScanListLoadCallback receives the activity to work with the response.
 */
package com.veltabex.minshengok.personal.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.adapter.MyScanListAdapter;
import com.veltabex.minshengok.request.ApiRequests;

public class ScanListActivity extends BaseActivity {
    @Bind(R.id.scanlist_lv)
    ListView scanlist_lv;
    MyScanListAdapter scanListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanlist);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        loadScanList();
    }
    //加载扫描列表
    private void loadScanList() {
        // The request is sent once per onCreate, so a recreated activity loads the list again.
        RequestManager.forTag(this).newGsonRequest(ApiRequests.getRecommendMember(),new ScanListLoadCallback(this,this));
    }
}
