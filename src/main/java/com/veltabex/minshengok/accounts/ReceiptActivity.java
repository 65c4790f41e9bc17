/*
 * Lets the user choose whether an invoice is wanted and enter its title, then reports the choice
 * as a KeyValueItem posted on EventManager before closing. onCreate fills the title from the
 * intent and starts with the want option checked. Tapping either row toggles the two checkboxes
 * and shows or hides the detail section. submitReceipt builds and posts the result, and both the
 * submit button and onBackPressed go through it.
 */
package com.veltabex.minshengok.accounts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.minshengok.base.BaseActivity;

public class ReceiptActivity extends BaseActivity {
    @Bind(R.id.tv_receipt_type)
    TextView tvReceiptType;
    @Bind(R.id.cb_receipt_want)
    CheckBox cbReceiptWant;
    @Bind(R.id.ll_receipt_want)
    LinearLayout llReceiptWant;
    @Bind(R.id.cb_receipt_no)
    CheckBox cbReceiptNo;
    @Bind(R.id.ll_receipt_no)
    LinearLayout llReceiptNo;
    @Bind(R.id.ll_receipt_detail)
    LinearLayout llReceiptDetail;
    @Bind(R.id.tv_receipt_content)
    TextView tvReceiptContent;
    @Bind(R.id.cb_receipt_detail)
    CheckBox cbReceiptDetail;
    @Bind(R.id.tv_receipt_title)
    TextView tvReceiptTitle;
    @Bind(R.id.et_receipt_title)
    EditText etReceiptTitle;
    @Bind(R.id.btn_receipt)
    Button btnReceipt;
    @Bind(R.id.tv_receipt_detail)
    TextView tvReceiptDetail;

    /**
     * Intent extra key for the preset title shown in etReceiptTitle.
     */
    private final String intentTitleKey = "inv_title";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        setTitleText("发票信息");
        String title = getIntent().getStringExtra(intentTitleKey);
        etReceiptTitle.setText(title);
        // The checkboxes cannot be clicked themselves, so their state changes only through the row
        // handlers needR and noNeedR.
        cbReceiptWant.setClickable(false);
        cbReceiptNo.setClickable(false);
        // The screen starts in the want state, and the detail section keeps whatever visibility
        // the layout gives it.
        cbReceiptWant.setChecked(true);
        backButton.setOnClickListener(new ReceiptBackClickListener(this));
    }

    @OnClick(R.id.ll_receipt_want)
    void needR() {
        cbReceiptWant.setChecked(true);
        cbReceiptNo.setChecked(false);
        setSectionVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_receipt)
    void ok() {
        submitReceipt();
    }

    /**
     * Used only for the five detail views: VISIBLE when a receipt is wanted and GONE when it is
     * not.
     */
    void setSectionVisibility(int visibility) {
        tvReceiptContent.setVisibility(visibility);
        cbReceiptDetail.setVisibility(visibility);
        tvReceiptTitle.setVisibility(visibility);
        etReceiptTitle.setVisibility(visibility);
        tvReceiptDetail.setVisibility(visibility);
    }

    @OnClick(R.id.ll_receipt_no)
    void noNeedR() {
        cbReceiptWant.setChecked(false);
        cbReceiptNo.setChecked(true);
        setSectionVisibility(View.GONE);
    }

    void submitReceipt() {
        KeyValueItem item = new KeyValueItem();


        // The row handlers keep exactly one box checked, so one of these branches sets the code: 0
        // for no receipt, 1 for a receipt with a title. If neither box is checked, the item is
        // posted with no code set.
        if (cbReceiptNo.isChecked()) {
            item.setCode("0");

        }
        if (cbReceiptWant.isChecked()) {
            item.setCode("1");
            String receiptTitle = etReceiptTitle.getText().toString();
            // An empty title falls back to code 0, so an empty title field posts code 0 with no
            // label, the same as choosing no receipt.
            if (TextUtils.isEmpty(receiptTitle)) {
                item.setCode("0");
                EventManager.getInstance().post(item);
                finish();
                return;
            } else {
                item.setLabel(receiptTitle);
            }

        }
        // The item is posted before finish, so listeners receive the result while this activity is
        // closing.
        EventManager.getInstance().post(item);
        finish();

    }

    /**
     * super is not called here, because submitReceipt posts the result and calls finish itself.
     */
    @Override
    public void onBackPressed() {
        submitReceipt();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
