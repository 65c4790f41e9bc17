/*
 * Button listener for the signing error tip; pressing the button runs no code of its own.
 */
package com.veltabex.minshengok.pay;

import android.content.DialogInterface;

class SignErrorDialogListener implements DialogInterface.OnClickListener {
  final InsurancePayCallback owner;

  SignErrorDialogListener(InsurancePayCallback owner) {
    this.owner = owner;
  }

  @Override public void onClick(DialogInterface dialog, int which) {

  }
}
