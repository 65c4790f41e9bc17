/*
 * Shows the about page and makes the service phone and email rows clickable. Each row gets a
 * listener that is built with this activity.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

public class AboutActivity extends BaseActivity {

    TextView phoneView;
    TextView emailView;
    
    /**
     * Service contact values kept on the activity. The listeners built with this activity in
     * onCreate are the only shown code that can reach them.
     */
    String servicePhone = "40000-00000";
    String serviceEmail = "service@shop.example";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        phoneView = (TextView)findViewById(R.id.tv_telno);
        phoneView.setOnClickListener(new DialServiceListener(this));
        emailView = (TextView)findViewById(R.id.tv_email);
        emailView.setOnClickListener(new SendEmailListener(this));
    }
}
