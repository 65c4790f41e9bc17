/*
 * Has the user enter the amount received in a transfer to their card and sends it for checking
 * through the event bus. The byModify extra picks the mode. In modify mode the bank name and card
 * number come from the Intent and appear in the title; otherwise the bank details are requested
 * while a progress bar shows. submit checks the amount's format and that it is not zero, then
 * posts either the modify request or the plain verification request. Results come back to three
 * instance listeners that onCreate registers and onDestroy removes. The back button reacts first
 * to action, then to byModify. getRegistValues builds a string from the app's signature.
 */
package com.welravel.o2o.regist;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.net.ResetBindRequest;
import com.welravel.o2o.event.net.VBankInfoRequest;
import com.welravel.o2o.event.net.VBankInfoResult;
import com.welravel.o2o.event.net.VerifyAmountRequest;
import com.welravel.o2o.event.net.VerifyAmountResult;
import com.welravel.o2o.event.net.VerifyModifyAmountRequest;
import com.welravel.o2o.event.net.VerifyModifyAmountResult;
import com.welravel.o2o.event.page.BindCardJumpEvent;
import com.welravel.o2o.event.page.Event;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.util.AppUtil;
import com.welravel.o2o.util.PlatformApplication;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 验证金额激活账户页面
 * 
 */
