/*
 * Shows shipping details for one record. onCreate reads an id from the "logistics_info" intent
 * extra and sends a logistics request, adding it with a LogisticsInfoCallback built on this
 * activity. showLogisticsInfo takes such a result and reveals either the scroll view, filled from
 * the first entry, or the empty panel with a retry listener. When data is present, it also sends
 * an order-details request with the same id, and showOrderDetails puts a result of that kind into
 * the order-info list.
 */
package com.veltabex.minshengok.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.view.NoScrollListview;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.order.adapter.LogisticsInfoAdapter;
import com.veltabex.minshengok.order.adapter.OrderDetailsPayedAdapter;
import com.veltabex.minshengok.order.bean.LogisticsInfoResult;
import com.veltabex.minshengok.order.bean.OrderDetailsPayedResult;
import com.veltabex.minshengok.request.OrderRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.ArrayList;

public class LogisticsInfoActivity extends BaseActivity {
    @Bind(R.id.iv_logistics_img)
    MsSimpleDraweeView ivLogisticsImg;
    @Bind(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @Bind(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @Bind(R.id.tv_logistics_status)
    TextView tvLogisticsStatus;
    @Bind(R.id.lv_logistics_order_info)
    NoScrollListview lvLogisticsOrderInfo;
    @Bind(R.id.lv_logistics_info)
    NoScrollListview lvLogisticsInfo;
    @Bind(R.id.rl_null)
    RelativeLayout rlNull;
    @Bind(R.id.btn_order_refresh)
    TextView refresh;
    @Bind(R.id.sl_have)
    ScrollView slHave;
    String logisticsInfoId;
    LogisticsInfoResult.LogisticsInfoAppListEntity logisticsEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        ButterKnife.bind(this);
        setTitleRes(R.string.order_logistics_info);

        // The order matters: loadLogisticsInfo reads the logisticsInfoId field, which
        // readLogisticsInfoExtra fills, so the read has to come first.
        readLogisticsInfoExtra();
        loadLogisticsInfo(logisticsInfoId);
    }

    private void loadOrderDetails(String orderId) {
        // Without a signed-in user the exception is only printed, and userId stays null when it is
        // passed to the request builder.
        String userId = null;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        RequestManager.forTag(this).add(OrderRequests.buildOrderDetailTypeTwoRequest(userId, orderId), new OrderDetailsPayedCallback(this, this));
    }

    void showOrderDetails(OrderDetailsPayedResult result) {
        lvLogisticsOrderInfo.setAdapter(new OrderDetailsPayedAdapter(this, result));
    }

    private void readLogisticsInfoExtra() {
        // getStringExtra yields null when the extra is absent, and that null goes on into the
        // logistics request.
        logisticsInfoId = getIntent().getStringExtra("logistics_info");
    }

    // Always requests the id read from the intent, whatever is passed in
    final void loadLogisticsInfo(String logisticsInfoId) {
        RequestManager.forTag(this).add(OrderRequests.buildLogisticsRequest(this.logisticsInfoId), new LogisticsInfoCallback(this, this));
    }

    void showLogisticsInfo(LogisticsInfoResult msg) {
        // The list must be non-null and non-empty to count as data; only entry 0 is shown, and any
        // further entries are ignored.
        if (msg.getLogisticsInfoAppList() != null && !msg.getLogisticsInfoAppList().isEmpty()) {
            rlNull.setVisibility(View.GONE);
            slHave.setVisibility(View.VISIBLE);
            
            // The id read from the intent is also used as the order id for the details request
            // that fills lvLogisticsOrderInfo.
            loadOrderDetails(logisticsInfoId);
            logisticsEntry = msg.getLogisticsInfoAppList().get(0);
            tvLogisticsCompany.setText(logisticsEntry.getCompany());
            tvLogisticsNum.setText(logisticsEntry.getLogistics());
            // A state of 0 shows "未签收" (not signed for); any other value, for example 1 or 2,
            // shows "已签收" (signed for).
            tvLogisticsStatus.setText(logisticsEntry.getState() == 0 ? "未签收" : "已签收");
            // The cast needs getLogisticslogApp to return an ArrayList; any other List
            // implementation would throw ClassCastException here.
            lvLogisticsInfo.setAdapter(new LogisticsInfoAdapter(this, (ArrayList<LogisticsInfoResult.LogisticsInfoAppListEntity.LogisticslogAppEntity>) logisticsEntry.getLogisticslogApp()));
        } else {
            rlNull.setVisibility(View.VISIBLE);
            slHave.setVisibility(View.GONE);
            // A new retry listener is set each time the empty state appears, replacing the one set
            // before.
            refresh.setOnClickListener(new RetryClickListener(this));
        }
    }

}
