package com.welravel.o2o.framework.view.plusminusview;

/** Hears the amount of a plus-minus input change. */
public interface PlusMinusListener {
    void onAmountChanged(int amount);
}
