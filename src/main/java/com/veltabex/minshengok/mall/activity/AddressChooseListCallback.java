/*
 * Handles the reply to a request for a list of delivery areas in AddressChooseActivity. A
 * non-empty list refills the activity's display names and two lookup maps, rebinds the adapter,
 * slides the list in and unlocks item clicks. An empty or null reply ends the choosing. If
 * anything was selected, the selection goes back to the caller as an Intent result. If nothing was
 * selected, the screen just closes.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;
import android.content.Intent;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.DeliverAddress;

import java.util.List;

class AddressChooseListCallback extends BaseTask<List<DeliverAddress>>
{
    final AddressChooseActivity activity;

    AddressChooseListCallback(AddressChooseActivity activity, Activity baseActivity)
    {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<DeliverAddress> result)
    {
        if (result != null && result.size() > 0)
        {
            // Only the name list is cleared. Keys in provinceMap and cityMap from earlier replies
            // stay, and a repeated key is overwritten with the newer name.
            activity.addressItems.clear();
            for (int i = 0; i < result.size(); i++)
            {
                activity.addressItems.add(result.get(i).getName());
                // Keys are numbers turned into strings, e.g. an id of 110 is stored under "110".
                activity.provinceMap.put(result.get(i).getId() + "", result.get(i).getName());
                activity.cityMap.put(result.get(i).getAreaCode() + "", result.get(i).getName());
            }
            activity.setAdapter4Address(activity.addressItems);
            activity.addressAdapter.notifyDataSetChanged();
            activity.slideInList(activity.lvAddress);
            // Item clicks are unlocked only after the new list is in place.
            activity.itemClickLocked = false;
        } else if (activity.selectedAddresses != null && activity.selectedAddresses.size() > 0)
        {
            Intent intent = new Intent();
            // For "addaddress" the chosen names are joined with no separator, e.g. ["A","B","C"]
            // gives "ABC". Other targets use formatPath instead. In both branches areaid and
            // areacode come from the last chosen entry.
            if ("addaddress".equals(activity.gotoTarget))
            {
                String concatedAddress = "";
                for (int i = 0; i < activity.selectedAddresses.size(); i++)
                {
                    concatedAddress += activity.selectedAddresses.get(i);
                }
                intent.putExtra("address", concatedAddress);
                intent.putExtra("areaid", activity.getDeliverAddressIdFromAreaCode(activity.selectedAddresses.get(activity.selectedAddresses.size() - 1)));
                intent.putExtra("areacode", activity.getAreaCodeFromAreaCode(activity.selectedAddresses.get(activity.selectedAddresses.size() - 1)));
            } else
            {
                intent.putExtra("address", activity.formatPath(activity.selectedAddresses));
                intent.putExtra("areaid", activity.getDeliverAddressIdFromAreaCode(activity.selectedAddresses.get(activity.selectedAddresses.size() - 1)));
                intent.putExtra("areacode", activity.getAreaCodeFromAreaCode(activity.selectedAddresses.get(activity.selectedAddresses.size() - 1)));
            }
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else
        {
            activity.finish();
        }
    }
}
