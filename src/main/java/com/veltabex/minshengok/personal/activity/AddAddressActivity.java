/*
 * Collects a new delivery address: name, phone, detailed street address, an area picked in
 * AddressChooseActivity and a postal code, plus a default-address toggle. The area comes back
 * through onActivityResult under request code 101 and is held in selectedAddress, areaId and
 * areaCode until submit. addAddress validates the fields in a fixed order and stops at the first
 * failure with a toast. Only a fully valid form reaches UserManager.ensureLoggedIn with an
 * AddAddressUserCallback. saveAddress packs the address fields into an entity, wraps it in an
 * AddressSetter and posts it on the EventManager bus.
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

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.mall.activity.AddressChooseActivity;
import com.veltabex.minshengok.mall.bean.AddressList;
import com.veltabex.minshengok.personal.AddressSetter;
import com.veltabex.minshengok.user.UserManager;

// 添加地址
public class AddAddressActivity extends BaseActivity {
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
    EditText addressZipCode;

    private String selectedAddress;
    String areaId;
    String areaCode;
    String phone;
    String name;
    String detailedAddress;
    String zipCode;

    String checkFlag;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        ButterKnife.bind(this);
        // checkFlag must be set before any click, because updateCheck calls equals on it; "0"
        // means not default and matches the unchecked image set next.
        checkFlag = "0";
        addressCheck.setImageResource(R.drawable.temp_common_rrecbutton_no_check);
    }

    //选择地址
    @OnClick(R.id.address_location)
    void openAddressChoose() {
        Intent intent = new Intent(this, AddressChooseActivity.class);
        intent.putExtra("goto", "addaddress");
        // 101 is the request code that onActivityResult matches to read the chosen area.
        startActivityForResult(intent, 101);
    }

    //是否设为默认地址，更新标识
    @OnClick(R.id.address_check_cb)
    void updateCheck() {
        // "0" becomes "1" and any other value becomes "0", so after one tap the flag is always "0"
        // or "1".
        checkFlag = checkFlag.equals("0") ? "1" : "0";

        if (checkFlag.equals("1")) {
            addressCheck.setImageResource(R.drawable.temp_common_recbutton_checked);
        } else {
            addressCheck.setImageResource(R.drawable.temp_common_rrecbutton_no_check);
        }
    }

    //判断输入地址是否完整
    @OnClick(R.id.btn_address)
    void addAddress() {
        name = addressName.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(AddAddressActivity.this, "请填写收货人姓名");
            return;
        }

        phone = addressPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(AddAddressActivity.this, "请填写手机号");
            return;
        } else {
            // Only the length and the first digit are checked: "13800000000" passes, while
            // "23800000000" or a 10-digit number gets the correct-phone toast.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtil.showToast(AddAddressActivity.this, "请填写正确手机号");
                return;
            }
        }

        detailedAddress = addressDetailed.getText().toString();

        if (TextUtils.isEmpty(detailedAddress)) {
            ToastUtil.showToast(AddAddressActivity.this, "请填写详细地址");
            return;
        }

        if (TextUtils.isEmpty(selectedAddress)) {
            ToastUtil.showToast(AddAddressActivity.this, "请选择所在地");
            return;
        }

        zipCode = addressZipCode.getText().toString();

        if (TextUtils.isEmpty(zipCode)) {
            ToastUtil.showToast(AddAddressActivity.this, "请填写邮编");
            return;
        } else {
            // Only the length is checked, so "123456" passes and "12345" fails.
            if (zipCode.length() != 6) {
                ToastUtil.showToast(AddAddressActivity.this, "请填写正确邮编");
                return;
            }
        }

        // Reached only when all five checks pass; the callback is built with this activity.
        UserManager.ensureLoggedIn(this, new AddAddressUserCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                // resultCode is not read, and a null data intent keeps the previous selection, so
                // submit still fails the location check if no area was ever chosen.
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

    //保存地址至AddressSetter实体类，并post至EventManager
    void saveAddress(String name, String mobile, String address, String areaId,String areaCode, String zipCode) {
        // Builds a list-entry entity from the arguments alone, not from the activity's fields, and
        // posts it wrapped in an AddressSetter to whatever listens on EventManager for that type.
        AddressList.AddressResponseListEntity entity = new AddressList.AddressResponseListEntity();
        entity.setName(name);
        entity.setMobile(mobile);
        entity.setAddress(address);
        entity.setAreaId(areaId);
        entity.setAreaCode(areaCode);
        entity.setZipCode(zipCode);

        AddressSetter setter = new AddressSetter();
        setter.setAddress(entity);
        EventManager.getInstance().post(setter);
    }


}
