/*
 * List adapter for cancelled orders. Each row shows the order number, the status text in grey, the
 * amount and a horizontal strip of commodity images, and the pay/cancel bar is always hidden. Rows
 * are reused through the ViewHolder tag. Each bind builds a new ShopImageAdapter whose item click
 * goes to CancelAdapterDetailsListener with this adapter and the row position.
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
import com.veltabex.minshengok.order.bean.OrderListCancelResult.OrderMainDtoAppListEntity;
import com.veltabex.minshengok.order.bean.OrderListCancelResult.OrderMainDtoAppListEntity.OrderCommodityAppListEntity;

import java.util.ArrayList;
import java.util.List;

public class CancelAdapter extends BaseAdapter {
    ViewHolder viewHolder;
    List<OrderMainDtoAppListEntity> orders = new ArrayList<>();
    Context context;
    private LayoutInflater inflater;
    private ShopImageAdapter shopAdapter;
    private ArrayList<String> commodityImages;

    public CancelAdapter(Context context, ArrayList<OrderMainDtoAppListEntity> orders) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orders = orders;
    }

    /**
     * Keeps the caller's list reference and redraws the list; null gives zero rows through
     * getCount.
     */
    public void setOrders(List<OrderMainDtoAppListEntity> orders) {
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
     * Returns null when no list is set; a position outside the list range makes List.get throw.
     */
    public OrderMainDtoAppListEntity getOrder(int position) {
        return orders == null ? null : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied.
            convertView = inflater.inflate(R.layout.item_order_shop_lv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (orders == null || orders.size() == 0) {
            return null;
        }

        // Hidden on every bind, so the pay and cancel buttons get no listeners in this adapter.
        viewHolder.llNoPay.setVisibility(View.GONE);
        viewHolder.tvOrderNumber.setText(orders.get(position).getOrderNo());
        viewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.black_555555));
        // The status comes from getStatus(), while AllOrderAdapter uses getOrderStatus().
        viewHolder.tvOrderStatus.setText(OrderUtils.getStatusText(orders.get(position).getStatus()));
        viewHolder.tvPayTrue.setText(MoneyFormat.formatMoney(orders.get(position).getOrderAmount()));
        commodityImages = new ArrayList<>();
        List<OrderCommodityAppListEntity> commodityAppList
                = orders.get(position).getOrderCommodityAppList();
        // Expects a non-null commodity list for every order.
        for (int i = 0; i < commodityAppList.size(); i++) {
            commodityImages.add(commodityAppList.get(i).getCommodityImage());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.orderShopRecyclerview.setLayoutManager(linearLayoutManager);
        // Expects at least one commodity per order, since get(0) throws IndexOutOfBoundsException
        // on an empty list.
        String firstName = orders.get(position).getOrderCommodityAppList().get(0).getCommodityName();
        shopAdapter = new ShopImageAdapter(context, commodityImages, firstName);
        viewHolder.orderShopRecyclerview.setAdapter(shopAdapter);

        // Set again on each bind so the click carries this row's position rather than that of a
        // recycled row.
        shopAdapter.setOnItemClickListener(
                new CancelAdapterDetailsListener(this,position));

        return convertView;
    }

    /**
     * The binder fills these fields from the row layout when ButterKnife.bind runs in the
     * constructor.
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
