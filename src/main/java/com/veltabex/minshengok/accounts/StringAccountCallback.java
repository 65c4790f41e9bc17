/*
 * Carries a split-order reply from the string-based AccountNavigator path into AccountActivity. On
 * success it passes the caller's strings through unchanged as extras, joins only channelIds, and
 * attaches the parsed AccountResponse as a Serializable extra. It then starts AccountActivity and,
 * unlike ListAccountCallback, leaves the current screen open.
 */
package com.veltabex.minshengok.accounts;

import android.app.Activity;
import android.content.Intent;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ListUtil;
import com.veltabex.minshengok.accounts.bean.AccountResponse;
import com.veltabex.minshengok.base.BaseActivity;

import java.util.ArrayList;

final class StringAccountCallback extends BaseTask<AccountResponse> {
    final BaseActivity context;
    final String productnos;
    final String productnums;
    final String activityNos;
    final String communityShopIds;
    final String communitySaleIds;
    final ArrayList channelIds;
    final String isDiscount;

    StringAccountCallback(Activity context, BaseActivity accountActivity,
                          String productnos, String productnums, String activityNos,
                          String communityShopIds, String communitySaleIds,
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
        // The extra keys match ListAccountCallback's, so a reader of this Intent sees the same
        // shape whichever AccountNavigator path launched it.
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("productnos", productnos);
        intent.putExtra("productnums", productnums);
        intent.putExtra("activityNos", activityNos);
        intent.putExtra("communityShopIds", communityShopIds);
        intent.putExtra("communitySaleIds", communitySaleIds);
        intent.putExtra("channelId", ListUtil.join(channelIds));
        intent.putExtra("isDiscount", isDiscount);
        intent.putExtra("account", data);
        // There is no finish() here, so pressing back in AccountActivity returns to the launching
        // screen.
        context.startActivity(intent);
    }
}
