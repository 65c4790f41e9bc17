/*
 * Follows the coupon path from a product's coupon row, through the login it asks for, to the
 * coupon list, and checks which coupon names each state tab lists. Names are read from the
 * laid-out rows, so a tab's content is known only once its rows exist.
 */
package com.veltabex.minshengok.personal.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.soltafen.community.sale.R;

/** Coupons: Home → a product → its coupon row → (login) → 我的优惠券, by state. */
public class CouponTest extends PersonalPaths {

    /**
     * Joins the coupon name of each attached row, each followed by ';'. One coupon gives "name;"
     * and no rows give an empty string. Rows not laid out as children are not counted.
     */
    static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.shop_coupon_name)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void eachTabListsTheCouponsInItsState() {
        click(product(locatedHome()), R.id.layout_rule);
        logIn(next(), PHONE, PASSWORD);
        MyCouponsActivity coupons = next();
        ListView list = (ListView) coupons.findViewById(R.id.activity_coupon_list);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals("全场通用券;", names(list));
        assertEquals("满49元可用", ((TextView) list.getChildAt(0).findViewById(R.id.shop_coupon_used_array)).getText().toString());
        click(coupons, R.id.activity_coupon_tab_used);
        // The test waits on the joined names rather than a row count, because the list still holds
        // rows from the previous tab.
        waitUntil(() -> names(list).equals("生鲜专享券;"));
        click(coupons, R.id.activity_coupon_tab_expired);
        waitUntil(() -> names(list).equals("新人专享券;"));
        assertEquals(View.GONE, coupons.findViewById(R.id.activity_coupon_empty).getVisibility());
    }
}
