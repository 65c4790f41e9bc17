/*
 * Starts checkout by sending one split-order request and, when it succeeds, opening
 * AccountActivity with the same inputs. Both entry points take per-product values, one as lists
 * and one as already joined strings. Each builds one channel id of "1" for every product and
 * registers TradeRequests.splitOrder with a callback that keeps the original values for the next
 * screen. The list path joins each list with ListUtil.join before sending, while the string path
 * sends its strings as given.
 */
package com.veltabex.minshengok.accounts;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.ListUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.request.TradeRequests;

import java.util.ArrayList;
import java.util.List;

public class AccountNavigator {
    /**
     * The lists are read as parallel per-product values, but channelIds is sized from productnos
     * alone. An empty productnos gives an empty channelIds, and a null productnos throws
     * NullPointerException in the loop.
     */
    public static void launchWithLists(BaseActivity context,
                                final List<String> productnos, final List<String> productnums,
                                final List<String> activityNos, final List<String> communityShopIds,
                                final List<String> communitySaleIds, final String isDiscount) {
        final ArrayList<String> channelIds = new ArrayList<String>();
        // one channel id "1" per product
        for (String productNo : productnos) {
            channelIds.add("1");
        }
        RequestManager.forTag(context).add(TradeRequests.splitOrder(
                ListUtil.join(productnos),
                ListUtil.join(productnums),
                ListUtil.join(activityNos),
                ListUtil.join(communityShopIds),
                ListUtil.join(communitySaleIds),
                ListUtil.join( channelIds),
                isDiscount), new ListAccountCallback(
                context, context, productnos, productnums, activityNos,
                communityShopIds, communitySaleIds, channelIds, isDiscount));
    }

    public static void launchWithStrings(BaseActivity context,
                                final String productnos, final String productnums,
                                final String activityNos, final String communityShopIds,
                                final String communitySaleIds, final String isDiscount) {
        final ArrayList<String> channelIds = new ArrayList<String>();
        // one channel id "1" per comma-separated product
        for (String productNo : productnos.split(",")) {
            channelIds.add("1");
        }
        RequestManager.forTag(context).add(TradeRequests.splitOrder(
                productnos,
                productnums,
                activityNos,
                communityShopIds,
                communitySaleIds,
                ListUtil.join(channelIds),
                isDiscount ), new StringAccountCallback(
                context, context, productnos, productnums, activityNos,
                communityShopIds, communitySaleIds, channelIds, isDiscount));
    }
}
