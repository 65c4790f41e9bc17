/*
 * Hosts the three-tab transfer screen built by MyTransferPageViewHolder. Back is handled here, and
 * a returned "action" extra picks which tab to show.
 */
package com.welravel.o2o.mytransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.framework.base.BaseViewHolderActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.page.Event;

public class MyTransferActivity extends BaseViewHolderActivity<MyTransferPageViewHolder> implements
        View.OnClickListener {

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewHolder = new MyTransferPageViewHolder(this);
    }

    @Override
    public void onClick(final View v) {
        if (v == mViewHolder.getBackView()) {
            onBackPressed();
        }
    }

    /**
     * Static listener shared by all instances, added to the bus only through
     * registerTransferEventListener.
     */
    private static final EventListener<Event> transferEventListener =
            new MyTransferEventListener();

    public static final void registerTransferEventListener() {
        EventBus.getInstance().register(transferEventListener);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with data is handled, and resultCode is not checked. Action 0
        // selects page 2, action 1 selects page 0, and the default -1 keeps the current tab. This
        // is the same "action" key that MyTransferResultActivity returns.
        if (requestCode == 0 && null != data) {
            int action = data.getIntExtra("action", -1);
            if (0 == action) {
                mViewHolder.selectPage(2);
            } else if (1 == action) {
                mViewHolder.selectPage(0);
            }

        }
    }

}
