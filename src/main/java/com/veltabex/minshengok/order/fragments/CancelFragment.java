/*
 * Shows the cancelled orders held by the shared OrderManager singleton and redraws them when the
 * manager reports an update tagged "3". On view creation it binds views, prepares the list, hidden
 * footer and refresh control, and registers as a listener. It then either renders the cached
 * cancelled result or asks the manager to load one. Showing a list switches between the list and
 * an empty-state view; the refresh button calls reloadCancelled, and the listener is dropped when
 * the view is destroyed.
 */
package com.veltabex.minshengok.order.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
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
import com.veltabex.minshengok.order.adapter.CancelAdapter;
import com.veltabex.minshengok.order.bean.OrderListCancelResult;
import com.veltabex.minshengok.order.bean.OrderListCancelResult.OrderMainDtoAppListEntity;
import com.veltabex.minshengok.widget.LoadMoreFooterView;

import java.util.List;

public class CancelFragment extends BaseFragment implements OrderUpdateListener {


    @Bind(R.id.tv_order_null_tip)
    TextView tvOrderNullTip;
    @Bind(R.id.btn_order_refresh)
    TextView btnOrderRefresh;
    @Bind(R.id.view_order_null)
    View rlOrderNull;

    @Bind(R.id.refresh_nopay)
    MSRefreshView refreshView;

    @Bind(R.id.lv_my_shopping_order)
    ListView lvMyShoppingOrderCancel;

    LoadMoreFooterView footerView;

    /**
     * Set on each tag "3" update to whether fewer rows arrived than orderCount reports.
     */
    boolean hasMore = true;

    CancelAdapter adapter;

    Context context;
    LayoutInflater inflater;

    OrderManager orderManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        inflater = LayoutInflater.from(context);
        setCustomLayout(R.layout.fragment_shop_order_item);
        ButterKnife.bind(this, getView());
        setupListView();
        orderManager = OrderManager.getInstance();
        // Registered before loadCancelled so onOrdersUpdated can receive that load's result.
        orderManager.addListener(this);
        if (orderManager.getCancelledResult() == null) {
            orderManager.loadCancelled(getActivity(), refreshView);
        } else {
            showOrders(orderManager.getCancelledResult().getOrderMainDtoAppList());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Loads only when the fragment becomes visible with nothing cached, so switching back to
        // it does not refetch existing data.
        if (!hidden && orderManager.getCancelledResult() == null) {
            orderManager.loadCancelled(getActivity(), refreshView);
        }
    }

    private void setupListView() {
        footerView = new LoadMoreFooterView(getActivity());
        footerView.setVisibility(View.GONE);
        // The footer goes in before setAdapter, as older ListView versions require; it starts
        // hidden and is not selectable.
        lvMyShoppingOrderCancel.addFooterView(footerView, null, false);

        // The adapter starts with a null list and is filled by showOrders.
        adapter = new CancelAdapter(context, null);
        lvMyShoppingOrderCancel.setAdapter(adapter);

        AbsListView.OnScrollListener listener = new CancelFragmentScrollListener(this);

        lvMyShoppingOrderCancel.setOnScrollListener(listener);

        setupRefresh();
    }

    private void setupRefresh() {
        refreshView.setColorSchemeResources(R.color.red_ef544f);

        refreshView.setIRefreshListener(new CancelFragmentRefreshListener(this));
    }

    private void showOrders(List<OrderMainDtoAppListEntity> list) {
        // Null or empty input shows the empty view and returns before setOrders, so the adapter
        // keeps whatever rows it already had.
        if (list == null || list.isEmpty()) {
            rlOrderNull.setVisibility(View.VISIBLE);
            lvMyShoppingOrderCancel.setVisibility(View.GONE);
            return;
        }
        rlOrderNull.setVisibility(View.GONE);
        lvMyShoppingOrderCancel.setVisibility(View.VISIBLE);

        adapter.setOrders(list);

        ViewTreeObserver vto = lvMyShoppingOrderCancel.getViewTreeObserver();
        // Unlike AllOrderFragment, this method sets no cancel callback on the adapter.
        vto.addOnGlobalLayoutListener(new CancelFragmentLayoutListener(this));
    }

    @Override
    public void onOrdersUpdated(String tag, int error, Object response) {
        if (tag.equals("3")) {
            // The cast assumes tag "3" always carries an OrderListCancelResult; any other type
            // throws ClassCastException here.
            OrderListCancelResult orderListCancelResult = (OrderListCancelResult) response;
            int size = orderListCancelResult.getOrderMainDtoAppList() != null ? orderListCancelResult.getOrderMainDtoAppList().size() : 0;
            int total = 0;
            try {
                // A null or non-numeric count throws inside parseInt and leaves total at 0, so
                // hasMore ends false. For example, 4 rows with orderCount "12" gives true.
                total = Integer.parseInt(orderListCancelResult.getOrderCount());
            } catch (Exception e) {

            }
            if (size < total) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            // The rows come from the manager's stored result, not from response.
            showOrders(orderManager.getCancelledResult().getOrderMainDtoAppList());
        }
    }

    @OnClick(R.id.btn_order_refresh)
    void refresh() {
        orderManager.reloadCancelled(refreshView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orderManager.removeListener(this);
    }


}
