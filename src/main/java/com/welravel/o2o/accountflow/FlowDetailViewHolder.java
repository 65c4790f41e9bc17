/*
 * Builds the flow detail screen from msb_activity_text: a title bar whose back view reports taps
 * to the activity, and one text view that showDetail fills from a FlowItem.
 */
package com.welravel.o2o.accountflow;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.FlowItem;

/** One record of the account flow. */
class FlowDetailViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    FlowDetailViewHolder(FlowDetailActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_text);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.flow_detail_title);
        navigationBar.getBackView().setOnClickListener(activity);
    }

    void showDetail(FlowItem flow) {
        ((TextView) view(R.id.text)).setText(activity.getString(R.string.flow_detail, flow.type, flow.amount, flow.balance, flow.time, flow.remark));
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
    }
}
