package com.welravel.o2o.accountinfo;

import android.app.Activity;
import android.view.View;

import com.welravel.o2o.framework.base.ViewHolder;

/** The SMS check screen's holder (the screen keeps its own views). */
class VerifyCodeViewHolder extends ViewHolder {
    VerifyCodeViewHolder(Activity activity, View.OnClickListener listener) {
        super(activity);
        rootView = activity.findViewById(android.R.id.content);
    }

    @Override
    protected void release() {
    }
}
