/*
 * Shows the name, address and city of the user's current shop, and opens the shop picker from a
 * button. onCreate sets the layout and binds the views, onStart asks the server for the shop by
 * the stored id, and the reply's values are shown through showShopInfo. The binder wires
 * changeShop to the button.
 */
package com.veltabex.minshengok.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.activity.SelectShopActivity;
import com.veltabex.minshengok.personal.bean.ShopInfoResult;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.UserManager;

/**
 * 我的门店: the shop the user is bound to, and a button to switch it.
 */
public class MyShopActivity extends BaseActivity {

    TextView tvShopName;
    TextView tvShopAddress;
    TextView tvShopCity;
    Button btnChangeShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        setTitleText("我的门店");
        // Binding must follow setContentView, since the views are looked up in the layout it
        // installs.
        ButterKnife.bind(this);
    }

    /**
     * Reloaded on every start, so a shop switched meanwhile shows when the user returns.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // With no stored shop id no request is sent, and the fields keep their layout text.
        if (!TextUtils.isEmpty(UserManager.getShopId())) {
            RequestManager.forTag(this)
                    .add(ApiRequests.getCommunityShopInfo(UserManager.getShopId()), new MyShopInfoCallback(this, this));
        }
    }

    void showShopInfo(ShopInfoResult result) {
        tvShopName.setText(result.getCommunityShopName());
        tvShopAddress.setText(result.getCommunityShopAddress());
        tvShopCity.setText(result.getCityName());
    }

    void changeShop() {
        SelectShopActivity.startSwitchShop(this);
    }
}
