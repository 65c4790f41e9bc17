package com.welravel.o2o.regist;

import android.app.Activity;
import android.view.View;

import com.welravel.o2o.framework.base.ViewHolder;

/** The micro-amount screen's holder (the screen keeps its own views). */
class VAmountViewHolder extends ViewHolder {
    VAmountViewHolder(Activity activity, View.OnClickListener listener) {
        super(activity);
        rootView = activity.findViewById(android.R.id.content);
    }

    @Override
    protected void release() {
    }
}
