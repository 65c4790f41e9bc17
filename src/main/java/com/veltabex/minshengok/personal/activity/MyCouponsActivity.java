package com.veltabex.minshengok.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Coupon screen with three tabs (unused, used, expired). One list shows the coupons of the
 * selected tab, loaded again on each switch.
 */
public class MyCouponsActivity extends BaseActivity {

    ListView firstList;

    TextView firstTab;

    TextView secondTab;

    TextView thirdTab;

    LinearLayout emptyView;

    ArrayList<HashMap<String, String>> firstData;

    SimpleAdapter firstAdapter;

    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        setTitleText("我的优惠券");
        // Binds the list, the three tabs (each to selectTab) and the empty view.
        ButterKnife.bind(this);
        currentTab = -1;

        firstData = new ArrayList<HashMap<String, String>>();
        // The five keys map by position to the five view ids.
        firstAdapter = new SimpleAdapter(this, firstData, //数据来源
                R.layout.item_shop_coupon,//每一行的布局 //动态数组中的数据源的键对应到定义布局的View中
                new String[]{"name", "date", "value", "restriction", "description"},
                new int[]{R.id.shop_coupon_name, R.id.shop_coupon_used, R.id.shop_coupon_value,
                        R.id.shop_coupon_used_array, R.id.shop_coupon_description,});

        // The adapter holds firstData by reference. The load callback has to fill this same
        // list and notify the adapter; swapping in a new list object would leave the adapter
        // showing the old one.
        firstList.setAdapter(firstAdapter);

        selectTab(firstTab);
    }

    /**
     * Status 1 unused, 2 used, 3 expired, the tab's position plus one.
     */
    private void loadCoupons() {
        String userId = null;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        RequestManager.forTag(this).add(ApiRequests.getCouponList(userId, String.valueOf(currentTab + 1)),
                new CouponLoadCallback(this, this));
    }

    /**
     * Does nothing if the tab is already current. The newly selected tab gets text colour
     * 0xff228bee and the others get white; the list empties until the tab's coupons arrive.
     */
    void selectTab(View view) {
        int tab = view == secondTab ? TAB_SECOND : view == thirdTab ? TAB_THIRD : TAB_FIRST;
        if (currentTab != tab) {
            currentTab = tab;
            TextView[] tabs = {firstTab, secondTab, thirdTab};
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setBackgroundResource(i == tab ? R.drawable.coupon_tab_checked : R.drawable.coupon_tab_normal);
                tabs[i].setTextColor(i == tab ? 0xff228bee : 0xffffffff);
            }
            firstData.clear();
            firstAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            loadCoupons();
        }
    }

    static final int TAB_FIRST = 0;

    static final int TAB_SECOND = 1;

    static final int TAB_THIRD = 2;
}
