/*
 * Confirm handler for the cart dialog; it reaches the selection screen through the
 * CartCheckCallback that created it and calls loadCommunityShops there.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.DialogInterface;

class CartClearConfirmListener implements DialogInterface.OnClickListener {
    final CartCheckCallback parent;

    CartClearConfirmListener(CartCheckCallback cartCheckCallback) {
        this.parent = cartCheckCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.loadCommunityShops();
    }
}
