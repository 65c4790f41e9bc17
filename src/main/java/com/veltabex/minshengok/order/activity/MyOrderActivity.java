/*
 * Shows orders under two tabs, shopping and service, each backed by a fragment placed in
 * fl_content. Clicks on the tab containers call selectTab. selectTab moves the selected state to
 * the new container and its icon, records the tab's id in selectedTabId, and calls switchFragment.
 * switchFragment hides currentFragment and shows the tab's fragment, creating it and adding it
 * under its tag on first use. Fragments are looked up by tag rather than kept in fields, so ones
 * restored after recreation are reused.
 */
package com.veltabex.minshengok.order.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.order.OrderManager;
import com.veltabex.minshengok.order.fragments.ServiceOrderFragment;
import com.veltabex.minshengok.order.fragments.ShopOrderFragment;

public class MyOrderActivity extends BaseActivity {
    /**
     * Each tag is the decimal text of its tab's view id, which ties every tab to exactly one
     * fragment that findFragmentByTag can recover.
     */
    private static final String shoppingTag = String.valueOf(R.id.ll_order_shopping);
    private static final String serviceTag = String.valueOf(R.id.ll_order_service);
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.iv_order_shopping)
    ImageView ivOrderShopping;
    @Bind(R.id.tv_shopping_order)
    TextView tvShoppingOrder;
    @Bind(R.id.iv_order_service)
    ImageView ivOrderService;
    @Bind(R.id.tv_service_order)
    TextView tvServiceOrder;
    @Bind(R.id.ll_order_shopping)
    LinearLayout llOrderShopping;
    @Bind(R.id.ll_order_service)
    LinearLayout llOrderService;
    /**
     * -1 is View.NO_ID, for which findViewById returns null, so the first selectTab sees no
     * previous tab to deselect.
     */
    private int selectedTabId = -1;
    private Fragment currentFragment = null;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setTitleText("我的订单");
        ButterKnife.bind(this);
        initTabs();
    }

    private void initTabs() {
        fragmentManager = getFragmentManager();
        // A service fragment restored after recreation is hidden by the first switch.
        currentFragment = fragmentManager.findFragmentByTag(serviceTag);
        // Selecting shopping at start sets the shopping tab's selected state and adds or shows its
        // fragment.
        selectTab(llOrderShopping);
    }

    private void selectTab(View tab) {
        View lastTab = findTabView(selectedTabId);
        // A null tab, or a click on the tab that is already selected, does nothing, so repeated
        // clicks start no transaction.
        if (tab == null || tab == lastTab) {
            return;
        }
        if (lastTab != null) {
            lastTab.setSelected(false);
            // Any previous tab that is not the shopping container is treated as the service tab;
            // with two tabs this covers both cases.
            if (lastTab == llOrderShopping) {
                ivOrderShopping.setSelected(false);
            } else {
                ivOrderService.setSelected(false);
            }
        }
        tab.setSelected(true);
        if (tab == llOrderShopping) {
            ivOrderShopping.setSelected(true);
        } else {
            ivOrderService.setSelected(true);
        }
        selectedTabId = tabIdOf(tab);
        switchFragment(tab);
    }

    private void switchFragment(View tab) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // currentFragment is null on the first switch unless a service fragment was restored, and
        // then nothing is hidden.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // Only the two tab ids are handled; for any other id the transaction only hides the
        // current fragment.
        switch (tab.getId()) {
            case R.id.ll_order_shopping: {
                Fragment shopFragment = fragmentManager.findFragmentByTag(shoppingTag);
                // The first visit to a tab adds a new fragment; later visits show the existing
                // one, so its state is kept across switches.
                if (shopFragment == null) {
                    shopFragment = new ShopOrderFragment();
                    transaction.add(R.id.fl_content, shopFragment, shoppingTag);
                } else {
                    transaction.show(shopFragment);
                }
                currentFragment = shopFragment;
                break;
            }
            case R.id.ll_order_service: {
                Fragment serviceFragment = fragmentManager.findFragmentByTag(serviceTag);
                if (serviceFragment == null) {
                    serviceFragment = new ServiceOrderFragment();
                    transaction.add(R.id.fl_content, serviceFragment, serviceTag);
                } else {
                    transaction.show(serviceFragment);
                }
                currentFragment = serviceFragment;
                break;
            }
        }

        // commitAllowingStateLoss lets the switch commit even after the activity's state has been
        // saved, but a change made then may be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    private View findTabView(int tabId) {
        return findViewById(tabId);
    }

    private int tabIdOf(View tab) {
        return tab.getId();
    }

    @OnClick(R.id.ll_order_shopping)
    void changeToShopping() {
        selectTab(llOrderShopping);
    }

    @OnClick(R.id.ll_order_service)
    void changeToService() {
        selectTab(llOrderService);
    }

    @Override
    protected void onDestroy() {
        RequestManager.cancelAll(OrderManager.getInstance());
        super.onDestroy();
    }
}
