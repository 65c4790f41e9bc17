/*
 * Checks that the favourites screen shows the logged-in user's cart count and that its cart area
 * opens the cart. The cart is filled first from a product page, through the login that adding asks
 * for, and only then is the screen opened.
 */
package com.veltabex.minshengok.personal.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veltabex.minshengok.mall.activity.ShopCartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.soltafen.community.sale.R;

/** Favourites (MyCollectActivity): nothing in the program starts it, so it is opened directly. */
public class CollectTest extends PersonalPaths {

    @Test
    public void showsTheCartCountAndOpensTheCart() {
        Activity product = product(locatedHome());
        click(product, R.id.button_add_cart);
        logIn(next(), PHONE, PASSWORD);
        // cartCount asks the server each time, so the screen opens only once the added good is
        // recorded there.
        waitUntil(() -> cartCount() > 0);
        MyCollectActivity collect = (MyCollectActivity) open(new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        waitUntil(() -> collect.tvCartNum.getVisibility() == View.VISIBLE);
        // One good was added, so the count reads "1".
        assertEquals("1", text(collect, R.id.tv_cart_num));
        click(collect, R.id.rl_shop_cart);
        assertEquals(ShopCartActivity.class.getName(), started().getComponent().getClassName());
    }
}
