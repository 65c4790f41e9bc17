package com.veltabex.minshengok.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.view.AlphaButton;

/**
 * Row views of item_order_shop_lv bound by ButterKnife. Each id must exist in the inflated layout,
 * or binding fails when the row is created.
 */
class AllOrderAdapter$ViewHolder {
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.order_shop_recyclerview)
    RecyclerView orderShopRecyclerview;
    @Bind(R.id.btn_order_cancel)
    TextView btnOrderCancel;
    @Bind(R.id.btn_pay_now)
    AlphaButton btnPayNow;
    @Bind(R.id.ll_no_pay)
    LinearLayout llNoPay;
    @Bind(R.id.tv_pay_true)
    TextView tvPayTrue;

    AllOrderAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
