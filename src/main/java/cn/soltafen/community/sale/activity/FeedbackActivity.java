package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;

public class FeedbackActivity extends BaseActivity {

    EditText contentField;

    EditText contactField;

    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903068);
        contentField = (EditText) findViewById(R.id.activity_feedback_content);
        contactField = (EditText) findViewById(R.id.activity_feedback_contact);
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new FeedbackClickListener(this));
    }

    /**
     * No checks here. Content and contact are sent as given, together with the current user id.
     */
    void submitFeedback(String content, String contact) {
        ApiClient.request(RequestBuilder.build(RequestBuilder.feedback(content, contact, SaleApplication.getInstance().getUserId())),
                new FeedbackCallback(this, this, false));
    }
}
