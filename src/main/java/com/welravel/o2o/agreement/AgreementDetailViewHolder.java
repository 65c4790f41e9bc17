/*
 * Builds the single-agreement screen from msb_activity_text. The navigation bar's back view
 * reports clicks to the activity, and setAgreement fills the bar's title and the text view.
 */
package com.welravel.o2o.agreement;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.AgreementItem;

/** One agreement: its title and text. */
class AgreementDetailViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    AgreementDetailViewHolder(AgreementDetailActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_text);
        navigationBar = view(R.id.navi);
        navigationBar.getBackView().setOnClickListener(activity);
    }

    /**
     * Needs a non-null agreement; calling it again replaces both the title and the text.
     */
    void setAgreement(AgreementItem agreement) {
        navigationBar.setTitle(agreement.title);
        ((TextView) view(R.id.text)).setText(agreement.content);
    }

    /**
     * Returns the view whose clicks the constructor sent to the activity.
     */
    View getBackView() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
    }
}
