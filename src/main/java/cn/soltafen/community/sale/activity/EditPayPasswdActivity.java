/*
 * Form for changing the pay password that reuses the login-password layout and its field ids,
 * replacing the page title in code. The submit click goes to PayPasswordClickListener.
 * submitPayPasswordChange sends the old and new values, and the response goes to
 * PayPasswordCallback.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;

public class EditPayPasswdActivity extends BaseActivity {

    TextView titleView;

    EditText oldPasswordField;

    EditText newPasswordField;

    EditText confirmPasswordField;

    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_login_passwd);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.page_title);
        // The title is set in code because the layout is shared with the login-password screen.
        titleView.setText("修改支付密码");
        oldPasswordField = (EditText) findViewById(R.id.edit_login_passwd);
        newPasswordField = (EditText) findViewById(R.id.edit_login_new_passwd);
        confirmPasswordField = (EditText) findViewById(R.id.edit_login_new_passwd_2);
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new PayPasswordClickListener(this));
    }

    void submitPayPasswordChange(String oldPassword, String newPassword) {
        // Unlike the login-password request, no user id is passed here.
        ApiClient.request(RequestBuilder.build(RequestBuilder.editPayPassword(oldPassword, newPassword)),
                new PayPasswordCallback(this, this, false));
    }

}
