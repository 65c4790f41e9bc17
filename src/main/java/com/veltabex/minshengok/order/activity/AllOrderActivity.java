/*
 * Sets up the screen that lists all orders. onCreate inflates the layout, binds the annotated
 * views, sets the title, and prepares an inflater and a request manager created for this activity.
 * It also holds paging values that start at page 1 with 5 items per page.
 */
package com.veltabex.minshengok.order.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.view.refresh.MSRefreshView;
import com.veltabex.minshengok.base.BaseActivity;

public class AllOrderActivity extends BaseActivity {
    @Bind(R.id.lv_my_shopping_order)
    ListView lvMyShoppingOrder;
    @Bind(R.id.refresh_nopay)
    MSRefreshView refreshAll;

    @Bind(R.id.tv_order_null_tip)
    TextView tvOrderNullTip;
    @Bind(R.id.btn_order_refresh)
    TextView btnOrderRefresh;
    @Bind(R.id.view_order_null)
    RelativeLayout rlOrderNull;


    int pageIndex = 1;
    int pageSize = 5;
    LayoutInflater inflater;
    RequestManager requestManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        // ButterKnife.bind has to follow setContentView, because its lookups are required and
        // would fail before the layout exists.
        ButterKnife.bind(this);
        setTitleRes(R.string.all_order_title);
        inflater = LayoutInflater.from(this);
        requestManager = RequestManager.forTag(this);
    }
}
