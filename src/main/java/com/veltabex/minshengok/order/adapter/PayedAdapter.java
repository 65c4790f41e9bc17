/*
 * Feeds an AdapterView list of paid sub-orders. getView inflates or reuses a row and fills in its
 * sub-order number, status and formatted paid total. It also puts a horizontal RecyclerView of
 * commodity images in the row through ShopImageAdapter. Tapping an image goes through
 * PayedDetailsListener, which reads the same orders list by row position, so that listener depends
 * on this adapter's context and orders.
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
import com.veltabex.minshengok.order.bean.OrderListPayedResult.OrderSubDetailDtoAppListEntity;
import com.veltabex.minshengok.order.bean.OrderListPayedResult.OrderSubDetailDtoAppListEntity.OrderCommodityAppListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :已支付订单列表适配器
 */
public class PayedAdapter extends BaseAdapter {
    Context context;
    /**
     * May be null after construction or setOrders; getCount then reports zero.
     */
    List<OrderSubDetailDtoAppListEntity> orders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Holds the holder of whichever row was bound last, because getView reassigns it on every
     * call.
     */
    ViewHolder viewHolder;
    private ShopImageAdapter shopAdapter;
    private ArrayList<String> imageUrls;

    /**
     * The given list is stored as is and replaces the default empty list.
     */
    public PayedAdapter(Context context, ArrayList<OrderSubDetailDtoAppListEntity> orders) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orders = orders;

    }

    /**
     * Swaps in a new list and asks attached views to redraw. Null is allowed.
     */
    public void setOrders(List<OrderSubDetailDtoAppListEntity> orders) {
        this.orders = orders;
        notifyDataSetChanged();

    }


    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();

    }

    public OrderSubDetailDtoAppListEntity getOrder(int position) {
        // A null list gives null. An index outside the list throws, as List.get does.
        return orders == null ? null : orders.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getOrder(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled row keeps its holder in the tag, so inflating and view lookup happen only for
        // new rows.
        if (view == null) {
            view = inflater.inflate(R.layout.item_order_shop_lv, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (orders == null || orders.size() == 0) {
            // With an empty or null list, null is returned instead of a row.
            view = null;
        } else {

            // The cancel and unpaid sections are hidden on every bind, so paid rows do not show
            // them.
            viewHolder.cancelSubLl.setVisibility(View.GONE);
            viewHolder.llNoPay.setVisibility(View.GONE);
            viewHolder.tvOrderNumber.setText(orders.get(position).getOrderSubNo());
            viewHolder.tvOrderStatus.setText(orders.get(position).getOrderStatusName());
            viewHolder.tvPayTrue.setText(MoneyFormat.formatMoney(orders.get(position).getPayTotalAmount()));
            // A new list is made for each call, so each row's ShopImageAdapter keeps its own URLs
            // even though the field is overwritten.
            imageUrls = new ArrayList<>();
            List<OrderCommodityAppListEntity> orderCommodityAppList = orders.get(position).getOrderCommodityAppList();
            // A null commodity list leaves imageUrls empty. The product name passed below is then
            // the empty string, and get(0) is never reached.
            for (int i = 0; orderCommodityAppList != null && i < orderCommodityAppList.size(); i++) {
                imageUrls.add(orderCommodityAppList.get(i).getCommodityImage());
            }
            // A new horizontal layout manager and ShopImageAdapter are created every time the row
            // is bound.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            //设置RecyclerView 布局方式为横向布局
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //应用RecyclerView 布局方式
            viewHolder.orderShopRecyclerview.setLayoutManager(linearLayoutManager);
            //给RecyclerView 添加适配器
            shopAdapter = new ShopImageAdapter(context, imageUrls, imageUrls.isEmpty() ? "" : orderCommodityAppList.get(0).getCommodityName());
            viewHolder.orderShopRecyclerview.setAdapter(shopAdapter);
            // The listener captures this row's position, so any image opens this sub-order.
            shopAdapter.setOnItemClickListener(new PayedDetailsListener(this,position));


        }
        return view;

    }

    static class ViewHolder {
        @Bind(R.id.tv_order_number) TextView tvOrderNumber;
        @Bind(R.id.tv_order_status) TextView tvOrderStatus;
        @Bind(R.id.order_shop_recyclerview) RecyclerView orderShopRecyclerview;
        @Bind(R.id.btn_order_cancel) TextView btnOrderCancel;
        @Bind(R.id.btn_pay_now) AlphaButton btnPayNow;
        @Bind(R.id.ll_no_pay) LinearLayout llNoPay;
        @Bind(R.id.tv_pay_true) TextView tvPayTrue;
        @Bind(R.id.cancelsub_ll) LinearLayout cancelSubLl;

        ViewHolder(View view) {
             ButterKnife.bind(this, view);
        }
    }
}
