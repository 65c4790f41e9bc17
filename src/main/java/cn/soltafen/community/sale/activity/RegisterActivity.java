/*
 * Drives the registration form. The user picks a community shop by id or through
 * SelectShopActivity, enters a phone number, an optional referrer phone, an address detail and a
 * password, and gets an SMS code after entering an image captcha. Leaving the shop id field
 * verifies it, and showShop swaps the id field for the shop name label. Sending a code starts a
 * 60-second countdown on countdownHandler that locks the send button. SmsCodeManager is registered
 * in onCreate and unregistered in onDestroy, and it fills the code field from a matching incoming
 * message. submitRegister validates the fields in order, and on success it saves the phone number,
 * opens LoginActivity and finishes.
 */
package cn.soltafen.community.sale.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.RegisterAddressAdapter;
import cn.soltafen.community.sale.bean.BaseRequestResponse;
import cn.soltafen.community.sale.bean.CommunityShop;
import cn.soltafen.community.sale.bean.GetCommunityShopInfoResponse;
import cn.soltafen.community.sale.bean.RegisterAddress;
import cn.soltafen.community.sale.image.ImageConfig;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.LoadingDialogHandler;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.sms.SmsCodeListener;
import cn.soltafen.community.sale.sms.SmsCodeManager;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.AlphaButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, SmsCodeListener {

    AlphaButton shopButton;
    TextView shopNameView;
    /**
     * Shop returned by SelectShopActivity. verifyShopId compares the typed id with it to skip the
     * lookup.
     */
    CommunityShop selectedShop;
    private HashMap<String, String> addressMap;

    EditText shopIdInput;
    EditText detailInput;
    EditText smsCodeInput;
    EditText passwordField;
    AlphaButton sendCodeButton;
    EditText phoneInput;
    EditText referrerInput;
    /**
     * Seconds left before the send button re-enables. It returns to 60 when the countdown reaches
     * 0.
     */
    int countdownSeconds = 60;

    Button passwordToggle;
    /**
     * True means the next toggle shows the password in plain text. False means the next toggle
     * masks it.
     */
    private boolean passwordVisible = true;

    AlphaButton selectShopButton;

    EditText captchaInput;
    ImageView captchaImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initViews();

        // 注册短信接收器
        SmsCodeManager.register(this);
    }

    private void initViews() {
        ((RelativeLayout) findViewById(R.id.shop_container)).setOnClickListener(this);
        shopButton = (AlphaButton) findViewById(R.id.shop_button);
        shopButton.setOnClickListener(this);
        shopIdInput = (EditText) findViewById(R.id.shop_id_input);
        detailInput = (EditText) findViewById(R.id.detail_input);
        smsCodeInput = (EditText) findViewById(R.id.sms_code_input);
        passwordField = (EditText) findViewById(R.id.register_password_input);
        phoneInput = (EditText) findViewById(R.id.register_phone_input);
        referrerInput = (EditText) findViewById(R.id.referrer_input);

        shopNameView = (TextView) findViewById(R.id.shop_name_view);
        shopNameView.setOnClickListener(this);

        selectShopButton = (AlphaButton) findViewById(R.id.select_shop_button);
        selectShopButton.setOnClickListener(this);

        sendCodeButton = (AlphaButton) findViewById(R.id.send_code_button);
        sendCodeButton.setOnClickListener(this);

        passwordToggle = (Button) findViewById(R.id.password_toggle_button);
        passwordToggle.setOnClickListener(this);

        shopIdInput = (EditText) findViewById(R.id.shop_id_input);
        shopIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus is the only trigger for checking a typed shop id.
                if (!hasFocus) {
                    verifyShopId();
                }
            }

        });

        captchaInput = (EditText) findViewById(R.id.captcha_input);
        captchaImage = (ImageView) findViewById(R.id.captcha_image_view);
        captchaImage.setOnClickListener(this);
        // The captcha image loads as soon as the form is built. Tapping the image calls
        // loadCaptcha again for a fresh one.
        loadCaptcha();
    }

    private void loadCaptcha() {
        ImageConfig.displayImage(RequestBuilder.getCaptchaUrl("1"), captchaImage);
    }

    /**
     * 校验商户号
     */
    final void verifyShopId() {
        String shopIdStr = shopIdInput.getText().toString();
        // Ids shorter than 8 characters are rejected here, for example "1234567". Longer ids pass
        // here and are looked up, but submitRegister accepts exactly 8 only.
        if (shopIdStr != null && shopIdStr.length() < 8) {
            ToastUtil.show(RegisterActivity.this, "社区网点编号最少为8位数字，请重新输入！");
        } else {
            if (selectedShop != null) {
                // If the typed id matches the picked shop, that shop is shown again with no
                // network request.
                if (shopIdStr.equals(selectedShop.getCommunityShopId())) {
                    showShop(selectedShop.getCommunityShopName(),
                            selectedShop.getCommunityShopId());
                } else {
                    queryShop(shopIdStr);
                }
            } else {
                queryShop(shopIdStr);
            }
        }
    }

    private void sendVerifyCode() {
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(RegisterActivity.this, "手机号码不能为空！");
            return;
        }

        if (!PriceFormatter.isPhoneNumber(phone)) {
            ToastUtil.show(RegisterActivity.this, "请输入正确的手机号");
            return;
        }

        String captcha = captchaInput.getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.show(RegisterActivity.this, "图片验证码不能为空！");
            return;
        }

        // The button is locked and the countdown started before the request is sent, so the wait
        // applies whatever the response.
        sendCodeButton.setClickable(false);
        // The handler ignores the message's what value. Each message is one tick.
        countdownHandler.sendEmptyMessage(-1);

        String accessToken = RequestBuilder.sendSmsCode(phone, captcha);
        ApiClient.send(RequestBuilder.buildRequest(accessToken),
                new LoadingDialogHandler<BaseRequestResponse>(this, false) {
                    @Override
                    public void onResponse(BaseRequestResponse response) {
                        super.onResponse(response);
                        if (response.getCode() == 0) {
                            ToastUtil.show(activity, "短信已经发送到您的手机，请注意查收");
                        }
                    }
                });
    }

    private void submitRegister() {
        String shopId = shopIdInput.getText().toString();
        // Every field except the password is trimmed, so its length check counts leading and
        // trailing spaces.
        shopId = shopId != null ? shopId.trim() : shopId;

        String shopName = shopNameView.getText().toString();
        shopName = shopName != null ? shopName.trim() : shopName;

        String phoneText = phoneInput.getText().toString();
        final String phoneNum = phoneText != null ? phoneText.trim() : phoneText;

        String referrer = referrerInput.getText().toString();
        referrer = referrer != null ? referrer.trim() : referrer;

        String detail = detailInput.getText().toString();
        detail = detail != null ? detail.trim() : detail;

        String smsCode = smsCodeInput.getText().toString();
        smsCode = smsCode != null ? smsCode.trim() : smsCode;

        String password = passwordField.getText().toString();

        if (TextUtils.isEmpty(shopId)) {
            ToastUtil.show(RegisterActivity.this, R.string.shop_id_empty);
            return;
        }
        // Exactly 8 characters are required here, for example "12345678".
        if (shopId != null && shopId.length() != 8) {
            ToastUtil.show(RegisterActivity.this, R.string.shop_id_error);
            return;
        }

        if (TextUtils.isEmpty(shopName)) {
            ToastUtil.show(RegisterActivity.this, R.string.please_select_shop);
            return;
        }

        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show(RegisterActivity.this, R.string.phone_number_empty);
            return;
        }

        if (!PriceFormatter.isPhoneNumber(phoneNum)) {
            ToastUtil.show(getApplicationContext(), R.string.register_phone_number_illegal);
            return;
        }

        // The referrer is optional, but a value that is given must pass the same phone check.
        if (!TextUtils.isEmpty(referrer) && !PriceFormatter.isPhoneNumber(referrer)) {
            ToastUtil.show(getApplicationContext(), R.string.register_phone_number_illegal);
            return;
        }

        if (TextUtils.isEmpty(detail)) {
            ToastUtil.show(RegisterActivity.this, R.string.detail_empty);
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show(RegisterActivity.this, R.string.sms_code_empty);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(RegisterActivity.this, R.string.password_empty);
            return;
        }

        // The length must be 6 to 20 characters inclusive: 5 is rejected, 6 and 20 are accepted.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtil
                    .show(getApplicationContext(), getResources().getString(R.string.password_length_notice));
            return;
        }

        // Walks the selection keys "0" up to addressLevelCount - 1 and copies each non-empty
        // selection into addressMap.
        for (int i = 0; i < addressLevelCount; i++) {
            String selectedAddress = addressSelections.get(i + "");
            if (!TextUtils.isEmpty(selectedAddress)) {
                addressMap.put(selectedAddress, selectedAddress);
            }
        }
        String provinceRegionId = "";
        String cityRegionId = "";
        String districtRegionId = "";
        if (addressMap != null) {
            // Each region id falls back to an empty string when its key is absent.
            provinceRegionId = addressMap.get("0") == null ? "" : addressMap.get("0");
            cityRegionId = addressMap.get("1") == null ? "" : addressMap.get("1");
            districtRegionId = addressMap.get("2") == null ? "" : addressMap.get("2");
        }
        String accessToken = RequestBuilder.register(shopId, phoneNum, detail, password, smsCode, "",
                provinceRegionId, cityRegionId, districtRegionId, referrer);
        ApiClient.send(RequestBuilder.buildRequest(accessToken),
                new LoadingDialogHandler<BaseRequestResponse>(this, false) {
                    @Override
                    public void onResponse(BaseRequestResponse response) {
                        super.onResponse(response);
                        if (response.getCode() == 0) {
                            // The phone number is stored so the login screen opened next can use
                            // it.
                            SaleApplication.getInstance().setPhoneNum(phoneNum);
                            ToastUtil.showLong(RegisterActivity.this, R.string.register_success);
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            finish();
                        }
                    }

                });
    }

    private void queryShop(String equipmentNo) {
        String accessToken = RequestBuilder.getCommunityShopInfo(equipmentNo);
        ApiClient.send(
                RequestBuilder.buildRequest(accessToken),
                new LoadingDialogHandler<GetCommunityShopInfoResponse>(
                        RegisterActivity.this, false) {
                    @Override
                    public void onResponse(GetCommunityShopInfoResponse response) {
                        super.onResponse(response);
                        if (response.getCode() == 0) {
                            // Only the first shop in the list is shown. An empty list leaves the
                            // form as it was.
                            if (response != null && response.getBody() != null
                                    && response.getBody().getCommunityShopList().size() > 0) {
                                CommunityShop so = response.getBody().getCommunityShopList().get(0);
                                showShop(so.getCommunityShopName(), so.getCommunityShopId());
                            }
                        }
                    }

                });
    }

    /**
     * Dismisses any open dialog and drops all address selection state, so a new selection starts
     * with no levels chosen.
     */
    private void resetForm() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        addressLevels.clear();
        addressSelections.clear();
        addresses = null;
        addressLevelCount = 0;
        addressAdapter = null;

    }

    final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick lowers the count by one. The first tick after a send shows 59 and re-posts
            // itself after 1000 ms, until the count reaches 0.
            countdownSeconds--;
            if (countdownSeconds == 0) {
                sendCodeButton.setTextColor(getResources().getColor(R.color.dark_red));
                sendCodeButton.setText("重新发送");
                sendCodeButton.setClickable(true);
                sendCodeButton.setBackgroundResource(R.drawable.bg_register_auth_code_shape);
                // The count is reset so the next send starts again from 60. No further tick is
                // posted.
                countdownSeconds = 60;
                return;
            } else {
                sendCodeButton.setTextColor(getResources().getColor(R.color.light_gray));
                sendCodeButton.setText(String.valueOf(countdownSeconds) + "秒后重新发送");
                countdownHandler.sendEmptyMessageDelayed(-1, 1000);

            }
        }
    };

    Dialog progressDialog;
    ArrayList<RegisterAddress> addresses;
    ArrayList<ArrayList<RegisterAddress>> addressLevels = new ArrayList<>();
    RegisterAddressAdapter addressAdapter;
    int addressLevelCount = 0;
    String shopKeyword = "";
    String addressKeyword = "";
    HashMap<String, String> addressSelections = new HashMap<String, String>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_button:
                sendVerifyCode();
                break;
            case R.id.password_toggle_button:
                togglePasswordVisible();
                break;
            case R.id.shop_button:
                submitRegister();
                break;
            case R.id.cancel_text:
                resetForm();
                break;
            case R.id.captcha_image_view:
                loadCaptcha();
                break;
            case R.id.detail_input:
                focusInput(detailInput);
                break;
            case R.id.shop_container:
                focusInput(smsCodeInput);
                break;
            case R.id.shop_name_view:
                showShopInput();
                break;
            case R.id.select_shop_button:
                // Request code 1 matches the case handled in onActivityResult.
                SelectShopActivity.startSelect(this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 显示网点编号输入区域
     */
    private void showShopInput() {
        shopNameView.setVisibility(View.GONE);
        shopIdInput.setVisibility(View.VISIBLE);
        shopIdInput.requestFocus();
        String s = shopIdInput.getText().toString();
        if (TextUtils.isEmpty(s)) {
            // The cursor goes to the start of an empty field, otherwise after the existing text.
            shopIdInput.setSelection(0);
        } else {
            shopIdInput.setSelection(s.length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The picked shop is kept so verifyShopId can recognise its id later without a
                    // lookup.
                    selectedShop = (CommunityShop) data
                            .getSerializableExtra("shop");
                    showShop(selectedShop.getCommunityShopName(), selectedShop.getCommunityShopId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示网点信息
     * 
     * @param name 网点名称
     * @param id 网点编号
     */
    final void showShop(String name, String id) {
        shopNameView.setText(name);
        shopNameView.setVisibility(View.VISIBLE);
        // The id field is filled even while it is hidden, because submitRegister reads the shop id
        // from it.
        shopIdInput.setText(id);
        shopIdInput.setVisibility(View.GONE);
    }

    /**
     * 切换密码是否可见
     */
    private void togglePasswordVisible() {
        if (passwordVisible) {
            passwordToggle.setBackgroundResource(R.drawable.icon_password_hidden);
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor, so it is put back at the end each time.
            moveCursorToEnd();
            passwordVisible = false;
        } else {
            passwordToggle.setBackgroundResource(R.drawable.icon_password_showing);
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            moveCursorToEnd();
            passwordVisible = true;
        }
    }

    private void moveCursorToEnd() {
        Editable etext = passwordField.getText();
        Selection.setSelection(etext, etext.length());
    }

    @Override
    public boolean shouldAutoDismiss() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so no SMS callbacks reach a
        // destroyed screen.
        SmsCodeManager.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSmsReceived(String smsAddress, String message) {
        // matches() must cover the whole message. The outer .* allow text around the fixed
        // sentence but do not cross line breaks. The group captures exactly six word characters
        // followed by two spaces.
        Pattern pattern = Pattern
                .compile(".*尊敬的用户您好，此验证码只用于您的注册使用，(\\w{6})  （示例商城验证码），再次提醒，请勿转发。.*");
        Matcher matcher = pattern.matcher(message);
        if (matcher.matches()) {
            String token = matcher.group(1);
            smsCodeInput.setText(token);
            // The field holds only the code, so token.length() puts the cursor at its end.
            Selection.setSelection(smsCodeInput.getText(), token.length());
        }
    }
}
