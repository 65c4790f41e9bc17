package com.veltabex.minshengok.mall.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing a price of one's own drops the highlighted preset price, the way picking a preset clears
 * the typed prices. Clearing a field leaves the preset alone.
 */
class PriceTextWatcher implements TextWatcher {
    final ProductListFilterFragment fragment;

    PriceTextWatcher(ProductListFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        View selected = fragment.getSelectedItem(fragment.plFilterLayoutPrices);
        if (s.length() > 0 && selected != null) {
            fragment.deselectItem(fragment.plFilterLayoutPrices, selected);
        }
    }
}
