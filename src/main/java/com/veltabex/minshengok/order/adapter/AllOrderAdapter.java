/*
 * List adapter for the all-orders screen, where each row shows one order's number, status, amount
 * and a horizontal strip of commodity images. getView reuses rows through the ViewHolder tag. It
 * colours the status grey for the cancelled status text and red otherwise. The pay/cancel bar
 * appears only when orderFrame is "1" and the order is not cancelled. Each bind builds a new
 * ShopImageAdapter. Clicks are handled by listener objects built with this adapter and the row
 * position; the OrderCancelCallback given to setListener is kept in a package-visible field.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.order.OrderUtils;
import com.veltabex.minshengok.order.bean.OrderListAllResult.UserOrderAppListEntity;

import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends BaseAdapter {
    /**
     * getView reassigns this on every call, so it only refers to the row currently being bound.
     */
    ViewHolder viewHolder;
    List<UserOrderAppListEntity> orders = new ArrayList<>();
    Context context;
    private LayoutInflater inflater;
    private ShopImageAdapter shopAdapter;
    /**
     * Rebuilt for each row in getView and holds the image values of the row being bound.
     */
    private ArrayList<String> commodityImages;
    OrderCancelCallback listener;

    public AllOrderAdapter(Context context, ArrayList<UserOrderAppListEntity> orders) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orders = orders;
    }

    public void setListener(OrderCancelCallback listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference and redraws the list; a null list shows no rows because
     * getCount returns 0.
     */
    public void setOrders(List<UserOrderAppListEntity> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    /**
     * Returns null when no list is set; a position outside 0..size-1 makes List.get throw.
     */
    public UserOrderAppListEntity getOrder(int position) {
        return orders == null ? null : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when setOrders replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied when the view is created.
            convertView = inflater.inflate(R.layout.item_order_shop_lv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (orders == null || orders.size() == 0) {
            return null;
        }

        viewHolder.tvPayTrue.setText(MoneyFormat.formatMoney(orders.get(position).getOrderAmount()));
        String statusStr = OrderUtils.getStatusText(orders.get(position).getOrderStatus());
        // A cancelled order is detected by comparing the display text, so this literal must match
        // what OrderUtils.getStatusText returns.
        if ("订单取消".equals(statusStr)) {
            viewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.black_555555));
            viewHolder.tvOrderStatus.setText(statusStr);
        } else {
            viewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.red_ef544f));
            viewHolder.tvOrderStatus.setText(statusStr);
        }

        boolean unpaid = "1".equals(orders.get(position).getOrderFrame());
        if (unpaid) {
            if ("订单取消".equals(statusStr)) {
                viewHolder.llNoPay.setVisibility(View.GONE);
            } else {
                viewHolder.llNoPay.setVisibility(View.VISIBLE);
                // Listeners are set again on each bind because a recycled row still carries the
                // listeners of its previous position.
                viewHolder.btnPayNow.setOnClickListener(
                        new AllOrderPayClickListener(this,position));
                viewHolder.btnOrderCancel.setOnClickListener(
                        new AllOrderCancelClickListener(this,position));
            }
        } else {
            // Other orderFrame values hide the bar, so listeners left over on a recycled row
            // cannot be clicked.
            viewHolder.llNoPay.setVisibility(View.GONE);
        }

        viewHolder.tvOrderNumber.setText(orders.get(position).getOrderNo());
        // A fresh list for each row keeps a recycled row from showing the previous order's images.
        commodityImages = new ArrayList<>();
        List<UserOrderAppListEntity.OrderCommodityAppListEntity> commodityAppList
                = orders.get(position).getOrderCommodityAppList();
        // A null commodity list leaves the image list empty instead of throwing.
        for (int i = 0; commodityAppList != null && i < commodityAppList.size(); i++) {
            commodityImages.add(commodityAppList.get(i).getCommodityImage());
        }
        LinearLayoutManager tLinearLayoutManager = new LinearLayoutManager(context);
        tLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.orderShopRecyclerview.setLayoutManager(tLinearLayoutManager);
        // The first commodity's name goes to ShopImageAdapter, or "" for an order without
        // commodities.
        String firstName = commodityImages.isEmpty() ? "" : commodityAppList.get(0).getCommodityName();
        // Each bind creates a new adapter, which replaces the one the recycled RecyclerView held
        // before.
        shopAdapter = new ShopImageAdapter(context, commodityImages, firstName);
        viewHolder.orderShopRecyclerview.setAdapter(shopAdapter);

        // This gives three item-click cases: orderFrame "1" and cancelled, orderFrame "1" and not
        // cancelled, and any other orderFrame.
        if ("1".equals(orders.get(position).getOrderFrame())) {
            if ("订单取消".equals(statusStr)) {
                shopAdapter.setOnItemClickListener(
                        new AllOrderCanceledDetailsListener(this, position));
            } else {
                shopAdapter.setOnItemClickListener(
                        new AllOrderUnpaidDetailsListener(this, position));
            }
        } else {
            shopAdapter.setOnItemClickListener(
                    new AllOrderPaidDetailsListener(this, position));
        }
        return convertView;
    }

    /**
     * Holds the row's views; AllOrderAdapter$ViewHolder$$ViewBinder fills the fields when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
