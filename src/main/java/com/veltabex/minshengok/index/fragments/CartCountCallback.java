/*
 * Updates the fragment's cart badge from the cart-count reply: a positive count is shown as text,
 * and a null reply or a count of zero or less hides the badge.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.SimpleListener;
import com.veltabex.minshengok.mall.bean.CartProductNum;

class CartCountCallback extends SimpleListener<CartProductNum> {

    final MainTabFragment fragment;

    CartCountCallback(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseRequest<CartProductNum> request, CartProductNum response) {
        if (response != null) {
            if (response.getNumber() > 0) {
                fragment.productBuyNumText.setVisibility(View.VISIBLE);
                // Concatenation turns the number into text, so a count of 3 shows as "3".
                fragment.productBuyNumText.setText(response.getNumber() + "");
            } else {
                fragment.productBuyNumText.setVisibility(View.GONE);
            }
        } else {
            fragment.productBuyNumText.setVisibility(View.GONE);
        }
    }

}
