/*
 * Connects NewCardPayActivity to its layout. bind looks up every id the activity uses and stores
 * each view in the matching field. It also hangs a debounced click listener on the rows and
 * buttons whose taps the activity handles. Every lookup is required, so a layout missing any of
 * these ids makes bind throw rather than leave a null field. unbind is the other half and only
 * clears the stored fields. The activity must call setContentView before binding, because the
 * lookups search the content view that is already set.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

/**
 * The bound T extends NewCardPayActivity so that bind can write the activity's fields and call its
 * click methods directly. This works only because those members have package access and this class
 * is in the same package.
 */
public class NewCardPayActivity$$ViewBinder<T extends NewCardPayActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * ButterKnife.bind(this) in onCreate reaches here with the activity as both target and source,
   * so every id is resolved in the activity's content view. Views are looked up in a fixed order.
   * The first missing or mistyped one throws, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener below attaches to whatever view
    // this local holds at that moment, so a listener must stay directly after the find and cast it
    // belongs to.
    View view;
    // The description string only goes into the exception message when the id is absent. It plays
    // no part in which view is found.
    view = finder.findRequiredView(source, R.id.include_layout_deposit, "field 'include_layout_deposit'");
    // The three include_layout fields are declared as plain View, so no cast is needed.
    // initBankViews and selectTab only toggle their visibility to show the deposit, credit or
    // insurance form.
    target.include_layout_deposit = view;
    view = finder.findRequiredView(source, R.id.include_layout_credit, "field 'include_layout_credit'");
    target.include_layout_credit = view;
    view = finder.findRequiredView(source, R.id.include_layout_insurance, "field 'include_layout_insurance'");
    target.include_layout_insurance = view;
    view = finder.findRequiredView(source, R.id.top_box_title, "field 'mTitleTextView'");
    // castView checks the found view against the field's declared type. If the layout used a
    // different widget class for this id, bind fails here, with the same description in the
    // message.
    target.mTitleTextView = finder.castView(view, R.id.top_box_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.tab_box, "field 'tab_box'");
    target.tab_box = finder.castView(view, R.id.tab_box, "field 'tab_box'");
    // For ids that carry both a field and a click method, the description names both, so a
    // missing-view error points at either use.
    view = finder.findRequiredView(source, R.id.tab_deposit, "field 'tab_deposit' and method 'switchTabCredit'");
    target.tab_deposit = finder.castView(view, R.id.tab_deposit, "field 'tab_deposit'");
    // Tapping tab_deposit runs switchTabCredit, which calls selectTab(true) and brings up the
    // deposit form, or the insurance form when source is "1".
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives before the main thread has run its
        // posted re-enable. Because that flag is shared by all these listeners, a second tap on
        // any bound button in the same instant is also dropped.
        @Override public void doClick(
          View p0
        ) {
          target.switchTabCredit();
        }
      });
    view = finder.findRequiredView(source, R.id.tab_credit, "field 'tab_credit' and method 'switchTabDeposit'");
    target.tab_credit = finder.castView(view, R.id.tab_credit, "field 'tab_credit'");
    // Tapping tab_credit runs switchTabDeposit, which calls selectTab(false) and shows the credit
    // form. selectTab returns at once if that tab is already current.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.switchTabDeposit();
        }
      });
    view = finder.findRequiredView(source, R.id.tab_bank_tr, "field 'tab_bank_tr' and method 'clickBankTr'");
    target.tab_bank_tr = finder.castView(view, R.id.tab_bank_tr, "field 'tab_bank_tr'");
    // The deposit ID row opens the ID chooser with request code 12 through clickBankTr. In the
    // insurance flow, where source is "1", the tap does nothing.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBankTr();
        }
      });
    // The deposit form inputs from here are read as text by sendBankSms and submitDepositPay. The
    // insurance inputs are read by sendInsuranceSms and submitInsurancePay.
    view = finder.findRequiredView(source, R.id.paycard_bankcard_no, "field 'paycard_bankcard_no'");
    target.paycard_bankcard_no = finder.castView(view, R.id.paycard_bankcard_no, "field 'paycard_bankcard_no'");
    view = finder.findRequiredView(source, R.id.paycard_bank_name, "field 'paycard_bank_name'");
    target.paycard_bank_name = finder.castView(view, R.id.paycard_bank_name, "field 'paycard_bank_name'");
    view = finder.findRequiredView(source, R.id.paycard_bank_phone, "field 'paycard_bank_phone'");
    target.paycard_bank_phone = finder.castView(view, R.id.paycard_bank_phone, "field 'paycard_bank_phone'");
    view = finder.findRequiredView(source, R.id.paycard_bank_sms, "field 'paycard_bank_sms'");
    target.paycard_bank_sms = finder.castView(view, R.id.paycard_bank_sms, "field 'paycard_bank_sms'");
    view = finder.findRequiredView(source, R.id.paycard_insurance_sms, "field 'paycard_insurance_sms'");
    target.paycard_insurance_sms = finder.castView(view, R.id.paycard_insurance_sms, "field 'paycard_insurance_sms'");
    view = finder.findRequiredView(source, R.id.paycard_insurancecard_no, "field 'paycard_insurancecard_no'");
    target.paycard_insurancecard_no = finder.castView(view, R.id.paycard_insurancecard_no, "field 'paycard_insurancecard_no'");
    // paycard_bank_id_no is bound as a TextView, not an EditText. It only displays the chosen ID
    // type and number, which onActivityResult writes into it.
    view = finder.findRequiredView(source, R.id.paycard_bank_id_no, "field 'paycard_bank_id_no'");
    target.paycard_bank_id_no = finder.castView(view, R.id.paycard_bank_id_no, "field 'paycard_bank_id_no'");
    // The insurance name, ID and phone fields are display-only TextViews. initBankViews fills them
    // from the holder values read out of the intent.
    view = finder.findRequiredView(source, R.id.paycard_insurance_name, "field 'paycard_insurance_name'");
    target.paycard_insurance_name = finder.castView(view, R.id.paycard_insurance_name, "field 'paycard_insurance_name'");
    view = finder.findRequiredView(source, R.id.paycard_insurance_id_no, "field 'paycard_insurance_id_no'");
    target.paycard_insurance_id_no = finder.castView(view, R.id.paycard_insurance_id_no, "field 'paycard_insurance_id_no'");
    view = finder.findRequiredView(source, R.id.paycard_insurance_phone, "field 'paycard_insurance_phone'");
    target.paycard_insurance_phone = finder.castView(view, R.id.paycard_insurance_phone, "field 'paycard_insurance_phone'");
    view = finder.findRequiredView(source, R.id.paycard_bank_sms_btn, "field 'paycard_bank_sms_btn' and method 'clickPaycardBankSmsBtn'");
    target.paycard_bank_sms_btn = finder.castView(view, R.id.paycard_bank_sms_btn, "field 'paycard_bank_sms_btn'");
    // The deposit SMS button runs sendBankSms. That method validates the form and, only if every
    // check passes, makes this button unclickable before sending the code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardBankSmsBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_creditcard_no, "field 'paycard_creditcard_no'");
    target.paycard_creditcard_no = finder.castView(view, R.id.paycard_creditcard_no, "field 'paycard_creditcard_no'");
    // paycard_credit_youxiao and paycard_credit_verify are the two inputs that only the credit
    // path reads. Both sendCreditSms and submitCreditPay stop with a toast if either one is empty.
    view = finder.findRequiredView(source, R.id.paycard_credit_youxiao, "field 'paycard_credit_youxiao'");
    target.paycard_credit_youxiao = finder.castView(view, R.id.paycard_credit_youxiao, "field 'paycard_credit_youxiao'");
    view = finder.findRequiredView(source, R.id.paycard_credit_verify, "field 'paycard_credit_verify'");
    target.paycard_credit_verify = finder.castView(view, R.id.paycard_credit_verify, "field 'paycard_credit_verify'");
    view = finder.findRequiredView(source, R.id.paycard_credit_name, "field 'paycard_credit_name'");
    target.paycard_credit_name = finder.castView(view, R.id.paycard_credit_name, "field 'paycard_credit_name'");
    view = finder.findRequiredView(source, R.id.paycard_credit_phone, "field 'paycard_credit_phone'");
    target.paycard_credit_phone = finder.castView(view, R.id.paycard_credit_phone, "field 'paycard_credit_phone'");
    view = finder.findRequiredView(source, R.id.paycard_credit_sms, "field 'paycard_credit_sms'");
    target.paycard_credit_sms = finder.castView(view, R.id.paycard_credit_sms, "field 'paycard_credit_sms'");
    view = finder.findRequiredView(source, R.id.tab_credit_tr, "field 'tab_credit_tr' and method 'clickCreditTr'");
    target.tab_credit_tr = finder.castView(view, R.id.tab_credit_tr, "field 'tab_credit_tr'");
    // The credit ID row opens the same chooser with request code 12 through clickCreditTr. Unlike
    // the deposit row, it applies no source check.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCreditTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_credit_id_no, "field 'paycard_credit_id_no'");
    target.paycard_credit_id_no = finder.castView(view, R.id.paycard_credit_id_no, "field 'paycard_credit_id_no'");
    view = finder.findRequiredView(source, R.id.paycard_credit_sms_btn, "field 'paycard_credit_sms_btn' and method 'clickPaycardCreditSmsBtn'");
    target.paycard_credit_sms_btn = finder.castView(view, R.id.paycard_credit_sms_btn, "field 'paycard_credit_sms_btn'");
    // The credit SMS button runs sendCreditSms. That request carries the expiry date and CVV2 as
    // well as the holder fields the deposit path checks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardCreditSmsBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_insurance_sms_btn, "field 'paycard_insurance_sms_btn' and method 'clickPaycardInsuranceSmsBtn'");
    target.paycard_insurance_sms_btn = finder.castView(view, R.id.paycard_insurance_sms_btn, "field 'paycard_insurance_sms_btn'");
    // The insurance SMS button runs sendInsuranceSms. That method takes the name, ID number and
    // phone from the intent values instead of from inputs, so only the card number is typed.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardInsuranceSmsBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_finish_btn, "field 'paycard_finish_btn' and method 'clickPaycardFinishBtn'");
    target.paycard_finish_btn = finder.castView(view, R.id.paycard_finish_btn, "field 'paycard_finish_btn'");
    // The finish button runs submitPay. submitPay picks the deposit, insurance or credit submit
    // method from isDepositTab and source.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardFinishBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_bank_phone_tr, "field 'paycard_bank_phone_tr' and method 'clickPaycardBankPhoneTr'");
    target.paycard_bank_phone_tr = finder.castView(view, R.id.paycard_bank_phone_tr, "field 'paycard_bank_phone_tr'");
    // The row listeners from here on only pass a tap on the row to InputMethodUtil.showKeyboard
    // for the EditText inside it, so the whole row acts as that input's touch target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardBankPhoneTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_bank_name_tr, "field 'paycard_bank_name_tr' and method 'clickPaycardBankNameTr'");
    target.paycard_bank_name_tr = finder.castView(view, R.id.paycard_bank_name_tr, "field 'paycard_bank_name_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardBankNameTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_bank_sms_tr, "field 'paycard_bank_sms_tr' and method 'clickPaycardBankSmsTr'");
    target.paycard_bank_sms_tr = finder.castView(view, R.id.paycard_bank_sms_tr, "field 'paycard_bank_sms_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardBankSmsTr();
        }
      });
    // The province and city picked through this row are used only by submitInsurancePay, which
    // sends them as openProvince and openCity.
    view = finder.findRequiredView(source, R.id.ll_paycard_bank_province_city, "field 'll_paycard_bank_province_city'");
    target.ll_paycard_bank_province_city = finder.castView(view, R.id.ll_paycard_bank_province_city, "field 'll_paycard_bank_province_city'");
    view = finder.findRequiredView(source, R.id.et_paycard_bank_province, "field 'et_paycard_bank_province'");
    target.et_paycard_bank_province = finder.castView(view, R.id.et_paycard_bank_province, "field 'et_paycard_bank_province'");
    view = finder.findRequiredView(source, R.id.btn_paycard_bank_province, "field 'btn_paycard_bank_province' and method 'clickPaycardBankProvince'");
    target.btn_paycard_bank_province = finder.castView(view, R.id.btn_paycard_bank_province, "field 'btn_paycard_bank_province'");
    // The province button runs clickPaycardBankProvince. The chosen province and city then appear
    // as text in et_paycard_bank_province, bound just above.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardBankProvince();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_agreement_tv, "field 'paycard_agreement_tv' and method 'clickPaycardAgreementTv'");
    target.paycard_agreement_tv = finder.castView(view, R.id.paycard_agreement_tv, "field 'paycard_agreement_tv'");
    // Tapping the agreement text opens SpeedyPayAgreementActivity to show the terms. It does not
    // change agreementChecked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardAgreementTv();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_bankcard_no_tr, "field 'paycard_bankcard_no_tr' and method 'clickPaycardBankcardNoTr'");
    target.paycard_bankcard_no_tr = finder.castView(view, R.id.paycard_bankcard_no_tr, "field 'paycard_bankcard_no_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardBankcardNoTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_insurancecard_no_tr, "field 'paycard_insurancecard_no_tr' and method 'clickPaycardInsurancecardcardNoTr'");
    target.paycard_insurancecard_no_tr = finder.castView(view, R.id.paycard_insurancecard_no_tr, "field 'paycard_insurancecard_no_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardInsurancecardcardNoTr();
        }
      });
    // These card-logo ImageViews and bank-name TextViews all receive the same Bank icon and name
    // in initBankViews, one pair per form.
    view = finder.findRequiredView(source, R.id.paycard_bankcard_bank_iv, "field 'paycard_bankcard_bank_iv'");
    target.paycard_bankcard_bank_iv = finder.castView(view, R.id.paycard_bankcard_bank_iv, "field 'paycard_bankcard_bank_iv'");
    view = finder.findRequiredView(source, R.id.paycard_insurancecard_bank_iv, "field 'paycard_insurancecard_bank_iv'");
    target.paycard_insurancecard_bank_iv = finder.castView(view, R.id.paycard_insurancecard_bank_iv, "field 'paycard_insurancecard_bank_iv'");
    view = finder.findRequiredView(source, R.id.paycard_bankcard_bank, "field 'paycard_bankcard_bank'");
    target.paycard_bankcard_bank = finder.castView(view, R.id.paycard_bankcard_bank, "field 'paycard_bankcard_bank'");
    view = finder.findRequiredView(source, R.id.paycard_insurancecard_bank, "field 'paycard_insurancecard_bank'");
    target.paycard_insurancecard_bank = finder.castView(view, R.id.paycard_insurancecard_bank, "field 'paycard_insurancecard_bank'");
    view = finder.findRequiredView(source, R.id.paycard_creditcard_bank_iv, "field 'paycard_creditcard_bank_iv'");
    target.paycard_creditcard_bank_iv = finder.castView(view, R.id.paycard_creditcard_bank_iv, "field 'paycard_creditcard_bank_iv'");
    view = finder.findRequiredView(source, R.id.paycard_creditcard_bank, "field 'paycard_creditcard_bank'");
    target.paycard_creditcard_bank = finder.castView(view, R.id.paycard_creditcard_bank, "field 'paycard_creditcard_bank'");
    view = finder.findRequiredView(source, R.id.paycard_creditcard_no_tr, "field 'paycard_creditcard_no_tr' and method 'clickPaycardCreditcardNoTr'");
    target.paycard_creditcard_no_tr = finder.castView(view, R.id.paycard_creditcard_no_tr, "field 'paycard_creditcard_no_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardCreditcardNoTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_credit_youxiao_tr, "field 'paycard_credit_youxiao_tr' and method 'clickPaycardCreditYouxiaoTr'");
    target.paycard_credit_youxiao_tr = finder.castView(view, R.id.paycard_credit_youxiao_tr, "field 'paycard_credit_youxiao_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardCreditYouxiaoTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_credit_verify_tr, "field 'paycard_credit_verify_tr' and method 'clickPaycardCreditVerifyTr'");
    target.paycard_credit_verify_tr = finder.castView(view, R.id.paycard_credit_verify_tr, "field 'paycard_credit_verify_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardCreditVerifyTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_credit_name_tr, "field 'paycard_credit_name_tr' and method 'clickPaycardCreditNameTr'");
    target.paycard_credit_name_tr = finder.castView(view, R.id.paycard_credit_name_tr, "field 'paycard_credit_name_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardCreditNameTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_credit_phone_tr, "field 'paycard_credit_phone_tr' and method 'clickPaycardCreditPhoneTr'");
    target.paycard_credit_phone_tr = finder.castView(view, R.id.paycard_credit_phone_tr, "field 'paycard_credit_phone_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardCreditPhoneTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_credit_sms_tr, "field 'paycard_credit_sms_tr' and method 'clickPaycardCreditSmsTr'");
    target.paycard_credit_sms_tr = finder.castView(view, R.id.paycard_credit_sms_tr, "field 'paycard_credit_sms_tr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardCreditSmsTr();
        }
      });
    view = finder.findRequiredView(source, R.id.paycard_agreement_iv, "field 'paycard_agreement_iv' and method 'clickPaycardAgreementIv'");
    target.paycard_agreement_iv = finder.castView(view, R.id.paycard_agreement_iv, "field 'paycard_agreement_iv'");
    // The agreement checkbox image toggles agreementChecked through clickPaycardAgreementIv. Each
    // of the three submit methods refuses to send while the box is unchecked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardAgreementIv();
        }
      });
    // initBankViews makes paycard_prompt_ll visible only in the insurance flow and hides it for
    // the deposit-only and credit-only banks.
    view = finder.findRequiredView(source, R.id.paycard_prompt_ll, "field 'paycard_prompt_ll'");
    target.paycard_prompt_ll = finder.castView(view, R.id.paycard_prompt_ll, "field 'paycard_prompt_ll'");
    // This row has a click method but no field, so nothing is stored on the target and unbind has
    // no matching line. A tap on it shows the keyboard for paycard_insurance_sms.
    view = finder.findRequiredView(source, R.id.paycard_insurance_sms_tr, "method 'clickPaycardInsuranceSmsTr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPaycardInsuranceSmsTr();
        }
      });
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views. The listeners
   * attached in bind are not removed and stay on the views.
   */
  @Override public void unbind(T target) {
    target.include_layout_deposit = null;
    target.include_layout_credit = null;
    target.include_layout_insurance = null;
    target.mTitleTextView = null;
    target.tab_box = null;
    target.tab_deposit = null;
    target.tab_credit = null;
    target.tab_bank_tr = null;
    target.paycard_bankcard_no = null;
    target.paycard_bank_name = null;
    target.paycard_bank_phone = null;
    target.paycard_bank_sms = null;
    target.paycard_insurance_sms = null;
    target.paycard_insurancecard_no = null;
    target.paycard_bank_id_no = null;
    target.paycard_insurance_name = null;
    target.paycard_insurance_id_no = null;
    target.paycard_insurance_phone = null;
    target.paycard_bank_sms_btn = null;
    target.paycard_creditcard_no = null;
    target.paycard_credit_youxiao = null;
    target.paycard_credit_verify = null;
    target.paycard_credit_name = null;
    target.paycard_credit_phone = null;
    target.paycard_credit_sms = null;
    target.tab_credit_tr = null;
    target.paycard_credit_id_no = null;
    target.paycard_credit_sms_btn = null;
    target.paycard_insurance_sms_btn = null;
    target.paycard_finish_btn = null;
    target.paycard_bank_phone_tr = null;
    target.paycard_bank_name_tr = null;
    target.paycard_bank_sms_tr = null;
    target.ll_paycard_bank_province_city = null;
    target.et_paycard_bank_province = null;
    target.btn_paycard_bank_province = null;
    target.paycard_agreement_tv = null;
    target.paycard_bankcard_no_tr = null;
    target.paycard_insurancecard_no_tr = null;
    target.paycard_bankcard_bank_iv = null;
    target.paycard_insurancecard_bank_iv = null;
    target.paycard_bankcard_bank = null;
    target.paycard_insurancecard_bank = null;
    target.paycard_creditcard_bank_iv = null;
    target.paycard_creditcard_bank = null;
    target.paycard_creditcard_no_tr = null;
    target.paycard_credit_youxiao_tr = null;
    target.paycard_credit_verify_tr = null;
    target.paycard_credit_name_tr = null;
    target.paycard_credit_phone_tr = null;
    target.paycard_credit_sms_tr = null;
    target.paycard_agreement_iv = null;
    target.paycard_prompt_ll = null;
  }
}
