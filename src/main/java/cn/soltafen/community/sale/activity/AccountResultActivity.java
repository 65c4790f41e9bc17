/*
 * Shows the outcome of an account charge (type 1) or withdrawal (type 2), as chosen by the
 * "result_type" extra. onCreate reads the extras and initViews fills the title, message and button
 * text for that type. The next button reopens the matching flow and then finishes this page. The
 * home button returns to the app's home screen.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;

public class AccountResultActivity extends BaseActivity implements View.OnClickListener {
    
    private int resultType = 1; // 1充值结果  2提现结果
    
    //充值结果页面
    String bankName;
    String chargeAmount;
    String cardNo;
    
    TextView resultText;
    TextView hintText;
    
    Button nextButton;
    Button homeButton;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_result);
        
        Intent intent = getIntent();
        // An intent without the extra is treated as a charge result, because the default is 1.
        resultType = intent.getIntExtra("result_type", 1);
        // Only a charge result carries bank, card number and amount extras. For a withdrawal these
        // fields stay null and are never displayed.
        switch (resultType) {
            case 1:
                bankName = intent.getStringExtra("bank");
                cardNo = intent.getStringExtra("cardno");
                chargeAmount = intent.getStringExtra("chargeamount");
                break;
        }
        initViews();
    }
    
    private void initViews(){
        
        homeButton = (Button)findViewById(R.id.btn_home);
        homeButton.setOnClickListener(this);
        nextButton = (Button)findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        
        resultText = (TextView)findViewById(R.id.tv_result);
        TextView title = (TextView)findViewById(R.id.tv_title);
        hintText= (TextView)findViewById(R.id.tv_hint);

        // For any type other than 1 or 2 neither case runs. The title and texts keep their layout
        // values, and the next button later does nothing.
        switch (resultType) {
            case 1:
                title.setText("账户充值");
                // With bank "B", card "1234" and amount "50", the text reads B(1234)已成功支付50元. A
                // missing extra is printed as "null".
                resultText.setText(bankName+"("+cardNo+")已成功支付"+chargeAmount+"元");
                nextButton.setText("继续充值");
                break;
            case 2:
                title.setText("账户提现");
                hintText.setVisibility(View.GONE);
                resultText.setText("您的提现请求已受理，正在处理中，请稍候返回账户查看提现结果");
                nextButton.setText("继续提现");
                break;
        }
    }
    

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_home:
                returnHome();
                break;
            case R.id.btn_next:
                Intent intent = null;
                switch (resultType) {
                    case 1:
                        // No card list was forwarded, so there is no bound card to charge with.
                        // The user is sent to bind a card first; otherwise the charge screen
                        // reopens with the same list.
                        if(getIntent().getSerializableExtra(GetCashActivity.EXTRA_CARD_LIST)==null){
                            intent = new Intent(AccountResultActivity.this, ChargeBindCardActivity.class);
                        }else{
                            intent = new Intent(AccountResultActivity.this, ChargeActivity.class);
                            intent.putExtra(GetCashActivity.EXTRA_CARD_LIST,getIntent().getSerializableExtra(GetCashActivity.EXTRA_CARD_LIST));
                        }
                        startActivity(intent);
                        // Finishing drops this result page from the back stack, so Back from the
                        // reopened flow does not return here.
                        finish();
                        break;
                    case 2:
                        intent = new Intent(AccountResultActivity.this, GetCashActivity.class);
                        // The withdraw screen always receives the list, even when the extra is
                        // absent, in which case it is null.
                        intent.putExtra(GetCashActivity.EXTRA_CARD_LIST,getIntent().getSerializableExtra(GetCashActivity.EXTRA_CARD_LIST));
                        startActivity(intent);
                        finish();
                        break;
                }
                break;
        }
    }
    
    private void returnHome() {
        SaleApplication.getInstance().navigateHome(this);
    }
    
    @Override
    public void onBackPressed() {
        finish();
    }
}