public class RegVAmountActivity extends BaseActivity<ViewHolder> implements
		OnClickListener {

	protected static final String TAG = "RegVAmountActivity";
	ProgressBar progressBar;

	/**
	 * Static and shared by all instances; regist() adds it to the bus, not onCreate.
	 */
	private static final EventListener<Event> JumpListener = new VAmountJumpListener();

	/**
	 * 标题文字
	 */
	TextView title_txt = null;
	/**
	 * 输入金额的EditText
	 */
	private EditText amount_edit = null;
	/**
	 * 提交按钮
	 */
	private Button submit = null;

	/**
	 * 重填按钮
	 */
	private Button back = null;

	/**
	 * navigation bar
	 */
	private NavigationBar nav_title = null;

	private View backViewBtn = null;

	/**
	 * Read only by the back button: the value 1 closes the page before byModify is considered.
	 */
	private int action = 0;
	/**
	 * Comes from the "byModify" extra, default false; it selects the title text, what the back
	 * button does and which request submit posts.
	 */
	private boolean byModify;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.msb_activity_regist_vamount);
		action = getIntent().getIntExtra("action", 0);
		byModify = getIntent().getBooleanExtra("byModify", false);
		// The bankName and cardNo fields are declared further down but already exist before
		// onCreate, so they can be set here; in plain mode they stay null.
		if (byModify) {
			bankName = getIntent().getStringExtra("bankName");
			cardNo = getIntent().getStringExtra("cardNo");
		}
		// The listeners go on the bus before initDatas may post VBankInfoRequest, so its reply has
		// a receiver.
		if(!EventBus.getInstance().isRegistered(getVBankInfoResListener)){
			EventBus.getInstance().register(getVBankInfoResListener);
		}
		if(!EventBus.getInstance().isRegistered(verifyAmountResListener)){
			EventBus.getInstance().register(verifyAmountResListener);
		}
		if(!EventBus.getInstance().isRegistered(verifyModifyAmountResListener)){
			EventBus.getInstance().register(verifyModifyAmountResListener);
		}
		initUI();
		initDatas();
	}

	private void initUI() {
		nav_title = (NavigationBar) findViewById(IdRes.nav_title);
		nav_title.setTitle(StringRes.reg_bindbank_title);
		backViewBtn = nav_title.getBackView();
		title_txt = (TextView) findViewById(IdRes.title_txt);
		amount_edit = (EditText) findViewById(IdRes.amount_edit);
		submit = (Button) findViewById(IdRes.submit);
		back = (Button) findViewById(IdRes.back);
		progressBar = (ProgressBar) findViewById(IdRes.progressBar);
		submit.setOnClickListener(this);
		back.setOnClickListener(this);
		backViewBtn.setOnClickListener(this);
		mViewHolder = new VAmountViewHolder(this, this);
	}

	private String bankName = null;
	private String cardNo = null;

	private void initDatas() {
		if (byModify) {
			nav_title.setTitle(StringRes.modify_bindbank_title);
			// The three parts are joined as HTML and parsed by Html.fromHtml, which shows the card
			// number in the given font colour and ends with a line break; bankName and cardNo go
			// in as given.
			String start = "系统已向您的" + bankName + " ";
			String bCardNo = "<font color='#ff7802'>" + cardNo + "</font>";
			String end = " 的银行卡转账，请填写收到的金额并提交<br>";
			String inputString = start + bCardNo + end;
			title_txt.setText(Html.fromHtml(inputString));
		} else {
			progressBar.setVisibility(View.VISIBLE);
			EventBus.getInstance().post(new VBankInfoRequest());
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backViewBtn) {
			finishActivityAndNotSetResult();
		} else if (v == back) {
			if (action == 1) {
				finishActivityAndNotSetResult();
			} else if (byModify) {
				EventBus.getInstance().post(new BindCardJumpEvent(this, 1, true));
			} else {
				// A new listener is registered on each tap, just before ResetBindRequest is
				// posted, so it is on the bus when the reply comes.
				VAmountBackListener listener = new VAmountBackListener(this);
				EventBus.getInstance().register(listener);
				progressBar.setVisibility(View.VISIBLE);
				EventBus.getInstance().post(new ResetBindRequest());
			}
		} else if (v == submit) {
			submit();
		}
	}

	/**
	 * The whole string must be either 0 or a number of 1 to 8 digits that does not start with 0,
	 * optionally followed by a dot and 1 or 2 digits. "0.05", "12.3" and "99999999.99" match;
	 * "012", "1.", ".5", "0.123" and any 9-digit number do not. "0" and "0.00" also match, so zero
	 * is caught further down.
	 */
	private Pattern pattern1 = Pattern
			.compile("^([1-9][\\d]{0,7}|0)(\\.[\\d]{1,2})?$");

	Handler mHandler = new VAmountHandler(this);

	private EventListener<VerifyAmountResult> verifyAmountResListener = new VerifyAmountResListener(this);
	private EventListener<VBankInfoResult> getVBankInfoResListener = new VBankInfoResListener(this);
	private EventListener<VerifyModifyAmountResult> verifyModifyAmountResListener = new VerifyModifyAmountResListener(this);

	/**
	 * 提交金额
	 */
	private void submit() {
		String amount = amount_edit.getText().toString();
		// An amount that is no number (such as "." or a negative one) is refused before it is
		// read. Zero passes the pattern and is refused separately below.
		if (amount == null || amount.length() == 0
				|| !pattern1.matcher(amount).matches()) {
			alertCancelableMsg(AppUtil.getString(StringRes.reg_bindbank_amount_msg_1));
		} else {
			if (!pattern1.matcher(amount).matches()) {
				alertCancelableMsg(AppUtil
						.getString(StringRes.reg_bindbank_amount_msg_1));
			} else {
				// compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero here;
				// BigDecimal.equals would treat "0.0" and "0.00" as different values.
				if (new BigDecimal(amount).compareTo(new BigDecimal("0.00")) == 0) {
					alertCancelableMsg(AppUtil
							.getString(StringRes.reg_bindbank_amount_msg_1));
				} else {
					progressBar.setVisibility(View.VISIBLE);
					// The same amount string goes into either request; byModify decides which one.
					if (byModify) {
						EventBus.getInstance().post(new VerifyModifyAmountRequest(amount));
					} else {
						EventBus.getInstance().post(new VerifyAmountRequest(amount));
					}
				}
			}
		}
	}

	/**
	 * 应用签名的hashCode拼接"regist"
	 */
	public static String getRegistValues(String payReqType) {
		// Turns the hashCode of the first signature in the app's package info into decimal text
		// and appends "regist"; payReqType plays no part. If the lookup throws or returns no
		// signatures, the number stays 0 and the result is "0regist". A hash of -42 gives
		// "-42regist".
		String padString = "";
		int mSignHashCode = 0;
		Context context = PlatformApplication.getContext();
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature[] ss = pi.signatures;
			if (ss != null && ss.length > 0) {
				mSignHashCode = ss[0].hashCode();
			}
		} catch (Exception e) {
		}
		padString += String.valueOf(mSignHashCode);
		padString += "regist";
		return padString;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the three result listeners so replies no longer reach a finished page; the
		// static JumpListener stays registered.
		unRegistListener();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(getVBankInfoResListener);
		EventBus.getInstance().unregister(verifyAmountResListener);
		EventBus.getInstance().unregister(verifyModifyAmountResListener);
	}

	/**
	 * Adds the static JumpListener to the bus; onCreate does not call it.
	 */
	public static final void regist() {
		EventBus.getInstance().register(JumpListener);
	}
}
