/*
 * Builds the activity-details screen from three parts. There is a horizontal strip of eight gift
 * icons, and a tabbed pager of further activities with its tab indicator. There is also a cart
 * icon whose tap shows a toast and opens CityChooseActivity. onCreate sets the window feature,
 * inflates the layout and binds the fields with ButterKnife before running setupViews, which uses
 * those fields.
 */
package com.veltabex.minshengok.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.WrapContentLinearLayoutManager;
import com.veltabex.minshengok.mall.adapter.GiftAdapter;
import com.veltabex.minshengok.mall.adapter.MoreActivityPagerAdapter;
import com.veltabex.minshengok.widget.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityDetailsActivity extends android.support.v4.app.FragmentActivity {
@Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_tab_cart)
    ImageView ivTabCart;
    @Bind(R.id.indicator)
    TabPageIndicator indicator;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private GiftAdapter adapter;
    /**
     * Drawable ids in display order. GiftAdapter receives this list as its items.
     */
    private List<Integer> gridIcons = new ArrayList<>(Arrays.asList(R.drawable.grid_one, R.drawable.grid_twe, R
            .drawable.grid_three, R.drawable.grid_four, R.drawable.grid_five, R.drawable.grid_six, R.drawable
            .grid_seven, R.drawable.grid_eight));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android rejects them
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_activity_details);
        // Binding needs the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
        setupViews();

    }

    private void setupViews() {
        // Sizes the strip's height to its first child, so the horizontal list takes one row's
        // height.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new GiftAdapter(this,gridIcons);
        recyclerview.setAdapter(adapter);

        // Icon taps in the strip go to ActivityImageClickListener, which is given this activity.
        adapter.setListener(new ActivityImageClickListener(this));

        // The pager's pages come through the support FragmentManager, which FragmentActivity
        // provides.
        MoreActivityPagerAdapter moreAdapter = new MoreActivityPagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(moreAdapter);

        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }



    /**
     * Bound to the cart icon. A tap shows a toast first and then opens the city chooser.
     */
    @OnClick(R.id.iv_tab_cart)
    void toCity() {
        ToastUtil.showToast(this, "选择城市");
        Intent intent = new Intent(this, CityChooseActivity.class);
        startActivity(intent);
    }

}
