package com.welravel.o2o.accountinfo;

import android.app.Activity;
import android.view.View;

import com.welravel.o2o.framework.base.ViewHolder;

/** The account info screen's holder (the screen keeps its own views). */
class AccountInfoViewHolder extends ViewHolder {
    AccountInfoViewHolder(Activity activity, View.OnClickListener listener) {
        super(activity);
        rootView = activity.findViewById(android.R.id.content);
    }

    @Override
    protected void release() {
    }
}
