/*
 * Loads the user's address list once the current user is known, handing the reply to
 * AddressListCallback together with the address list activity.
 */
package com.veltabex.minshengok.personal.activity;

import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class EditAddressUserCallback implements UserCallback {
        final EditAddressListActivity activity;

        EditAddressUserCallback(EditAddressListActivity activity1) {
            activity = activity1;
        }

        @Override
        public void onSuccess(User user) {
            // The request is keyed by the user's id and tagged with this callback; cancelling the
            // user lookup requests nothing.
            RequestManager.forTag(this).add(
                    ApiRequests.getAddressList(user.getId()),
                    new AddressListCallback(this, activity));
        }

        @Override
        public void onCancel() {
        }
    }
