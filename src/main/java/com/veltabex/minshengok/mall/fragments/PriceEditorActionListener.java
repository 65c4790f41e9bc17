/*
 * Applies the typed price range when the keyboard's Done action fires on either price field. One
 * instance serves both the min and the max field.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PriceEditorActionListener implements TextView.OnEditorActionListener{

    final ProductListFilterFragment fragment;

    PriceEditorActionListener(ProductListFilterFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.applyPriceFilter();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling of Done
        // still runs.
        return false;
    }
}
