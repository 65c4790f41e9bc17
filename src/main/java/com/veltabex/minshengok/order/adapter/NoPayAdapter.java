/*
 * Shows a list of unpaid orders, one row per order with its number, status, formatted amount,
 * cancel and pay buttons, and a horizontal strip of commodity images. The order list comes from
 * the constructor or from setOrders, which also asks the attached list view to redraw. getCount,
 * getOrder and getView all read that same list and treat null as empty. getView reuses rows
 * through a ViewHolder kept in the row's tag, and for each row it builds a new ShopImageAdapter
 * from that order's commodities. Clicks on cancel, pay and the image strip go to listener objects
 * that receive this adapter and the row position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.order.OrderUtils;
import com.veltabex.minshengok.order.bean.OrderCommodityAppListEntity;
import com.veltabex.minshengok.order.bean.OrderMainDtoAppListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：未支付订单的适配器
 */
public class NoPayAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;

    /**
     * Holds the holder of the row most recently handled in getView. It is overwritten on every
     * call, so it describes the current row only within that call.
     */
    ViewHolder viewHolder;
    List<OrderMainDtoAppListEntity> orders = new ArrayList<>();
    private ShopImageAdapter shopAdapter;
    private ArrayList<String> imageUrls;
    /**
     * Set through setOnOrderActionListener and null until then.
     */
    private OrderItemMarker listener;

    /**
     * Stores the given reference without copying, so later changes to the caller's list are seen
     * here. notifyDataSetChanged makes the attached list view request its rows again.
     */
    public void setOrders(List<OrderMainDtoAppListEntity> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    public void setOnOrderActionListener(OrderItemMarker listener) {
        this.listener = listener;
    }

    public NoPayAdapter(Context context, ArrayList<OrderMainDtoAppListEntity> orderList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.orders = orderList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view shows nothing instead of failing.
        return orders == null ? 0 : orders.size();
    }

    public OrderMainDtoAppListEntity getOrder(int position) {
        // Returns null only when the list itself is null. A position outside the list still throws
        // from List.get.
        return orders == null ? null : orders.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the same order can get a different id after setOrders
        // changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row. A new row is inflated, its holder is
        // bound, and the holder is stored as the tag so the else branch can recover it later.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_shop_lv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (orders != null && orders.size() != 0) {
            viewHolder.tvOrderNumber.setText(orders.get(position).getOrderNo());
            viewHolder.tvOrderStatus.setText(OrderUtils.getStatusText(orders.get(position).getStatus()));
            // Concatenating "" turns whatever formatMoney returns into a String for setText.
            viewHolder.tvPayTrue.setText(MoneyFormat.formatMoney(orders.get(position).getOrderAmount()) + "");
            // Both branches are needed because rows are reused. Without the GONE branch, a
            // recycled row could keep a visible cancel button from an earlier order that allowed
            // cancelling.
            if (orders.get(position).isCancelEnable()) {
                viewHolder.btnOrderCancel.setVisibility(View.VISIBLE);
                viewHolder.btnOrderCancel.setOnClickListener(new NoPayCancelClickListener(this, position));
            } else {
                viewHolder.btnOrderCancel.setVisibility(View.GONE);
            }
            // The pay listener is replaced on every bind, so a recycled row reports its current
            // position and not the one it had before.
            viewHolder.btnPayNow.setOnClickListener(new NoPayPayClickListener(this, position));

            // A fresh URL list is built per row, where entry i is the image of commodity i. For
            // example, an order with three commodities yields three URLs in the same order.
            imageUrls = new ArrayList<>();
            List<OrderCommodityAppListEntity> orderCommodityAppList = orders.get(position).getOrderCommodityAppList();
            for (int i = 0; i < orderCommodityAppList.size(); i++) {
                imageUrls.add(orderCommodityAppList.get(i).getCommodityImage());
            }

            // The horizontal orientation lays the commodity images out side by side in a single
            // scrolling line.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.orderShopRecyclerview.setLayoutManager(linearLayoutManager);
            // The image adapter gets every image URL but only the first commodity's name.
            shopAdapter = new ShopImageAdapter(context, imageUrls, orders.get(position).getOrderCommodityAppList().get(0).getCommodityName());
            viewHolder.orderShopRecyclerview.setAdapter(shopAdapter);

            // The detail listener is attached to the adapter just created for this row and carries
            // the row position.
            shopAdapter.setOnItemClickListener(new NoPayDetailsListener(this, position));
        } else {
            convertView = null;
        }
        return convertView;
    }

    /**
     * 描述：未支付的ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.order_shop_recyclerview)
        RecyclerView orderShopRecyclerview;
        @Bind(R.id.ll_recyclerView)
        RelativeLayout llRecyclerView;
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
