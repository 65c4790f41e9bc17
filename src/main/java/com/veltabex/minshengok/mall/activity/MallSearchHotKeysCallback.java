/*
 * On a successful hot-keyword reply, builds one view per keyword with createHistoryView. Each view
 * is appended to searchHotwordLayout in reply order.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.SimpleListener;
import com.veltabex.minshengok.mall.bean.HotKeys;

class MallSearchHotKeysCallback extends SimpleListener<HotKeys>
{
    final MallSearchActivity activity;

    MallSearchHotKeysCallback(MallSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseRequest request, HotKeys result)
    {
        // Views are only added here, never removed, so a second successful reply appends its
        // keywords after the first set.
        for (String keyword : result.getHotKey())
        {
            View view = activity.createHistoryView(keyword);
            activity.searchHotwordLayout.addView(view);
        }
    }
}
