/*
 * Hides the activity's section-name overlay when a message with what 0 is handled.
 */
package com.veltabex.minshengok.mall.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CityChooseHandler extends Handler
{
    final CityChooseActivity activity;

    CityChooseHandler(CityChooseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // 0 is the only code acted on. Any other value falls through and is ignored.
            case 0:
                activity.sectionNameView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
