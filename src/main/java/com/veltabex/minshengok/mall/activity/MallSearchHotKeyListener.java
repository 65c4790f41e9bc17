/*
 * Copies the clicked keyword view's text into etSearch and runs the search. The clicked view must
 * therefore be a TextView, or the cast fails.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;
import android.widget.TextView;

class MallSearchHotKeyListener implements View.OnClickListener
{
    final MallSearchActivity activity;

    MallSearchHotKeyListener(MallSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        CharSequence content = ((TextView) v).getText();
        activity.etSearch.setText(content);
        activity.search();
    }
}
