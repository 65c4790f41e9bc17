/*
 * Receives the account response from a BaseTask request. On success it stores the response on
 * AccountActivity and then asks that activity to render the order details, so showOrderDetails
 * reads the value just set.
 */
package com.veltabex.minshengok.accounts;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.accounts.bean.AccountResponse;

class AccountResponseCallback extends BaseTask<AccountResponse> {
final AccountActivity activity;
  AccountResponseCallback(final AccountActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }
  @Override
  public void onSuccess(AccountResponse accountResponse) {
      activity.accountResponse = accountResponse;
      activity.showOrderDetails();
    }
}
