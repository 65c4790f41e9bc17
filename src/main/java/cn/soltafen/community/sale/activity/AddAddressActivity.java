/*
 * Creates a new delivery address or edits an existing one, chosen by whether a "Receiver" entity
 * arrives in the intent extras. The user fills in name, phone and address text and picks a city
 * and district from a wheel. The city list is fetched once, through CityListCallback, and cached
 * in cityList. saveAddress checks the fields and then calls the add or update API. The selected
 * codes are held in fields that both the edit-mode prefill and the wheel confirmation write.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CityModel;
import cn.soltafen.community.sale.bean.UserAddressListContent;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.AreasWheel;

import java.util.List;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    String provinceName;//省名称
    String cityName;//市名
    String areaName;//区名
    /**
     * Checked in saveAddress to tell whether a region has been chosen. It is set either from the
     * edited receiver or by confirmArea.
     */
    String cityCode;//市代码
    String districtCode;//区县code
    
    EditText nameEdit;
    EditText phoneEdit;
    EditText addressEdit;
    TextView areaText;
    RelativeLayout areaSelector;

    Button saveButton;
    AreasWheel areasWheel;
    RelativeLayout wheelContainer;
    TextView confirmButton;
    TextView cancelButton;
    
    /**
     * Non-null only in edit mode. Its id selects the update request instead of the add request.
     */
    UserAddressListContent.Receiver receiver;//设置收货地址，用于更新的一个实体
    /**
     * Null until the city list has been fetched. After that it is reused, so the picker does not
     * request it again.
     */
    List<CityModel> cityList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_setting);
        initViews();
        // Runs after initViews because it writes into the views that initViews looks up.
        fillReceiver();    //        填充页面数据
    }
    
    /**
     * 填充数据
     */
    private void fillReceiver(){
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            receiver = (UserAddressListContent.Receiver) getIntent().getExtras().getSerializable("Receiver");
            if(receiver!=null){//点击更新地址
                nameEdit.setText(receiver.getReceiver());
                phoneEdit .setText(receiver.getPhone());
                addressEdit.setText(receiver.getAddress());
                areaText.setText(receiver.getCityName()+","+receiver.getAreaName());
                // Copying the stored codes means saving an edited address passes the region check
                // without reopening the picker.
                cityCode = receiver.getCityId();
                districtCode = receiver.getAreaId();
                //更新操作，修改文字
                TextView confirm = (TextView) findViewById(R.id.tv_title);
                confirm.setText("更新收货地址");
                provinceName = receiver.getProvinceName();
                cityName = receiver.getCityName();
                areaName = receiver.getAreaName();
            }
        }
    }
    
    /**
     * 初始化视图
     */
    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.account_setting_name);
        phoneEdit = (EditText) findViewById(R.id.account_setting_phone);
        addressEdit = (EditText) findViewById(R.id.account_setting_address);
        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        areaText = (TextView) findViewById(R.id.account_setting_area_selected);
        areaSelector = (RelativeLayout) findViewById(R.id.account_setting_area_selector);
        areaSelector.setOnClickListener(this);
        areasWheel = (AreasWheel) findViewById(R.id.address_setting_wheel);
        confirmButton = (TextView) findViewById(R.id.address_setting_confirm);
        cancelButton = (TextView) findViewById(R.id.address_setting_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        wheelContainer = (RelativeLayout) findViewById(R.id.address_setting_wheel_container);
    }
    
    /**
     * 保存更新地址
     */
    private void saveAddress(){
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String address = addressEdit.getText().toString();
        // The checks run in field order and show only the first problem found: name, phone,
        // address, then region. The phone format is checked only after all four are present.
        if(TextUtils.isEmpty(name)){
            ToastUtil.show(getApplicationContext(), "请输入您的姓名");
        }else if(TextUtils.isEmpty(phone)){
            ToastUtil.show(getApplicationContext(), "请输入手机号码");
        }else if(TextUtils.isEmpty(address)){
            ToastUtil.show(getApplicationContext(), "请输入详细地址");
        }else if(TextUtils.isEmpty(cityCode)){
            ToastUtil.show(getApplicationContext(), "请选择所在区域");
        }else{
            if(!PriceFormatter.isMobileNumber(phone)){
                ToastUtil.show(getApplicationContext(), "请输入正确的手机号码");
                return;
            }
            // Edit mode sends the existing receiver id so the server updates that record instead
            // of creating a new one.
            if (receiver != null)//保存到后台去
                updateAddress(receiver.getReceiverId(), name, phone, cityCode, districtCode, address);
            else
                addAddress(name, phone, cityCode, districtCode, address);
        }
    }

    /**
     * 添加一条新地址
     */
    private void addAddress(String name, String phone,String cityCode,String districtCode,String address) {
        // The entered address, phone and name are also passed to the callback, which handles the
        // server response.
        ApiClient.execute(RequestBuilder.build(RequestBuilder.addAddress(name, phone, cityCode, districtCode, address)), new SaveAddressCallback(this, this, false, address, phone, name));
    }

    /**
     * 更新一条地址信息
     */
    private void updateAddress(String receiverId,String name, String phone,String cityCode,String districtCode,String address) {
        ApiClient.execute(RequestBuilder.build(RequestBuilder.updateAddress(receiverId, name, phone, cityCode, districtCode, address)), new UpdateAddressCallback(this, this, false, address, phone, name));
    }
    
    /**
     * 选择区域
     */
    final void showAreaPicker(){
        showWheel();
        // The wheel is shown first and then filled from the cached list. cityList must be non-null
        // here, which loadCitiesThenShow checks.
        areasWheel.setDataAndInitView(cityList);
    }
    
    /**
     * 确认区域
     */
    private void confirmArea(){
        //省市区名字显示
        cityCode = cityList.get(areasWheel.getCityId()).getCityCode();
        // The wheel's selected city index picks the entry in cityList, and the district index
        // picks within that city's district list. With city index 2 and district index 0, the code
        // comes from the first district of the third city.
        districtCode = cityList.get(areasWheel.getCityId()).getDistrictList().get(areasWheel.getDistrictId()).getDistrictCode();
        areaText.setText(cityList.get(areasWheel.getCityId()).getCityName() + "," +cityList.get(areasWheel.getCityId()).getDistrictList().get(areasWheel.getDistrictId()).getDistrictName());
        provinceName = cityList.get(areasWheel.getCityId()).getCityName();
        cityName = cityList.get(areasWheel.getCityId()).getCityName();
        areaName = cityList.get(areasWheel.getCityId()).getDistrictList().get(areasWheel.getDistrictId()).getDistrictName();
        // Hiding the wheel only after the fields are updated keeps the shown area text in step
        // with the codes that will be saved.
        hideWheel();
    }
    
    /**
     * 隐藏
     */
    private void hideWheel() {
        areasWheel.setVisibility(View.GONE);
        wheelContainer.setVisibility(View.GONE);
    }
    
    /**
     * 显示
     */
    private void showWheel() {
        areasWheel.setVisibility(View.VISIBLE);
        wheelContainer.setVisibility(View.VISIBLE);
    }
    
    /**
     * 获取城市列表,如查询到了，那么显示出来
     */
    private void loadCitiesThenShow() {
        // On the first tap the list is requested, and its callback receives this activity. Later
        // taps reuse the cached list and open the picker at once.
        if (cityList != null)
            showAreaPicker();
        else {
            ApiClient.execute(RequestBuilder.build(RequestBuilder.cityList()), new CityListCallback(this, this, false));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.account_setting_area_selector:
                // The keyboard is hidden first so it does not cover the area wheel when it opens.
                hideKeyboard();
                loadCitiesThenShow();
                break;
            case R.id.btn_save:
                saveAddress();
                break;
            case R.id.address_setting_confirm:
                confirmArea();
                break;
            case R.id.address_setting_cancel:
                // Cancelling only hides the wheel and keeps the previously confirmed region and
                // codes.
                hideWheel();
                break;
            default:
                break;
        }
    }

}
