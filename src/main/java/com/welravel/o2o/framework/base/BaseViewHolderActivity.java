package com.welravel.o2o.framework.base;

/** A screen whose holder is built in onCreate and whose data is set up in initData. */
public abstract class BaseViewHolderActivity<T extends ViewHolder> extends BaseActivity<T> {
    protected abstract void initData();
}
