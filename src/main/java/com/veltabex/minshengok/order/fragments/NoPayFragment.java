/*
 * Lists unpaid shop orders from the shared OrderManager. On view creation it binds views, prepares
 * the list, registers for order updates, then either shows the cached unpaid result or asks the
 * manager to load it with the refresh view as progress indicator. Updates of type "1" recompute
 * whether more entries exist and redraw the list, and a null or empty list swaps in the
 * empty-state view. The listener added in onViewCreated is removed in onDestroyView.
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
import com.veltabex.minshengok.order.adapter.NoPayAdapter;
import com.veltabex.minshengok.order.bean.OrderListNoPayResult;
import com.veltabex.minshengok.order.bean.OrderMainDtoAppListEntity;
import com.veltabex.minshengok.widget.LoadMoreFooterView;

import java.util.List;

public class NoPayFragment extends BaseFragment implements OrderUpdateListener{

    @Bind(R.id.lv_my_shopping_order)
    ListView lvMyShoppingOrderNopay;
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
    NoPayAdapter adapter;
    LoadMoreFooterView footerView;
    boolean hasMore = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getActivity();
        inflater = LayoutInflater.from(context);
        // The custom layout must be set before binding, since ButterKnife.bind looks up the
        // annotated ids in getView().
        setCustomLayout(R.layout.fragment_shop_order_item);
        ButterKnife.bind(this,getView());
        initListView();
        orderManager = OrderManager.getInstance();
        // Registering before any load request lets the result of the load below reach
        // onOrdersUpdated.
        orderManager.addListener(this);
        if (orderManager.getNoPayResult() != null) {
            showOrderList(orderManager.getNoPayResult().getOrderMainDtoAppList());
        }
        else{
            orderManager.loadNoPay(getActivity(), refreshView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (orderManager.getNoPayResult() == null) {
                orderManager.loadNoPay(getActivity(), refreshView);
            }
        }
    }

    private void initListView(){

        footerView = new LoadMoreFooterView(getActivity());
        footerView.setVisibility(View.GONE);
        // The footer starts hidden, is added as non-selectable, and is added before setAdapter,
        // which older Android versions require.
        lvMyShoppingOrderNopay.addFooterView(footerView,null,false);
        // The adapter starts with no orders; showOrderList supplies them later.
        adapter = new NoPayAdapter(context,null);
        lvMyShoppingOrderNopay.setAdapter(adapter);
        NoPayFragmentScrollListener scrollListener = new NoPayFragmentScrollListener(this);
        lvMyShoppingOrderNopay.setOnScrollListener(scrollListener);
        initRefresh();
    }

    private void initRefresh(){
        refreshView.setColorSchemeResources(R.color.red_ef544f);
        refreshView.setIRefreshListener(new NoPayFragmentRefreshListener(this));
    }

    private void showOrderList(List<OrderMainDtoAppListEntity> orders){
        // Null and empty are treated alike: the empty-state view replaces the list and the adapter
        // keeps whatever orders it had before.
        if (orders == null || orders.isEmpty()) {
            rlOrderNull.setVisibility(View.VISIBLE);
            lvMyShoppingOrderNopay.setVisibility(View.GONE);
        }
        else {
            rlOrderNull.setVisibility(View.GONE);
            lvMyShoppingOrderNopay.setVisibility(View.VISIBLE);
            adapter.setOrders(orders);
            lvMyShoppingOrderNopay.getViewTreeObserver().addOnGlobalLayoutListener(new NoPayFragmentLayoutListener(this));
            adapter.setOnOrderActionListener(new NoPayFragmentItemListener(this));
        }
    }

    @Override
    public void onOrdersUpdated(String type, int action, Object data) {
        // Only type "1", the unpaid list, is handled here; other types are ignored.
        if (type.equals("1")) {
            OrderListNoPayResult result = (OrderListNoPayResult) data;
            // hasMore compares entries received with the reported count: 10 entries and a count of
            // "25" give true, while a count of 10 or less, or one that fails to parse and stays 0,
            // gives false.
            int size = result.getOrderMainDtoAppList() != null ? result.getOrderMainDtoAppList().size() : 0;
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
            // The list shown comes from the manager's cached result, not from data, so that cache
            // must be set when this runs.
            showOrderList(orderManager.getNoPayResult().getOrderMainDtoAppList());
        }
    }

    @OnClick(R.id.btn_order_refresh)
    void refresh(){
        orderManager.reloadNoPay(refreshView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orderManager.removeListener(this);
    }
}
