/*
 * Handles the server reply to the new-address request sent by AddAddressUserCallback. On success
 * it shows a toast, saves the form values read from the parent's activity through saveAddress,
 * then finishes that activity.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.util.ToastUtil;
import com.android.volley.VolleyError;

class AddAddressSubmitCallback extends BaseTask<Object> {
    final AddAddressUserCallback parent;

    AddAddressSubmitCallback(AddAddressUserCallback activity1, Activity context) {
        super(context);
        parent = activity1;
    }


    @Override
    public void onSuccess(Object response) {
        ToastUtil.showToast(parent.activity, "新增收货地址成功");
        // The values are saved before finish so the address is stored while the activity and its
        // fields are still in hand.
        parent.activity.saveAddress(parent.activity.name, parent.activity.phone, parent.activity.detailedAddress, parent.activity.areaId, parent.activity.areaCode, parent.activity.zipCode);

        parent.activity.finish();
    }


    @Override
    public void onError(BaseRequest request, VolleyError error) {
        // A NetworkErrorWrapper error goes down the success path with a null response, which
        // onSuccess never reads; any other error gets the base task's handling.
        if (error instanceof NetworkErrorWrapper) {
            onSuccess(null);
        } else {
            super.onError(request, error);
        }
    }
}
