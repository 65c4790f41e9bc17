package com.welravel.o2o.accountflow;

/** Hears the type chosen in the filter. */
public interface OnTypeFilterListener {
    void onTypeFilterChanged(FlowType type);
}
