/*
 * Button listener for the insurance payment error tip; pressing the button runs no code of its
 * own.
 */
package com.veltabex.minshengok.pay;

import android.content.DialogInterface;

class InsuranceErrorDialogListener implements DialogInterface.OnClickListener {
  final InsurancePayCallback owner;

  InsuranceErrorDialogListener(InsurancePayCallback owner) {
    this.owner = owner;
  }

  @Override public void onClick(DialogInterface dialog, int which) {

  }
}
