/*
 * Shows the bank card and withdrawable balance passed in the launching intent, lets the user
 * switch between a withdrawal form and a record list, and submits a withdrawal request. onCreate
 * reads the extras, binds the views, fills them and then registers cashResultListener. onClick
 * checks the typed amount and pay password against the balance, then shows a progress dialog,
 * disables submit and posts a SubmitCashEvent. The outcome comes back as a CashResult on the main
 * thread and is passed to the handler as message 1 (failure text) or 2 (the result object);
 * unRegistListener removes the listener again.
 */
package com.welravel.o2o.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.data.CashResult;
import com.welravel.o2o.event.data.SubmitCashEvent;
import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.input.InputView;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.stat.analytics.AnalyticsEvent;
import com.welravel.o2o.util.AppUtil;
import com.welravel.o2o.util.ScreenUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * <h1>提现页面</h1> <br/>
 */
public class AccountTiXianActivity extends BaseActivity<ViewHolder> implements View.OnClickListener {

    private NavigationBar navBar = null;

    private TextView bankNameText = null;
    private TextView bankCodeText = null;
    TextView amountText = null;
    private TextView tixianButton = null;
    private TextView recordButton = null;

    EditText amountEdit;

    private ImageView leftImage = null;

    private ImageView rightImage = null;

    private LinearLayout tixianBox = null;

    private ListView recordListView = null;

    private RecordAdapter recordAdapter = null;

    InputView payPwdEdit;

    Button submitButton = null;

    private String bankName = null;
    private String cardNo = null;

    private String amount = null;

    /**
     * Backing list shared by reference with RecordAdapter, so notifyDataSetChanged in updateViews
     * redraws whatever it holds; no code in this class adds entries, so it starts and stays empty
     * here.
     */
    private List<RecordItem> records = new ArrayList<RecordItem>();

    private View backView = null;

    /**
     * Accepts either 0 or an integer of one to eight digits with no leading zero, plus an optional
     * one or two decimal places: "0.5" and "12345678.99" match, while "01", "1.234", "-1" and ""
     * do not.
     */
    private Pattern amountPattern = Pattern.compile("^([1-9][\\d]{0,7}|0)(\\.[\\d]{1,2})?$");

