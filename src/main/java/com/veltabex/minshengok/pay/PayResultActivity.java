/*
 * Shows the payment outcome chosen by the "result" extra, each outcome with its own layout and
 * title. Its two buttons and the back key either move within the app or, when "source" is "1",
 * report the trade and post a PayCompletedEvent before closing. Success also posts an OrderModule
 * event, and sources "1" and "2" swap the button box for a single confirm button.
 */
package com.veltabex.minshengok.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.order.OrderModule;
import com.veltabex.minshengok.order.OrderUtils;

public class PayResultActivity extends BaseActivity {
    String tradeNo;
    String source;
    String payAmount;
    /**
     * Result code from the intent: 1 success, 2 failure, 0 pending. A missing extra reads as 0.
     */
    int resultStatus;
    @Bind(R.id.pay_res_tip) TextView payResTip;
    @Bind(R.id.btn_left) Button btnLeft;
    @Bind(R.id.bt_pay_next)Button btPayNext;
    @Bind(R.id.mid)LinearLayout mid;
    LinearLayout buttonBox;
    Button okButton;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultStatus = getIntent().getIntExtra("result", 0);
        payAmount = getIntent().getStringExtra("amount");
        tradeNo = getIntent().getStringExtra("outTradeNo");

        // Any other value loads no layout and binds no views.
        if (resultStatus == 1) {
            setContentView(R.layout.activity_pay_success);
            ButterKnife.bind(this);
            setTitleText("支付成功");
            payResTip.setText("您已成功支付" + payAmount + "元");
            buttonBox = (LinearLayout) findViewById(R.id.ll_btn_box);
            okButton = (Button) findViewById(R.id.btn_ok);
            EventManager.getInstance().post(new OrderModule());
        } else if (resultStatus == 2) {
            setContentView(R.layout.activity_pay_failed);
            ButterKnife.bind(this);
            setTitleText("支付失败");
        } else if (resultStatus == 0) {
            setContentView(R.layout.activity_pay_wait);
            ButterKnife.bind(this);
            setTitleText("处理中");
        }
        // A missing source extra reads as an empty string, which matches neither "1" nor "2".
        source = getIntent().getExtras().getString("source", "");

        // On success, sources "1" and "2" replace the button box with a single confirm button. These
        // views are looked up only in the success branch above.
        if (resultStatus == 1 && (source.equals("1") || source.equals("2"))) {
            buttonBox.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(new ResultConfirmClickListener(this));
        }


        // The title bar back button is wired to ResultDoneClickListener, separately from the
        // hardware back key handled in onBackPressed.
        backButton.setOnClickListener(new ResultDoneClickListener(this));
    }

    /**
     * 左按钮
     */
    @OnClick(R.id.btn_left)void clickLeftButton() {
        // Outside source "1", success and pending go home and failure just closes; for example,
        // result 2 with source "" only finishes.
        if (!source.equals("1")) {
            if (resultStatus == 1) {
                HomeNavigator.startHome(PayResultActivity.this);
            } else if (resultStatus == 0) {
                HomeNavigator.startHome(PayResultActivity.this);
            }
        }else{
            // Source "1" reports the trade with "1", whatever resultStatus is.
            PayLauncher.notifyPayResult(tradeNo, "1");
            EventManager.getInstance().post(new PayCompletedEvent());
        }
        finish();
    }

    /**
     * 右按钮
     */
    @OnClick(R.id.bt_pay_next)void clickRightButton() {
        // Outside source "1", success and failure open the order list and pending goes home.
        if (!source.equals("1")) {
            if (resultStatus == 1) {
                OrderUtils.startMyOrder(PayResultActivity.this);
            } else if (resultStatus == 2) {
                OrderUtils.startMyOrder(PayResultActivity.this);
            } else if (resultStatus == 0) {
                HomeNavigator.startHome(PayResultActivity.this);
            }
        }else  {
            PayLauncher.notifyPayResult(tradeNo, "1");
            EventManager.getInstance().post(new PayCompletedEvent());
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        // The back key reports the trade with "1" and posts the completion event for every source
        // and status.
        PayLauncher.notifyPayResult(tradeNo, "1");
        EventManager.getInstance().post(new PayCompletedEvent());
        finish();

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so they no longer point into the closed layout.
        ButterKnife.unbind(this);
    }
}
