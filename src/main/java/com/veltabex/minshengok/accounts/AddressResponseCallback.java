/*
 * Handles the result of an address request for AccountActivity by switching between its two
 * address panels. On success, the returned address becomes the activity's selected address, the
 * new-address panel is hidden and the address box is shown. On error the opposite pair is shown,
 * leaving the new-address panel visible.
 */
package com.veltabex.minshengok.accounts;

import android.app.Activity;
import android.view.View;

import com.android.volley.VolleyError;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.AddressList;

class AddressResponseCallback extends BaseTask<AddressList.AddressResponseListEntity> {
final AccountActivity activity;
  AddressResponseCallback(final AccountActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }
  @Override
  public void onSuccess(AddressList.AddressResponseListEntity selectAddress) {
      // This field is assigned before showAddress runs, so the stored selection and the displayed
      // address match.
      activity.selectedAddress = selectAddress;
      activity.rlAccountAdressNew.setVisibility(View.GONE);
      activity.rlAccountAdressBox.setVisibility(View.VISIBLE);

      activity.showAddress(activity.selectedAddress);
    }
  @Override
    public void onError(BaseRequest request, VolleyError error) {
      activity.rlAccountAdressNew.setVisibility(View.VISIBLE);
      activity.rlAccountAdressBox.setVisibility(View.GONE);
    }
}