    /**
     * Receives message 1 on failure and 2 on success from cashResultListener.
     */
    private Handler handler = new TixianHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.msb_activity_account_tixian);
        bankName = getIntent().getStringExtra("bankName");
        cardNo = getIntent().getStringExtra("cardNo");
        // The balance stays a raw string: it is shown through formatAmount and also used as the
        // upper bound in the submit check, where null counts as zero.
        amount = getIntent().getStringExtra("amount");

        initViews();
        updateViews();
        // Balanced by the unregister call in unRegistListener; until then, any CashResult posted
        // on the bus reaches this screen.
        EventBus.getInstance().register(cashResultListener);
    }

    /** 初始化各View */
    private void initViews() {
        int[] size = ScreenUtil.getScreenSize();
        navBar = (NavigationBar) findViewById(IdRes.nav_title);
        navBar.setTitle(StringRes.tixian);
        backView = navBar.getBackView();

        tixianButton = (TextView) findViewById(IdRes.tixian_btn);
        recordButton = (TextView) findViewById(IdRes.tixian_record_btn);
        bankNameText = (TextView) findViewById(IdRes.bank_name_txt);
        // Caps each bank label at just under half the first screen-size entry: with 1080 this
        // gives 1080 / 2 - 1080 / 15 = 540 - 72 = 468.
        bankNameText.setMaxWidth(size[0] / 2 - size[0] / 15);
        bankCodeText = (TextView) findViewById(IdRes.bank_code_txt);
        bankCodeText.setMaxWidth(size[0] / 2 - size[0] / 15);
        amountText = (TextView) findViewById(IdRes.tixian_amount_txt);
        amountEdit = (EditText) findViewById(IdRes.tixian_amount_edit);
        amountEdit.addTextChangedListener(new AmountWatcher(this));
        payPwdEdit = (InputView) findViewById(IdRes.tixian_paypwd_edit);
        leftImage = (ImageView) findViewById(IdRes.left_img);
        rightImage = (ImageView) findViewById(IdRes.right_img);
        tixianBox = (LinearLayout) findViewById(IdRes.tixian_box);
        recordListView = (ListView) findViewById(IdRes.tixian_record_listview);

        recordAdapter = new RecordAdapter(this, records);
        recordListView.setAdapter(recordAdapter);
        submitButton = (Button) findViewById(IdRes.submit);
        tixianButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        backView.setOnClickListener(this);

        // mViewHolder supplies showProgressDialog, which is used once submit validation passes.
        mViewHolder = new TixianViewHolder(this, this);
    }

    /** 数据绑定 */
    private void updateViews() {
        bankNameText.setText(bankName);
        bankCodeText.setText(cardNo);
        // Only these exact spellings take the fixed text; a value such as "0.0" goes through
        // formatAmount, which returns it unchanged because it is below 10.
        if (amount == null || "0".equals(amount) || "0.00".equals(amount)) {
            amountText.setText("0.00元");
        } else {
            amountText.setText(formatAmount(amount) + "元");
        }
        recordAdapter.notifyDataSetChanged();
    }



    /** 格式化可提现金额 */
    private String formatAmount(String amount) {
        if (amount == null) {
            return null;
        }
        BigDecimal valDecimal = new BigDecimal(amount);
        // Amounts below 10 are shown exactly as received, so "5.5" appears as "5.5元", not "5.50元".
        if (valDecimal.doubleValue() < 10) {
            return amount;
        }
        // The pattern groups by three, keeps at least two integer digits and two to three
        // decimals: "12345.6" becomes "12,345.60" and "10" becomes "10.00".
        NumberFormat formatter = new DecimalFormat("#,#00.00#");
        return formatter.format(valDecimal);
    }

    /** onclick事件处理 */
    @Override
    public void onClick(View v) {
        // The back view belongs to the navigation bar, so it is matched by identity before the id
        // comparisons below.
        if (v == backView) {
            finish();
            return;
        }
        int vId = v.getId();
        if (vId == IdRes.tixian_btn) {//提现
            // Switching tabs moves the indicator image: INVISIBLE keeps the other image's space in
            // the layout, while GONE removes the hidden panel so the visible one fills the area.
            leftImage.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.INVISIBLE);
            recordListView.setVisibility(View.GONE);
            tixianBox.setVisibility(View.VISIBLE);
        } else if (vId == IdRes.tixian_record_btn) {//提现记录
            leftImage.setVisibility(View.INVISIBLE);
            rightImage.setVisibility(View.VISIBLE);
            tixianBox.setVisibility(View.GONE);
            recordListView.setVisibility(View.VISIBLE);
        } else if (vId == IdRes.submit) {//提交提现申请
            /*校验输入框*/
            String am = amountEdit.getText().toString();
            String payPwd = payPwdEdit.getStringText();
            // The pattern already rejects empty, signed and over-precise input, so the later
            // checks only deal with values that parse cleanly.
            if (!amountPattern.matcher(am).matches()) {
                this.alertCancelableMsg(AppUtil.getString(StringRes.tixian_msg_1));
                return;
            }
            if (am == null || am.length() == 0 || new BigDecimal(am).compareTo(new BigDecimal("0.00")) < 0) {
                this.alertCancelableMsg(AppUtil.getString(StringRes.tixian_msg_1));
                return;
            }
            // "0", "0.0" and "0.00" all compare equal to zero and are rejected with the same
            // message as a malformed amount.
            if (new BigDecimal(am).compareTo(new BigDecimal("0.00")) == 0) {
                this.alertCancelableMsg(AppUtil.getString(StringRes.tixian_msg_1));
                return;
            }
            // Compared as BigDecimal, so "100.00" against a balance of "100" is equal and passes,
            // while "100.01" is refused with message 3.
            if (new BigDecimal(am).compareTo(new BigDecimal(amount == null ? "0" : amount)) > 0) {
                this.alertCancelableMsg(AppUtil.getString(StringRes.tixian_msg_3));
                return;
            }
            // A fixed ceiling of one million, separate from the balance: an amount within a larger
            // balance is still refused above this limit.
            if (new BigDecimal(am).doubleValue() > 1000000) {//提现金额上限
                this.alertCancelableMsg(AppUtil.getString(StringRes.tixian_msg_5));
                return;
            }
            if (payPwd == null || payPwd.length() == 0) {
                this.alertCancelableMsg(AppUtil.getString(StringRes.tixian_msg_4));
                return;
            }

            /*  检验通过后的逻辑处理  */
            mViewHolder.showProgressDialog();
            // Disabled before posting so that a second tap cannot send another request while the
            // first is still pending.
            this.submitButton.setEnabled(false);
            EventBus.getInstance().post(new SubmitCashEvent(am, payPwd));
        }
    }

    /**
     * 处理提现申请结果
     */
    private final EventListener<CashResult> cashResultListener = new EventListener<CashResult>() {

        @Override
        public int threadMode() {
            return EventListener.MAIN_THREAD;
        }

        @Override
        public void handleEvent(CashResult event) {

            // On failure the server message travels as msg.obj with what = 1, and the error is
            // also reported to analytics with the request path.
            if (!event.isSuccess()) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = event.getMessage();
                handler.sendMessage(msg);
                Analytics.reportError(AccountTiXianActivity.this, new AnalyticsEvent("提现提交", "/charge/doCash", event.getMessage()));
                Analytics.onEvent(AccountTiXianActivity.this, Analytics.TIXIAN_FAILED);

            }
            else {
                Analytics.onEvent(AccountTiXianActivity.this, Analytics.TIXIAN_SUCCESS);

                // On success the whole CashResult is passed with what = 2 after the success
                // analytics event.
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = event;
                handler.sendMessage(msg);
            }
        }

    };

    @Override
    protected void unRegistListener() {
        super.unRegistListener();
        // Removes the instance listener registered in onCreate so that a destroyed screen no
        // longer receives results.
        EventBus.getInstance().unregister(cashResultListener);
    }

    /** 对话框回调方法 */
    @Override
    public void onConfirm(int type) {
        // Dialog type 1 finishes this screen with RESULT_OK and an empty intent.
        if (type == 1) {
            finishActivityAndSetResultOK(new Intent());
        }
    }

    /**
     * Static, so this one TixianListener is shared by the whole process rather than tied to any
     * screen instance; registerListener adds it to the bus.
     */
    private static final EventListener<Event> globalListener = new TixianListener();

    public static final void registerListener() {
        EventBus.getInstance().register(globalListener);
    }

}
