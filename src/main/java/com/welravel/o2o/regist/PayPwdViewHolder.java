package com.welravel.o2o.regist;

import android.app.Activity;
import android.view.View;

import com.welravel.o2o.framework.base.ViewHolder;

/** The pay password screen's holder (the screen keeps its own views). */
class PayPwdViewHolder extends ViewHolder {
    PayPwdViewHolder(Activity activity, View.OnClickListener listener) {
        super(activity);
        rootView = activity.findViewById(android.R.id.content);
    }

    @Override
    protected void release() {
    }
}
