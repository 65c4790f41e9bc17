/*
 * Starts a search when the keyboard's search action is pressed in the search field.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class MallSearchEditorActionListener implements TextView.OnEditorActionListener
{
    final MallSearchActivity activity;

    MallSearchEditorActionListener(MallSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            activity.search();
        }
        // Returning false marks the action as not consumed, so the default editor-action handling
        // still runs after the search.
        return false;
    }
}
