/*
 * Shows the user's account balance and routes to the charge, withdraw, pay-password, trade-detail
 * and explanation screens. The balance is fetched again on every onResume, so the figure is
 * current after the user comes back from any of those screens. A single onClick dispatches on the
 * clicked view's id for all five controls wired in initViews.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.navigation.AccountPageOpener;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import com.veltabex.minshengok.webview.WebViewLauncher;

public class AccountBalaceActivity extends BaseActivity implements View.OnClickListener {

    TextView balanceText;
    Button chargeButton;
    Button withdrawButton;
    TextView payPasswordView;
    TextView tradeDetailView;
    Button explainButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        initViews();
    }
    
    /**
     * 初始化视图
     */
    private void initViews(){
        chargeButton = (Button)findViewById(R.id.btn_charge);
        withdrawButton = (Button)findViewById(R.id.btn_withdraw);
        chargeButton.setOnClickListener(this);
        balanceText = (TextView)findViewById(R.id.tv_balance);
        withdrawButton.setOnClickListener(this);
        payPasswordView = (TextView)findViewById(R.id.tv_pay_password);
        payPasswordView.setOnClickListener(this);
        tradeDetailView = (TextView)findViewById(R.id.tv_detail);
        tradeDetailView.setOnClickListener(this);
        explainButton = (Button)findViewById(R.id.btn_explain);
        explainButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in onCreate means a charge or withdrawal made on another
        // screen shows up as soon as this page is visible again.
        super.onResume();
        updateAccountBalanceAmount();
    }
    
    /**
     * 加载用户余额
     */
    private void updateAccountBalanceAmount(){
        // The request runs asynchronously. BalanceQueryCallback receives this activity and is
        // responsible for putting the result into balanceText.
        ApiClient.execute(RequestBuilder.build(RequestBuilder.accountBalance()), new BalanceQueryCallback(this,this, 1));
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One Intent is created up front. Only the pay-password and detail branches give it a
        // target class and start it; the other branches leave it unused.
        Intent intent = new Intent();
        switch (id) {
            case R.id.btn_charge:
                AccountPageOpener.openCharge(this);
                break;
            case R.id.btn_withdraw:
                AccountPageOpener.openWithdraw(this);
                break;
            case R.id.tv_pay_password:
                intent.setClass(AccountBalaceActivity.this, EditPayPasswdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_detail:
                intent.setClass(AccountBalaceActivity.this, AccountTradeItemActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_explain:
                // Opens the balance explanation page in the app's web view rather than in another
                // activity.
                WebViewLauncher.openWebView("http://app.shop.example/mobile-api/html_v2/pages/balanceExplain.html", this);
                break;
            default:
                break;
        }
    }
}
