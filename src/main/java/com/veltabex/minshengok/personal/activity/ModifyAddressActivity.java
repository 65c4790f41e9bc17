/*
 * Edits an existing delivery address that arrives fully described in the starting intent's extras.
 * onCreate binds the views, copies the extras into fields and then fills the form, so the fields
 * must be loaded before fillViews reads them. The area can be picked again through
 * AddressChooseActivity under request code 101, and the default toggle flips checkFlag between "0"
 * and "1". On submit the form is validated in the same order as the add screen. A valid form is
 * sent as an updateAddress request tagged with this activity, and ModifyAddressCallback handles
 * the reply.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.mall.activity.AddressChooseActivity;
import com.veltabex.minshengok.request.ApiRequests;

//修改收货人地址
public class ModifyAddressActivity extends BaseActivity {
    @Bind(R.id.address_location)
    RelativeLayout addressLocation;
    @Bind(R.id.address_location_now)
    TextView addressLocationNow;
    @Bind(R.id.btn_address)
    AlphaButton btnAddress;
    @Bind(R.id.address_name_et)
    EditText addressName;
    @Bind(R.id.address_phone_et)
    EditText addressPhone;
    @Bind(R.id.address_detailed_et)
    EditText addressDetailed;
    @Bind(R.id.address_check_cb)
    ImageView addressCheck;
    @Bind(R.id.address_zipcode_et)
    EditText addressZipCodeEt;


    private String detailedAddress;
    private String areaId;
    private String selectedAddress;
    private String checkFlag;
    private String addressId;
    private String phone;
    private String name;
    private String userId;
    private String areaCode;
    private String zipCode;

    /**
     * These are the intent extra keys the caller must use; every key except the zip-code key
     * carries the "temp" prefix.
     */
    private final String keyAddress = "tempaddress";
    private final String keyAreaId = "tempareaId";
    private final String keyCityName = "tempcityName";
    private final String keyDefaultFlag = "tempdefaultFlag";
    private final String keyId = "tempid";
    private final String keyMobile = "tempmobile";
    private final String keyName = "tempname";
    private final String keyUserId = "tempuserId";
    private final String keyAreaCode = "tempareaCode";
    private final String keyZipCode = "zipcode";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_modify);

        ButterKnife.bind(this);
        loadIntentExtras();
        fillViews();
    }


    private void loadIntentExtras() {
        // A missing extra comes back null, and setText then shows empty text for it, but checkFlag
        // must be present for fillViews.
        detailedAddress = getIntent().getStringExtra(keyAddress);
        areaId = getIntent().getStringExtra(keyAreaId);
        selectedAddress = getIntent().getStringExtra(keyCityName);
        checkFlag = getIntent().getStringExtra(keyDefaultFlag);
        addressId = getIntent().getStringExtra(keyId);
        phone = getIntent().getStringExtra(keyMobile);
        name = getIntent().getStringExtra(keyName);
        // addressId and userId are never shown on screen; they only identify the record in the
        // update request.
        userId = getIntent().getStringExtra(keyUserId);
        areaCode = getIntent().getStringExtra(keyAreaCode);
        zipCode = getIntent().getStringExtra(keyZipCode);
    }

    private void fillViews() {
        addressLocationNow.setText(selectedAddress);
        addressName.setText(name);
        addressPhone.setText(phone);
        addressDetailed.setText(detailedAddress);

        // checkFlag must not be null here, so the caller has to pass keyDefaultFlag; any value
        // other than "1" shows the unchecked image.
        if (checkFlag.equals("1")) {
            addressCheck.setImageResource(R.drawable.temp_common_recbutton_checked);
        } else {
            addressCheck.setImageResource(R.drawable.temp_common_rrecbutton_no_check);
        }

        addressZipCodeEt.setText(zipCode);
    }

    @OnClick(R.id.address_location)
    void openAddressChoose() {
        Intent intent = new Intent(ModifyAddressActivity.this, AddressChooseActivity.class);
        intent.putExtra("goto", "addaddress");
        // Uses the same request code and extras as the add screen, and onActivityResult below
        // matches 101.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                // A null data intent keeps the area loaded from the extras, so an unchanged area
                // still passes the location check.
                if (data != null) {
                    selectedAddress = data.getStringExtra("address");
                    areaId = data.getStringExtra("areaid");
                    areaCode = data.getStringExtra("areacode");

                    addressLocationNow.setText(selectedAddress);
                }

                break;
            default:
                break;
        }
    }

    //更新地址默认标识，是否设为默认地址
    @OnClick(R.id.address_check_cb)
    void updateCheck() {
        // "0" becomes "1", and any other value, including an unexpected one from the extras,
        // becomes "0".
        checkFlag = checkFlag.equals("0") ? "1" : "0";

        if (checkFlag.equals("1")) {
            addressCheck.setImageResource(R.drawable.temp_common_recbutton_checked);
        } else {
            addressCheck.setImageResource(R.drawable.temp_common_rrecbutton_no_check);
        }
    }


    //判断收货地址是否填写完整
    @OnClick(R.id.btn_address)
    void addAddress() {
        name = addressName.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(ModifyAddressActivity.this, "请填写收货人姓名");
            return;
        }

        phone = addressPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(ModifyAddressActivity.this, "请填写手机号");
            return;
        } else {
            // Requires exactly 11 characters starting with "1": "13800000000" passes and
            // "1380000000" does not.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtil.showToast(ModifyAddressActivity.this, "请填写正确手机号");
                return;
            }
        }

        detailedAddress = addressDetailed.getText().toString();

        if (TextUtils.isEmpty(detailedAddress)) {
            ToastUtil.showToast(ModifyAddressActivity.this, "请填写详细地址");
            return;
        }

        if (TextUtils.isEmpty(selectedAddress)) {
            ToastUtil.showToast(ModifyAddressActivity.this, "请选择所在地");
            return;
        }

        zipCode = addressZipCodeEt.getText().toString();

        if (TextUtils.isEmpty(zipCode)) {
            ToastUtil.showToast(ModifyAddressActivity.this, "请填写邮编");
            return;
        } else {
            // Length is the only zip-code rule, so any six characters pass.
            if (zipCode.length() != 6) {
                ToastUtil.showToast(ModifyAddressActivity.this, "请填写正确邮编");
                return;
            }
        }


        // Every value sent, including an areaId and areaCode that may have been picked again,
        // comes from the activity's state at this moment, and the request is queued under this
        // activity's tag.
        RequestManager.forTag(this).add(ApiRequests.updateAddress(addressId,
                userId, name, phone, detailedAddress, checkFlag, areaId, areaCode,zipCode),
                new ModifyAddressCallback(this, this));
    }
}
