package com.welravel.o2o.accountinfo;

import android.app.Activity;
import android.view.View;

import com.welravel.o2o.framework.base.ViewHolder;

/** The password screen's holder (the screen keeps its own views). */
class ModifyPwdViewHolder extends ViewHolder {
    ModifyPwdViewHolder(Activity activity, View.OnClickListener listener) {
        super(activity);
        rootView = activity.findViewById(android.R.id.content);
    }

    @Override
    protected void release() {
    }
}
