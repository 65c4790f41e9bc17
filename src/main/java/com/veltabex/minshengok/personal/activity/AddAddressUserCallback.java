/*
 * Sends the add-address request once the current user is available, taking the user's id and the
 * form fields from the activity at that moment.
 */
package com.veltabex.minshengok.personal.activity;

import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class AddAddressUserCallback implements UserCallback {
        final AddAddressActivity activity;

        AddAddressUserCallback(AddAddressActivity activity1) {
            activity = activity1;
        }

        @Override
        public void onSuccess(User user) {
            // The request is tagged with this callback, and AddAddressSubmitCallback gets this
            // object as parent so it reaches the same activity and field values.
            RequestManager.forTag(this).add(ApiRequests.addAddress(user.getId(), activity.name, activity.phone, activity.detailedAddress, activity.checkFlag, activity.areaId, activity.areaCode, activity.zipCode),
                    new AddAddressSubmitCallback(this, activity));
        }

        /**
         * Cancelling the user lookup sends no request.
         */
        @Override
        public void onCancel() {

        }
    }
