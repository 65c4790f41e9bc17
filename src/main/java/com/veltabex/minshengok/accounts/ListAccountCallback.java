/*
 * Carries a split-order reply from the list-based AccountNavigator path into AccountActivity. It
 * keeps the caller's lists, and on success joins each one with ListUtil.join into a string extra.
 * It then attaches the parsed AccountResponse as a Serializable extra, starts AccountActivity and
 * finishes the current screen.
 */
package com.veltabex.minshengok.accounts;

import android.app.Activity;
import android.content.Intent;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ListUtil;
import com.veltabex.minshengok.accounts.bean.AccountResponse;
import com.veltabex.minshengok.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

final class ListAccountCallback extends BaseTask<AccountResponse> {
    final BaseActivity context;
    final List productnos;
    final List productnums;
    final List activityNos;
    final List communityShopIds;
    final List communitySaleIds;
    final ArrayList channelIds;
    final String isDiscount;

    /**
     * The Activity goes to BaseTask, and the BaseActivity is the screen that starts
     * AccountActivity and is then finished; AccountNavigator passes the same object for both.
     */
    ListAccountCallback(Activity context, BaseActivity accountActivity,
                        List productnos, List productnums, List activityNos,
                        List communityShopIds, List communitySaleIds,
                        ArrayList channelIds, String isDiscount) {
        super(context);
        this.context = accountActivity;
        this.productnos = productnos;
        this.productnums = productnums;
        this.activityNos = activityNos;
        this.communityShopIds = communityShopIds;
        this.communitySaleIds = communitySaleIds;
        this.channelIds = channelIds;
        this.isDiscount = isDiscount;
    }

    @Override
    public void onSuccess(AccountResponse data) {
        // These extra keys are the whole contract with the next screen, so any reader of this
        // Intent must use exactly these names.
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("productnos", ListUtil.join( productnos));
        intent.putExtra("productnums", ListUtil.join(productnums));
        intent.putExtra("activityNos", ListUtil.join(activityNos));
        intent.putExtra("communityShopIds", ListUtil.join(communityShopIds));
        intent.putExtra("communitySaleIds", ListUtil.join(communitySaleIds));
        // The key is singular while the value is the joined list, so three products give the join
        // of "1", "1", "1".
        intent.putExtra("channelId", ListUtil.join(channelIds));
        intent.putExtra("isDiscount", isDiscount);
        intent.putExtra("account", data);
        context.startActivity(intent);
        // finish() runs after startActivity, so back from AccountActivity skips the launching
        // screen; StringAccountCallback does not do this.
        context.finish();
    }
}
