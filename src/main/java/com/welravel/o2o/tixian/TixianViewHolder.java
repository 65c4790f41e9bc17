package com.welravel.o2o.tixian;

import android.app.Activity;
import android.view.View;

import com.welravel.o2o.framework.base.ViewHolder;

/** The withdraw screen's holder (the screen keeps its own views). */
class TixianViewHolder extends ViewHolder {
    TixianViewHolder(Activity activity, View.OnClickListener listener) {
        super(activity);
        rootView = activity.findViewById(android.R.id.content);
    }

    @Override
    protected void release() {
    }
}
