/*
 * Shows an order confirmation screen with products, total, payment bank choice, delivery address,
 * invoice choice and remark, and submits the order. onCreate binds views, reads order parameters
 * and a serialized AccountResponse from the launching Intent, displays them, requests the user's
 * default address, and registers for events. Address and invoice choices arrive through the
 * onEventMainThread overloads, which fill selectedAddress and invoiceInfo. Switching bank
 * re-requests the split order with the new isDiscount. creatOrder combines these fields with
 * Intent values and fixed constants into one createOrder request, and does nothing until an
 * address has been received.
 */
package com.veltabex.minshengok.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.NoScrollListview;
import com.veltabex.minshengok.accounts.bean.AccountResponse;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.mall.bean.AddressList;
import com.veltabex.minshengok.personal.AddressHolder;
import com.veltabex.minshengok.personal.AddressNavigator;
import com.veltabex.minshengok.personal.AddressSetter;
import com.veltabex.minshengok.personal.NoOpCallback;
import com.veltabex.minshengok.request.AddressRequests;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

public class AccountActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.top_box)
    RelativeLayout topBox;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_account_address)
    TextView tvAccountAddress;
    @Bind(R.id.rl_account_adress_box)
    RelativeLayout rlAccountAdressBox;
    @Bind(R.id.tv_account_address_add)
    TextView tvAccountAddressAdd;
    @Bind(R.id.rl_account_adress_new)
    RelativeLayout rlAccountAdressNew;
    @Bind(R.id.nlv_account_product)
    NoScrollListview nlvAccountProduct;
    @Bind(R.id.orderpage_text_msyh)
    TextView orderpageTextMsyh;
    @Bind(R.id.orderpage_payment_ms_bank_cb)
    RadioButton orderpagePaymentMsBankCb;
    @Bind(R.id.orderpage_payment_ms_bank)
    RelativeLayout orderpagePaymentMsBank;
    @Bind(R.id.orderpage_payment_other_bank_cb)
    RadioButton orderpagePaymentOtherBankCb;
    @Bind(R.id.orderpage_payment_other_bank)
    RelativeLayout orderpagePaymentOtherBank;
    @Bind(R.id.tv_account_receipt)
    TextView tvAccountReceipt;
    @Bind(R.id.rl_account_receipt)
    RelativeLayout rlAccountReceipt;
    @Bind(R.id.tv_account_amont_title)
    TextView tvAccountAmontTitle;
    @Bind(R.id.tv_account_amont)
    TextView tvAccountAmont;
    @Bind(R.id.btn_account_order)
    Button btnAccountOrder;
    @Bind(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @Bind(R.id.activity_layout)
    RelativeLayout activityLayout;
    @Bind(R.id.remarks_et)
    EditText remarksEt;


    String productNos;            //商品编号
    String productNums;           //商品数量
    String activityNos;           //活动编号
    String communityShopIds;      //社区店编号
    String communitySaleIds;      //团购编号
    String channelId;             //渠道编号;
    String isDiscount;            // 1：民生银行支付，0：其他银行支付
    /**
     * Extra key used to pass the current invoice label to ReceiptActivity.
     */
    private final String invTitleKey = "inv_title";
    /**
     * Holds the text read from tvAccountReceipt on the latest tap of the receipt row.
     */
    private String receiptTitle;
    /**
     * Stays null until a KeyValueItem event arrives; creatOrder then falls back to its no-invoice
     * defaults.
     */
    KeyValueItem invoiceInfo;     //发票
    /**
     * Set only by the AddressHolder event. While it is null, creatOrder shows a toast and sends
     * nothing.
     */
    AddressList.AddressResponseListEntity selectedAddress;  //收货人
    /**
     * Comes from the Intent extra "account" and must be present, because showOrderDetails reads it
     * right away.
     */
    AccountResponse accountResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding must come before loadIntentData, because showOrderDetails writes into the bound
        // views.
        ButterKnife.bind(this);
        loadIntentData();
        loadDefaultAddress();
        // Events posted from now until onDestroy unregisters reach the onEventMainThread overloads
        // below.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void loadIntentData() {
        productNos = getIntent().getStringExtra("productnos");
        productNums = getIntent().getStringExtra("productnums");
        activityNos = getIntent().getStringExtra("activityNos");
        communityShopIds = getIntent().getStringExtra("communityShopIds");
        communitySaleIds = getIntent().getStringExtra("communitySaleIds");
        isDiscount = getIntent().getStringExtra("isDiscount");
        // A missing extra becomes "1", so the first bank option is checked by default. The later
        // equals call therefore never sees null.
        if (isDiscount == null) isDiscount = "1";
        channelId = getIntent().getStringExtra("channelId");
        // The cast assumes the extra was stored as an AccountResponse.
        accountResponse = (AccountResponse) getIntent().getExtras().getSerializable("account");
        showOrderDetails();
    }

    void showOrderDetails() {
        nlvAccountProduct.setAdapter(new AccountProductListAdapter(this, accountResponse.getSplitedOrders()));
        showAmount(accountResponse);
        // Only the exact string "1" selects the first option; "0" or any other value checks the
        // other-bank button.
        if (isDiscount.equals("1")) {
            this.orderpagePaymentMsBankCb.setChecked(true);
            this.orderpagePaymentOtherBankCb.setChecked(false);
        } else {
            this.orderpagePaymentMsBankCb.setChecked(false);
            this.orderpagePaymentOtherBankCb.setChecked(true);
        }
    }

    /**
     * The two radio buttons are kept mutually exclusive by hand. The order is then requested
     * again, priced for isDiscount "1".
     */
    @OnClick(R.id.orderpage_payment_ms_bank)
    public void clickMs() {
        this.orderpagePaymentMsBankCb.setChecked(true);
        this.orderpagePaymentOtherBankCb.setChecked(false);
        isDiscount = "1";
        requestOrderInfo();
    }

    /**
     * Mirror of clickMs: the other-bank option is checked and the order is reloaded with
     * isDiscount "0".
     */
    @OnClick(R.id.orderpage_payment_other_bank)
    public void clickNoMs() {
        this.orderpagePaymentMsBankCb.setChecked(false);
        this.orderpagePaymentOtherBankCb.setChecked(true);
        isDiscount = "0";
        requestOrderInfo();
    }

    /**
     * Sends the same Intent-derived parameters plus the current isDiscount, tagged with this
     * activity. The reply goes to AccountResponseCallback, which receives this activity for both
     * arguments.
     */
    void requestOrderInfo() {
        RequestManager.forTag(this).add(TradeRequests.splitOrder(productNos, productNums, activityNos, communityShopIds, communitySaleIds, channelId, isDiscount), new AccountResponseCallback(this, this));
    }

    /**
     * Any AddressSetter event triggers a fresh default-address request instead of reading data
     * from the event.
     */
    public void onEventMainThread(AddressSetter addressSetter) {
        loadDefaultAddress();
    }

    /**
     * Stores the chosen address for creatOrder, hides the add-address panel and shows the filled
     * address box.
     */
    public void onEventMainThread(AddressHolder addressHolder) {
        selectedAddress = addressHolder.getAddress();
        rlAccountAdressNew.setVisibility(View.GONE);
        rlAccountAdressBox.setVisibility(View.VISIBLE);
        showAddress(selectedAddress);
    }

    /**
     * Shows the add-address panel and hides the address box; only visibility is changed here.
     */
    public void onEventMainThread(NoOpCallback operation) {
        rlAccountAdressNew.setVisibility(View.VISIBLE);
        rlAccountAdressBox.setVisibility(View.GONE);
    }

    public void onEventMainThread(KeyValueItem item) {
        invoiceInfo = item;
        // Code "0" shows "不需要". Any other code shows the item's label, so code "1" with label "X"
        // displays "X".
        if (invoiceInfo.getCode().equals("0")) {
            tvAccountReceipt.setText("不需要");
        } else {
            tvAccountReceipt.setText(invoiceInfo.getLabel());
        }
    }

    @OnClick({R.id.tv_account_address_add})
    public void addAdress() {
        AddressNavigator.openAddAddress(this);
    }

    @OnClick(R.id.rl_account_adress_box)
    public void selectAdress() {
        AddressNavigator.openEditAddressList(this);
    }

    /**
     * Without a logged-in user, requireUser throws NoUserException. The trace is printed, no
     * request is sent, and the address panels keep their current state.
     */
    void loadDefaultAddress() {
        try {
            String userId = UserManager.requireUser().getId();
            RequestManager.forTag(this).add(AddressRequests.getDefaultAddress(userId), new AddressResponseCallback(this, this));
        } catch (NoUserException e) {
            e.printStackTrace();
        }
    }


    /**
     * 把地址信息显示ui在界面上
     */
    void showAddress(final AddressList.AddressResponseListEntity address) {
        // Any exception here, for example from a null address, is caught and printed, and the text
        // views keep their previous text. Name "A" and mobile "1" display as "A  1", with two
        // spaces between them.
        try {
            tvAccountName.setText(address.getName() + "  " + address.getMobile());
            tvAccountAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showAmount(AccountResponse response) {
        // The total's string form is prefixed with "¥", so "12.50" is shown as "¥12.50".
        tvAccountAmont.setText("¥" + response.getOrdersTotalAmount());
    }

    /**
     * 创建订单
     */
    @OnClick({R.id.btn_account_order})
    void creatOrder() {
        if (selectedAddress == null) {
            ToastUtil.showToast(getApplicationContext(), "请您先添加收货地址");
            return;
        }

        // These locals shadow the fields of the same names and are read again from the Intent,
        // using the same keys as loadIntentData.
        String productNos = getIntent().getStringExtra("productnos");
        String productnums = getIntent().getStringExtra("productnums");

        String userName = selectedAddress.getName();
        String userTel = selectedAddress.getMobile();
        String zip = selectedAddress.getZipCode();
        String customerProvinceName = selectedAddress.getProvinceName();
        String customerProvinceCode = selectedAddress.getProvinceCode();
        String customerCityCode = selectedAddress.getCityCode();
        String customerCityName = selectedAddress.getCityName();
        String customerAddress = selectedAddress.getAddress();
        String customerAreaCode = selectedAddress.getAreaCode();
        String customerAreaName = selectedAddress.getAreaName();
        String userId;
        // This local holds the user's name and shadows the field. The request receives it as a
        // user-side argument and receives this.channelId from the Intent near the end.
        String channelId;
        try {
            userId = UserManager.requireUser().getId();
            channelId = UserManager.requireUser().getUserName();
        } catch (NoUserException e) {
            e.printStackTrace();
            return;
        }

        // Payment and delivery are fixed: id "1" is online payment and id "2" is home delivery.
        String paymentId = "1";
        String paymentName = "在线支付";

        String deliveryId = "2";
        String deliveryName = "宅配";


        // These defaults mean no invoice. A received KeyValueItem replaces all three; its code "0"
        // means no invoice.
        String invoiceId = "0";
        String invoiceName = "不需要";
        String invoiceTitle = "";
        if (invoiceInfo != null) {
            invoiceId = invoiceInfo.getCode();
            // Code "1" gives name "需要" and uses the item's label as the invoice title.
            invoiceName = "0".equals(invoiceId) ? "不需要" : "需要";
            invoiceTitle = invoiceInfo.getLabel();
        }

        String invoiceContent = "明细";


        String source = "MSOK_SJAPP_ANDROID";

        // An empty remark field is sent as an empty string.
        String remark = remarksEt.getText().toString();

        // Empty strings fill two slots after the product numbers and one between userTel and zip.
        // The reply goes to OrderResponseCallback.
        RequestManager.forTag(this).add(TradeRequests.createOrder(productNos, productnums, "", "",
                userName, userTel, "", zip, customerProvinceName, customerProvinceCode, customerCityCode,
                customerCityName, customerAddress, customerAreaCode, customerAreaName,
                userId, channelId, paymentId, paymentName, deliveryId, deliveryName, invoiceId, invoiceName,
                invoiceTitle, invoiceContent, source, remark, this.activityNos, this.communityShopIds, this.communitySaleIds, this.channelId, this.isDiscount), new OrderResponseCallback(this, this));
    }

    @OnClick({R.id.rl_account_receipt})
    void receipt() {
        Intent intent = new Intent(this, ReceiptActivity.class);
        // The label shown in the row is sent back as the invoice title. An empty label or "不需要" is
        // sent as "", so "X" is passed as "X" but "不需要" becomes "".
        receiptTitle = tvAccountReceipt.getText().toString();
        if (TextUtils.isEmpty(receiptTitle) || receiptTitle.equals("不需要")){
            intent.putExtra(invTitleKey, "");
        } else {
            intent.putExtra(invTitleKey, receiptTitle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register call in onCreate, so no events reach the
        // activity after it is destroyed.
        EventManager.getInstance().unregister(this);
    }
}
