package o2o.signin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welravel.o2o.bean.UserInfo;
import com.welravel.o2o.config.ServerConfig;
import com.welravel.o2o.user.LoginInfoStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the sign-in service that the finance app asks for a login (the action
 * com.welravel.o2o.action.LOGIN, for a result). A plain screen: a phone and a password, signed in
 * at the app's server (its /user/login); the login is kept as the app's session and answered
 * RESULT_OK; a refused one shows the server's message.
 */
public class SignInActivity extends Activity implements View.OnClickListener {
    private EditText phone;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        phone = new EditText(this);
        phone.setHint("手机号");
        phone.setTag("phone");
        password = new EditText(this);
        password.setHint("密码");
        password.setTag("password");
        Button signIn = new Button(this);
        signIn.setText("登录");
        signIn.setTag("signIn");
        signIn.setOnClickListener(this);
        layout.addView(phone);
        layout.addView(password);
        layout.addView(signIn);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        final JsonObject body = new JsonObject();
        body.addProperty("phone", phone.getText().toString());
        body.addProperty("password", password.getText().toString());
        new Thread(new Runnable() {
            public void run() {
                final JsonObject reply = post(body);
                runOnUiThread(new Runnable() {
                    public void run() {
                        if ("0".equals(reply.get("code").getAsString())) {
                            LoginInfoStore.save(SignInActivity.this, new Gson().fromJson(reply.get("userInfo"), UserInfo.class));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(SignInActivity.this, reply.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    private static JsonObject post(JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ServerConfig.getInstance().getBaseUrl() + "/user/login").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = c.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = c.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new Gson().fromJson(bytes.toString("UTF-8"), JsonObject.class);
        } catch (Exception e) {
            JsonObject failed = new JsonObject();
            failed.addProperty("code", "-1");
            failed.addProperty("message", "网络连接失败");
            return failed;
        }
    }
}
