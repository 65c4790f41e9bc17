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
 * Holds the views of one item_order_shop_lv row. Every id here must also appear in the generated
 * binder.
 */
class PayedAdapter$ViewHolder {
  @Bind(R.id.tv_order_number) TextView tvOrderNumber;
  @Bind(R.id.tv_order_status) TextView tvOrderStatus;
  @Bind(R.id.order_shop_recyclerview) RecyclerView orderShopRecyclerview;
  @Bind(R.id.btn_order_cancel) TextView btnOrderCancel;
  @Bind(R.id.btn_pay_now) AlphaButton btnPayNow;
  @Bind(R.id.ll_no_pay) LinearLayout llNoPay;
  @Bind(R.id.tv_pay_true) TextView tvPayTrue;
  @Bind(R.id.cancelsub_ll) LinearLayout cancelSubLl;

  PayedAdapter$ViewHolder(View view) {
     // Fills every annotated field from view during construction.
     ButterKnife.bind(this, view);
  }
}
