/*
 * Lists paid shop orders held by the shared OrderManager. After binding views and preparing the
 * list it subscribes to order updates, then shows the cached paid result if one exists, or asks
 * the manager to load it with the refresh view as indicator. A type "2" update recomputes hasMore
 * and redraws from the manager's cache, and the empty-state view replaces the list when there are
 * no entries. No item action listener is attached to this adapter.
 */
package com.veltabex.minshengok.order.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.view.refresh.MSRefreshView;
import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.order.OrderManager;
import com.veltabex.minshengok.order.OrderUpdateListener;
import com.veltabex.minshengok.order.adapter.PayedAdapter;
import com.veltabex.minshengok.order.bean.OrderListPayedResult;
import com.veltabex.minshengok.order.bean.OrderListPayedResult.OrderSubDetailDtoAppListEntity;
import com.veltabex.minshengok.widget.LoadMoreFooterView;

import java.util.List;

public class PayedFragment extends BaseFragment implements OrderUpdateListener{

    @Bind(R.id.lv_my_shopping_order)
    ListView lvMyShoppingOrderPayed;
    @Bind(R.id.refresh_nopay)
    MSRefreshView refreshView;
    @Bind(R.id.tv_order_null_tip)
    TextView tvOrderNullTip;
    @Bind(R.id.btn_order_refresh)
    TextView btnOrderRefresh;
    @Bind(R.id.view_order_null)
    View rlOrderNull;
    Context context;
    LayoutInflater inflater;
    OrderManager orderManager;
    PayedAdapter adapter;
    LoadMoreFooterView footerView;
    boolean hasMore = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getActivity();
        inflater = LayoutInflater.from(context);
        setCustomLayout(R.layout.fragment_shop_order_item);
        // Binding happens after setCustomLayout so the annotated ids are present in getView().
        ButterKnife.bind(this, getView());
        initListView();
        orderManager = OrderManager.getInstance();
        // Subscribing first lets the load started below be reported back through onOrdersUpdated.
        orderManager.addListener(this);
        if (orderManager.getPayedResult() != null) {
            showOrderList(orderManager.getPayedResult().getOrderSubDetailDtoAppList());
        }
        else{
            orderManager.loadPayed(getActivity(), refreshView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible the fragment fetches only when the manager has no paid result
        // cached.
        if (!hidden) {
            if (orderManager.getPayedResult() == null) {
                orderManager.loadPayed(getActivity(), refreshView);
            }
        }
    }

    private void initListView() {
        footerView = new LoadMoreFooterView(getActivity());
        footerView.setVisibility(View.GONE);
        // Added hidden and before setAdapter; the false flag keeps the footer from being
        // selectable.
        lvMyShoppingOrderPayed.addFooterView(footerView, null, false);
        adapter = new PayedAdapter(context, null);
        lvMyShoppingOrderPayed.setAdapter(adapter);
        PayedFragmentScrollListener scrollListener = new PayedFragmentScrollListener(this);
        lvMyShoppingOrderPayed.setOnScrollListener(scrollListener);
        initRefresh();
    }

    private void initRefresh(){
        refreshView.setColorSchemeResources(R.color.red_ef544f);
        refreshView.setIRefreshListener(new PayedFragmentRefreshListener(this));
    }

    private void showOrderList(List<OrderSubDetailDtoAppListEntity> orders) {
        // With a null or empty list the adapter is left unchanged and only visibility flips to the
        // empty-state view.
        if (orders == null || orders.isEmpty()) {
            rlOrderNull.setVisibility(View.VISIBLE);
            lvMyShoppingOrderPayed.setVisibility(View.GONE);
        }
        else {
            rlOrderNull.setVisibility(View.GONE);
            lvMyShoppingOrderPayed.setVisibility(View.VISIBLE);
            adapter.setOrders(orders);
            // A new global layout listener is registered on each non-empty update.
            lvMyShoppingOrderPayed.getViewTreeObserver().addOnGlobalLayoutListener(new PayedFragmentLayoutListener(this));
        }
    }

    @Override
    public void onOrdersUpdated(String type, int action, Object data) {
        if (type.equals("2")) {
            OrderListPayedResult result = (OrderListPayedResult) data;
            // Entries received against the parsed count decide hasMore: 20 entries with a count of
            // "20" give false, 5 with "12" give true, and an unparseable count falls back to 0, so
            // hasMore is false.
            int size = result.getOrderSubDetailDtoAppList() != null ? result.getOrderSubDetailDtoAppList().size() : 0;
            int total = 0;
            try {
                total = Integer.parseInt(result.getOrderCount());
            }
            catch (Exception e) {
                // an unreadable count is treated as 0
            }
            if (size < total) {
                hasMore = true;
            }
            else {
                hasMore = false;
            }
            // Redraws from orderManager.getPayedResult() rather than from data, so that cached
            // result must be set when this is called.
            showOrderList(orderManager.getPayedResult().getOrderSubDetailDtoAppList());
        }
    }


    @OnClick(R.id.btn_order_refresh)
    void refresh(){
        // Bound to the refresh button; it reloads paid orders with refreshView as the indicator.
        orderManager.reloadPayed(refreshView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orderManager.removeListener(this);
    }

}
