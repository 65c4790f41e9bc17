/*
 * Form for changing the login password. The submit click is handled by PasswordLoginClickListener.
 * submitPasswordChange sends the old and new passwords together with the current user id from
 * SaleApplication, and the response is handled by PasswordChangeCallback.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;

public class EditLoginPasswdActivity extends BaseActivity {

    EditText oldPasswordField;

    EditText newPasswordField;

    EditText confirmPasswordField;

    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903067);

        oldPasswordField = (EditText) findViewById(R.id.edit_login_passwd);
        newPasswordField = (EditText) findViewById(R.id.edit_login_new_passwd);
        confirmPasswordField = (EditText) findViewById(R.id.edit_login_new_passwd_2);
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new PasswordLoginClickListener(this));
    }

    /**
     * Takes both passwords as arguments and does no validation of its own; the three fields are
     * read only by whoever calls it.
     */
    void submitPasswordChange(String oldPassword, String newPassword) {
        ApiClient.request(RequestBuilder.build(RequestBuilder.editLoginPassword(oldPassword, newPassword, SaleApplication.getInstance().getUserId())),
                new PasswordChangeCallback(this, this, false));
    }
}
