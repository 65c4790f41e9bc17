/*
 * Shows the user's full order list from the shared OrderManager singleton and keeps it current
 * through the OrderUpdateListener callback. On view creation it binds views, sets up the list,
 * footer and refresh control, and registers with the manager. It then either shows the cached
 * all-orders result or asks the manager to load it. Updates tagged "0" recompute hasMore from the
 * reported count and redraw the list; the refresh button calls reloadAll, and the listener is
 * removed when the view is destroyed.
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
import com.veltabex.minshengok.order.adapter.AllOrderAdapter;
import com.veltabex.minshengok.order.bean.OrderListAllResult;
import com.veltabex.minshengok.widget.LoadMoreFooterView;

import java.util.List;

public class AllOrderFragment extends BaseFragment implements OrderUpdateListener {

    @Bind(R.id.tv_order_null_tip)
    TextView tvOrderNullTip;
    @Bind(R.id.btn_order_refresh)
    TextView btnOrderRefresh;
    @Bind(R.id.view_order_null)
    View rlOrderNull;

    @Bind(R.id.refresh_nopay)
    MSRefreshView refreshView;

    @Bind(R.id.lv_my_shopping_order)
    ListView lvMyShoppingOrderAll;

    LoadMoreFooterView footerView;

    /**
     * True while the last update held fewer entries than its reported orderCount. It starts true
     * before any data arrives.
     */
    boolean hasMore = true;

    AllOrderAdapter adapter;

    Context context;
    LayoutInflater inflater;

    OrderManager orderManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        inflater = LayoutInflater.from(context);
        setCustomLayout(R.layout.fragment_shop_order_item);
        // Binding must come before setupListView, which uses the bound list and refresh views.
        ButterKnife.bind(this, getView());
        setupListView();
        orderManager = OrderManager.getInstance();
        // Registering before the load starts lets onOrdersUpdated receive the update for that
        // load.
        orderManager.addListener(this);
        if(orderManager.getAllResult()==null){
            orderManager.loadAll(getActivity(),refreshView);
        }else {
            showOrders(orderManager.getAllResult().getUserOrderAppList());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches only when the fragment becomes visible and no all-orders result is cached; an
        // existing result is not refreshed here.
        if(!hidden && orderManager.getAllResult()==null){
            orderManager.loadAll(getActivity(),refreshView);
        }
    }

    private void setupListView(){
        footerView = new LoadMoreFooterView(getActivity());
        footerView.setVisibility(View.GONE);
        // The footer is added before setAdapter, which older ListView versions require; the false
        // argument keeps it from being selectable.
        lvMyShoppingOrderAll.addFooterView(footerView, null, false);

        adapter = new AllOrderAdapter(context,null);
        lvMyShoppingOrderAll.setAdapter(adapter);

        AbsListView.OnScrollListener listener=new AllOrderScrollListener(this);

        lvMyShoppingOrderAll.setOnScrollListener(listener);

        setupRefresh();
    }

    private void setupRefresh(){
        refreshView.setColorSchemeResources(R.color.red_ef544f);

        refreshView.setIRefreshListener(new AllOrderRefreshListener2(this));
    }

    private void showOrders(List<OrderListAllResult.UserOrderAppListEntity> list){
        // On null or empty input the adapter is left untouched, and the empty view replaces the
        // list.
        if(list==null || list.isEmpty()){
            rlOrderNull.setVisibility(View.VISIBLE);
            lvMyShoppingOrderAll.setVisibility(View.GONE);
            return;
        }
        rlOrderNull.setVisibility(View.GONE);
        lvMyShoppingOrderAll.setVisibility(View.VISIBLE);

        adapter.setOrders(list);

        ViewTreeObserver vto = lvMyShoppingOrderAll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new AllOrderLayoutListener(this));

        adapter.setListener(new AllOrderCancelCallback(this));
    }

    @Override
    public void onOrdersUpdated(String tag, int error, Object response) {
        if(tag.equals("0")){
            OrderListAllResult orderListAllResult = (OrderListAllResult) response;
            // Example: 10 rows with orderCount "25" gives hasMore true. A count of "25" with 25
            // rows gives false, and so does an unparsable count that leaves total at 0.
            int size = orderListAllResult.getUserOrderAppList() != null ? orderListAllResult.getUserOrderAppList().size() : 0;
            int total = 0;
            try{
                total = Integer.parseInt(orderListAllResult.getOrderCount());
            }catch (Exception e){

            }
            if(size<total){
                hasMore=true;
            }else {
                hasMore=false;
            }
            // Rows are taken from the manager's stored result rather than from response, which is
            // read only for the count.
            showOrders(orderManager.getAllResult().getUserOrderAppList());
        }
    }

    @OnClick(R.id.btn_order_refresh)
    void refresh(){
        orderManager.reloadAll(refreshView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the manager from calling back into a fragment whose views are gone.
        orderManager.removeListener(this);
    }
}
