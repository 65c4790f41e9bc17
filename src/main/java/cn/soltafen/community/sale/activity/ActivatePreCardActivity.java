/*
 * Activates a prepaid card from a card number and an optional password. The submit button checks
 * that a card number was entered and then sends the activation request. The outcome is handled by
 * SubmitCardCallback, which receives this activity and the card number. The explain button opens
 * an explanation page in the app's web view.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.webview.WebViewLauncher;

public class ActivatePreCardActivity extends BaseActivity implements View.OnClickListener {
    
    Button submitButton;
    EditText cardNoEdit;
    EditText passwordEdit;
    Button explainButton;

    /**
     * Whether the launching screen asked for a result, taken from the
     * "ActivatePreCardActivity_EXTRA_FOR_RESULT" extra. It defaults to false when absent.
     */
    boolean forResult = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView so the flag is set before any view or callback can use it.
        forResult = getIntent().getBooleanExtra("ActivatePreCardActivity_EXTRA_FOR_RESULT", false);
        setContentView(R.layout.activity_activate_precard);
        initViews();
    }
    
    private void initViews(){
        submitButton = (Button)findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        explainButton = (Button)findViewById(R.id.btn_explain);
        explainButton.setOnClickListener(this);
        
        passwordEdit = (EditText)findViewById(R.id.et_password);
        cardNoEdit = (EditText)findViewById(R.id.et_cardno);
    }

    /**
     * 提交激活
     */
    void submitActivation(){
        String cardNo = cardNoEdit.getText().toString();
        // The card number is the only required field; an empty one stops the request with a
        // prompt.
        if(TextUtils.isEmpty(cardNo)){
            ToastUtil.show(getApplicationContext(), "请您输入卡号");
            return;
        }
        String cardPassword = passwordEdit.getText().toString();
        if(TextUtils.isEmpty(cardPassword)){
            // An empty password is still sent, as an empty string, so the request can go ahead
            // without one.
            cardPassword = "";
        }
        // The card number is also handed to the callback, so the response handling can use the
        // value that was submitted.
        ApiClient.execute(RequestBuilder.build(RequestBuilder.activatePreCard(cardNo, cardPassword)), new SubmitCardCallback(this, this, false, cardNo));
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_submit:
                submitActivation();
                break;
            case R.id.btn_explain:
                WebViewLauncher.openWebView("http://app.shop.example/mobile-api/html_v2/pages/accountExplain.html", this);
                break;
        }
    }

}
