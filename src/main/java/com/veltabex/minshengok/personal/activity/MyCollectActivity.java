/*
 * Shows the favourites screen and keeps its cart badge current: each onResume requests the user's
 * cart, and ShopCartCountCallback handles the reply. The view binding wires the cart row to
 * goShopCart, which opens the shopping cart.
 */
package com.veltabex.minshengok.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

//我的收藏
public class MyCollectActivity extends BaseActivity {

    TextView tvCartNum;
    RelativeLayout rlShopCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        setTitleText("我的收藏");
        ButterKnife.bind(this);
    }

    /**
     * The cart badge is refreshed each time the screen comes back, e.g. from the cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If requireUser throws NoUserException, the catch below skips the cart request
            // entirely.
            String userId = UserManager.requireUser().getId();
            String cartKey = MallNavigator.getCartKey(this);
            // With no stored cart key, the user id serves as the key; for example, an empty key
            // for user 42 sends 42 as both arguments.
            if (TextUtils.isEmpty(cartKey)) {
                cartKey = userId;
            }
            RequestManager.forTag(this).add(TradeRequests.getCart(userId, cartKey), new ShopCartCountCallback(this, this));
        } catch (NoUserException e) {
            e.printStackTrace();
        }
    }

    void goShopCart() {
        MallNavigator.startShoppingCart(this);
    }
}
