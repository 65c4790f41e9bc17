/*
 * Hosts the shop-order screen: four tabs above a content frame, each tab showing one child list
 * fragment and a label with its order count. Selecting a tab swaps the visible child fragment and
 * slides the cursor. The counts arrive through OrderUpdateListener callbacks after loadOrderCounts
 * asks OrderManager for all four lists, and an OrderModule event from EventManager reloads all
 * four. onViewCreated must run loadOrderCounts before registering for events, since the event
 * handler uses orderManager, which loadOrderCounts sets.
 */
package com.veltabex.minshengok.order.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.LoadingDialog;
import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.order.OrderManager;
import com.veltabex.minshengok.order.OrderModule;
import com.veltabex.minshengok.order.OrderUpdateListener;
import com.veltabex.minshengok.order.bean.OrderListAllResult;
import com.veltabex.minshengok.order.bean.OrderListCancelResult;
import com.veltabex.minshengok.order.bean.OrderListNoPayResult;
import com.veltabex.minshengok.order.bean.OrderListPayedResult;

public class ShopOrderFragment extends BaseFragment implements OrderUpdateListener{

    @Bind(R.id.tv_shopping_order_obligation)
    TextView tvShoppingOrderObligation;
    @Bind(R.id.tv_shopping_order_pay)
    TextView tvShoppingOrderPay;
    @Bind(R.id.tv_shopping_order_cancel)
    TextView tvShoppingOrderCancel;
    @Bind(R.id.tv_shopping_order_all)
    TextView tvShoppingOrderAll;
    @Bind(R.id.tab_cursor)
    View tabCursor;
    Context context;
    OrderManager orderManager;
    /**
     * Child fragment tags are the tab resource ids as strings, so showTab can find a fragment it
     * added earlier and reuse it instead of creating another.
     */
    private static final String obligationTag = String.valueOf(R.id.tv_shopping_order_obligation);
    private static final String payTag = String.valueOf(R.id.tv_shopping_order_pay);
    private static final String cancelTag = String.valueOf(R.id.tv_shopping_order_cancel);
    private static final String allTag = String.valueOf(R.id.tv_shopping_order_all);
    private LayoutInflater inflater;
    private FragmentManager fragmentManager;
    /**
     * selectedTab and currentFragment track the tab and child shown now; both are null until the
     * first selectTab call.
     */
    private View selectedTab = null;
    private Fragment currentFragment = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getActivity();
        inflater = LayoutInflater.from(context);
        setCustomLayout(R.layout.fragment_shop_order);
        ButterKnife.bind(this, getView());
        fragmentManager = getFragmentManager();
        // Selecting the unpaid tab first adds NoPayFragment; with selectedTab still null, no
        // cursor animation runs.
        selectTab(tvShoppingOrderObligation);
        loadOrderCounts();
        EventManager.getInstance().register(this);

    }

    private void loadOrderCounts() {
        orderManager = OrderManager.getInstance();
        orderManager.addListener(this);
        LoadingDialog loading = new LoadingDialog(getActivity());
        // One loading dialog is shared by all four requests, and the listener is added before them
        // so their results can reach onOrdersUpdated.
        orderManager.loadNoPay(getActivity(), loading);
        orderManager.loadPayed(getActivity(), loading);
        orderManager.loadCancelled(getActivity(), loading);
        orderManager.loadAll(getActivity(), loading);
    }

    private void showTab(View view) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding the previous child rather than removing it keeps its views and list state for
        // when its tab is chosen again.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // For each tab the child is looked up by tag; when absent it is created and added to
        // fl_content_shop, otherwise the hidden instance is shown. An id outside the four cases
        // leaves only the hide in the transaction.
        switch (view.getId()) {
            case R.id.tv_shopping_order_obligation:
                Fragment obligationFragment = fragmentManager.findFragmentByTag(obligationTag);
                if (obligationFragment == null) {
                    obligationFragment = new NoPayFragment();
                    transaction.add(R.id.fl_content_shop, obligationFragment, obligationTag);
                }
                else {
                    transaction.show(obligationFragment);
                }
                currentFragment = obligationFragment;
                break;
            case R.id.tv_shopping_order_pay:
                Fragment payFragment = fragmentManager.findFragmentByTag(payTag);
                if(payFragment == null) {
                    payFragment = new PayedFragment();
                    transaction.add(R.id.fl_content_shop, payFragment, payTag);
                }
                else {
                    transaction.show(payFragment);
                }
                currentFragment = payFragment;
                break;
            case R.id.tv_shopping_order_cancel:
                Fragment cancelFragment = fragmentManager.findFragmentByTag(cancelTag);
                if (cancelFragment == null) {
                    cancelFragment = new CancelFragment();
                    transaction.add(R.id.fl_content_shop, cancelFragment, cancelTag);
                }
                else {
                    transaction.show(cancelFragment);
                }
                currentFragment = cancelFragment;
                break;
            case R.id.tv_shopping_order_all:
                Fragment allFragment = fragmentManager.findFragmentByTag(allTag);
                if (allFragment == null) {
                    allFragment = new AllOrderFragment();
                    transaction.add(R.id.fl_content_shop, allFragment, allTag);
                }
                else {
                    transaction.show(allFragment);
                }
                currentFragment = allFragment;
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though the change is then not part of that saved state.
        transaction.commitAllowingStateLoss();
    }

    private void setCancelCount(String count) {
        // TextUtils.isEmpty covers both null and an empty string, so a missing count shows as 0 in
        // the label.
        if (TextUtils.isEmpty(count)) {
            tvShoppingOrderCancel.setText("已取消(0)");
        }
        else {
            tvShoppingOrderCancel.setText("已取消(" + count + ")");
        }
    }

    private void setPayedCount(String count) {
        if (TextUtils.isEmpty(count)) {
            tvShoppingOrderPay.setText("已支付(0)");
        }
        else {
            tvShoppingOrderPay.setText("已支付(" + count + ")");
        }
    }

    private void setObligationCount(String count) {
        if (TextUtils.isEmpty(count)) {
            tvShoppingOrderObligation.setText("未支付(0)");
        }
        else {
            tvShoppingOrderObligation.setText("未支付(" + count + ")");
        }
    }

    private void setAllCount(String count) {
        if (TextUtils.isEmpty(count)) {
            tvShoppingOrderAll.setText("全部(0)");
        }
        else {
            tvShoppingOrderAll.setText("全部(" + count + ")");
        }
    }

    @OnClick({ R.id.tv_shopping_order_obligation, R.id.tv_shopping_order_pay, R.id.tv_shopping_order_cancel,
               R.id.tv_shopping_order_all })
    public void selectTab(View view) {
        // Tapping the tab that is already selected does nothing. Otherwise the new tab is marked
        // selected before the old one is cleared, and the cursor moves only when there was a
        // previous tab.
        if (selectedTab != view) {
            view.setSelected(true);
            if (selectedTab != null) {
                selectedTab.setSelected(false);
                // The tabs' left edges give the cursor's travel; for example, moving from a tab at
                // 0 to one at 270 pixels slides it 270 pixels.
                animateCursor(selectedTab.getLeft(), view.getLeft());
            }
            selectedTab = view;
            showTab(selectedTab);
        }
    }

    private void animateCursor(int fromX, int toX) {
        if (fromX != toX) {
            // The x values are offsets from the cursor's laid-out position, and setFillAfter keeps
            // it at the end after the 100 ms slide; equal positions skip the animation.
            TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
            animation.setDuration(100);
            animation.setFillAfter(true);
            tabCursor.startAnimation(animation);
        }
    }

    @Override
    public void onOrdersUpdated(String type, int action, Object data) {
        // Type codes map to result classes by cast: "1" unpaid, "2" paid, "3" cancelled, "0" all;
        // data of another class than its type expects throws ClassCastException.
        if (type.equals("1")) {
            setObligationCount(((OrderListNoPayResult) data).getOrderCount());
        }
        else if (type.equals("2")) {
            setPayedCount(((OrderListPayedResult) data).getOrderCount());
        }
        else if (type.equals("3")) {
            setCancelCount(((OrderListCancelResult) data).getOrderCount());
        }
        else if(type.equals("0")){
            setAllCount(((OrderListAllResult) data).getOrderCount());
        }
    }

    /**
     * Handler for OrderModule events from EventManager; it reloads all four lists with one shared
     * loading dialog.
     */
    public void onEventMainThread(OrderModule order) {
        LoadingDialog loading = new LoadingDialog(getActivity());
        orderManager.reloadAll(loading);
        orderManager.reloadNoPay(loading);
        orderManager.reloadPayed(loading);
        orderManager.reloadCancelled(loading);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both removals pair with the registrations made in onViewCreated and loadOrderCounts, so
        // a destroyed view no longer gets callbacks.
        orderManager.removeListener(this);
        EventManager.getInstance().unregister(this);
    }
}
