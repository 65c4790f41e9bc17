/*
 * Handles taps on the cart icon by requiring login first; LoginCallback opens the shopping cart
 * once a user is available.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import com.veltabex.minshengok.user.UserManager;

class ShopCartClickListener implements View.OnClickListener {

    final MainTabFragment fragment;

    ShopCartClickListener(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserManager.ensureLoggedIn(fragment.getActivity(), new LoginCallback(this));
    }

}
