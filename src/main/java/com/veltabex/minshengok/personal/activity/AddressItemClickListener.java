/*
 * Handles taps on address rows. This happens only when the activity was opened to choose an
 * address: the tapped entry is wrapped in an AddressHolder, posted on the EventManager bus, and
 * the screen closes, while the trailing row opens the add screen instead.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;
import android.widget.AdapterView;

import com.veltabex.framework.event.EventManager;
import com.veltabex.minshengok.mall.bean.AddressList;
import com.veltabex.minshengok.personal.AddressHolder;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressListCallback owner;
    final AddressList addressList;

    AddressItemClickListener(AddressListCallback owner, AddressList addressList) {
        this.owner = owner;
        this.addressList = addressList;

    }

    /**
     * The activity is reached through two owner hops: this listener's AddressListCallback, then
     * that callback's EditAddressUserCallback.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        /**选择地址时传递地址数据*/
        if (owner.owner.activity.fromAddressChoose) {
            // The last row is the add row, which has no address: it opens the add screen.
            if (position == addressList.getAddressResponseList().size()) {
                owner.owner.activity.openAddAddressByText();
                return;
            }
            AddressHolder addressHolder = new AddressHolder();
            addressHolder.setAddress(addressList.getAddressResponseList().get(position));
            // The address is posted before finish, so a subscriber gets it as the chooser closes.
            // Positions 0 to size-1 index the same list the adapter shows.
            EventManager.getInstance().post(addressHolder);
            owner.owner.activity.finish();
        }
    }

}
