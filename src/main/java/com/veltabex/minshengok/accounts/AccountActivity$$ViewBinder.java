/*
 * Connects each view field of an AccountActivity to its view in the given source, and attaches
 * click listeners to six of those views, each listener built from this binder and the activity.
 * bind looks up every view with findRequiredView and then casts it with castView. Both calls get a
 * description string that names the field and, for clickable views, the activity method linked to
 * it. unbind sets the same 21 fields back to null, so bind must run again before the activity
 * reads them.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

/**
 * The type parameter lets this binder serve AccountActivity or any subclass, writing straight into
 * its package-visible fields.
 */
public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each pair of lines finds a view by id, then casts
    // it to the declared type of the target field.
    View view;
    // findRequiredView treats a missing id as an error instead of returning null, and the quoted
    // text is what identifies the failing field.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_box, "field 'topBox'");
    target.topBox = finder.castView(view, R.id.top_box, "field 'topBox'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.tv_account_address, "field 'tvAccountAddress'");
    target.tvAccountAddress = finder.castView(view, R.id.tv_account_address, "field 'tvAccountAddress'");
    // This description also names selectAdress, the activity's @OnClick handler for this id, so a
    // lookup failure reports both the field and its method.
    view = finder.findRequiredView(source, R.id.rl_account_adress_box, "field 'rlAccountAdressBox' and method 'selectAdress'");
    target.rlAccountAdressBox = finder.castView(view, R.id.rl_account_adress_box, "field 'rlAccountAdressBox'");
    // The listener goes on the uncast view found above. It receives this binder and the target,
    // which are all it needs to reach the activity.
    view.setOnClickListener(
      new SelectAddressClickListener(this, target)
    );
    // This view is tied to addAdress in the description. Its listener is attached the same way as
    // the address box above.
    view = finder.findRequiredView(source, R.id.tv_account_address_add, "field 'tvAccountAddressAdd' and method 'addAdress'");
    target.tvAccountAddressAdd = finder.castView(view, R.id.tv_account_address_add, "field 'tvAccountAddressAdd'");
    view.setOnClickListener(
      new AddAddressClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.rl_account_adress_new, "field 'rlAccountAdressNew'");
    target.rlAccountAdressNew = finder.castView(view, R.id.rl_account_adress_new, "field 'rlAccountAdressNew'");
    view = finder.findRequiredView(source, R.id.nlv_account_product, "field 'nlvAccountProduct'");
    target.nlvAccountProduct = finder.castView(view, R.id.nlv_account_product, "field 'nlvAccountProduct'");
    view = finder.findRequiredView(source, R.id.orderpage_text_msyh, "field 'orderpageTextMsyh'");
    target.orderpageTextMsyh = finder.castView(view, R.id.orderpage_text_msyh, "field 'orderpageTextMsyh'");
    view = finder.findRequiredView(source, R.id.orderpage_payment_ms_bank_cb, "field 'orderpagePaymentMsBankCb'");
    target.orderpagePaymentMsBankCb = finder.castView(view, R.id.orderpage_payment_ms_bank_cb, "field 'orderpagePaymentMsBankCb'");
    // The whole row is the clickable area, tied to clickMs, not the radio button on its own. The
    // radio button is bound separately without a listener.
    view = finder.findRequiredView(source, R.id.orderpage_payment_ms_bank, "field 'orderpagePaymentMsBank' and method 'clickMs'");
    target.orderpagePaymentMsBank = finder.castView(view, R.id.orderpage_payment_ms_bank, "field 'orderpagePaymentMsBank'");
    view.setOnClickListener(
      new MsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.orderpage_payment_other_bank_cb, "field 'orderpagePaymentOtherBankCb'");
    target.orderpagePaymentOtherBankCb = finder.castView(view, R.id.orderpage_payment_other_bank_cb, "field 'orderpagePaymentOtherBankCb'");
    // This mirrors the bank row above for the second option: the row is tied to clickNoMs, and its
    // radio button has no listener of its own.
    view = finder.findRequiredView(source, R.id.orderpage_payment_other_bank, "field 'orderpagePaymentOtherBank' and method 'clickNoMs'");
    target.orderpagePaymentOtherBank = finder.castView(view, R.id.orderpage_payment_other_bank, "field 'orderpagePaymentOtherBank'");
    view.setOnClickListener(
      new NoMsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_account_receipt, "field 'tvAccountReceipt'");
    target.tvAccountReceipt = finder.castView(view, R.id.tv_account_receipt, "field 'tvAccountReceipt'");
    // The receipt row is linked to the receipt method; the text view inside it is bound
    // separately.
    view = finder.findRequiredView(source, R.id.rl_account_receipt, "field 'rlAccountReceipt' and method 'receipt'");
    target.rlAccountReceipt = finder.castView(view, R.id.rl_account_receipt, "field 'rlAccountReceipt'");
    view.setOnClickListener(
      new ReceiptClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_account_amont_title, "field 'tvAccountAmontTitle'");
    target.tvAccountAmontTitle = finder.castView(view, R.id.tv_account_amont_title, "field 'tvAccountAmontTitle'");
    view = finder.findRequiredView(source, R.id.tv_account_amont, "field 'tvAccountAmont'");
    target.tvAccountAmont = finder.castView(view, R.id.tv_account_amont, "field 'tvAccountAmont'");
    // The order button is linked to creatOrder, the only place that sends the createOrder request.
    view = finder.findRequiredView(source, R.id.btn_account_order, "field 'btnAccountOrder' and method 'creatOrder'");
    target.btnAccountOrder = finder.castView(view, R.id.btn_account_order, "field 'btnAccountOrder'");
    view.setOnClickListener(
      new CreateOrderClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.bottom_rl, "field 'bottomRl'");
    target.bottomRl = finder.castView(view, R.id.bottom_rl, "field 'bottomRl'");
    view = finder.findRequiredView(source, R.id.activity_layout, "field 'activityLayout'");
    target.activityLayout = finder.castView(view, R.id.activity_layout, "field 'activityLayout'");
    view = finder.findRequiredView(source, R.id.remarks_et, "field 'remarksEt'");
    target.remarksEt = finder.castView(view, R.id.remarks_et, "field 'remarksEt'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order. The click listeners stay attached to
   * the views, since only the activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.topBox = null;
    target.tvAccountName = null;
    target.tvAccountAddress = null;
    target.rlAccountAdressBox = null;
    target.tvAccountAddressAdd = null;
    target.rlAccountAdressNew = null;
    target.nlvAccountProduct = null;
    target.orderpageTextMsyh = null;
    target.orderpagePaymentMsBankCb = null;
    target.orderpagePaymentMsBank = null;
    target.orderpagePaymentOtherBankCb = null;
    target.orderpagePaymentOtherBank = null;
    target.tvAccountReceipt = null;
    target.rlAccountReceipt = null;
    target.tvAccountAmontTitle = null;
    target.tvAccountAmont = null;
    target.btnAccountOrder = null;
    target.bottomRl = null;
    target.activityLayout = null;
    target.remarksEt = null;
  }
}
