/*
 * Shows the user's account status (real-name verification, pay password and bound bank card) and
 * sends each action to the next screen. On every resume it registers its two response listeners
 * and posts an AccountInfoRequest. The AccountInfoResponse reaches handleResult through
 * accountListener and is forwarded as a handler message. The BankCardCheckResponse is posted to
 * the handler and processed by handleAccountInfoResult. showAccountInfo sets three flags that
 * onClick checks to choose between a verify dialog, a route event or a server check, and the
 * listeners are unregistered before leaving for another screen.
 */
package com.welravel.o2o.accountinfo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welravel.o2o.ColorRes;
import com.welravel.o2o.DrawableRes;
import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.api.AccountInfoRequest;
import com.welravel.o2o.event.api.AccountInfoResponse;
import com.welravel.o2o.event.api.BankCardCheckRequest;
import com.welravel.o2o.event.api.BankCardCheckResponse;
import com.welravel.o2o.event.route.OpenBindBankCardEvent;
import com.welravel.o2o.event.route.OpenRealNameEvent;
import com.welravel.o2o.event.route.OpenResetPwdEvent;
import com.welravel.o2o.event.route.OpenVerifyEvent;
import com.welravel.o2o.event.route.RouteEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.VerifyInfo;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.AppUtil;

import java.util.Map;

public class AccountInfoActivity extends BaseActivity<ViewHolder> implements View.OnClickListener{
	// 导航栏标题
	private NavigationBar navigationBar = null;
	
	// 账户名
	private TextView accountNameText = null;
	
	// 实名认证按钮
	private Button realNameButton = null;
	
	// 银行卡认证按钮
	private Button bankCardButton = null;
	
	// 重置支付密码
	private Button resetPayPwdButton = null;
	
	// 支付密码提示
	private TextView payPwdText = null;
	
	// 银行卡名称
	private TextView bankCardNameText = null;
	
	// 银行卡号
	private TextView bankCardText = null;
	
	// 进度条
	ProgressBar progressBar = null;
	
	// 返回按钮
	private View backButton = null;
	
	/**
	 * Set by showAccountInfo from the server map. Until it runs all three are false, so clicks
	 * behave as they do for an incomplete account.
	 */
	private boolean realNameVerified = false;
	private boolean payPwdSet = false;
	private boolean bankCardBound = false;
	/**
	 * Receives the messages built in handleResult and runs the Runnables that bankCardListener
	 * posts.
	 */
	private Handler handler = new AccountInfoHandler(this);

	/**
	 * activity创建是调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.msb_activity_account_info);
		
		initViews();
	}

	/**
	 * 初始化activity
	 */
	private void initViews(){
		// 初始化导航栏
		navigationBar = (NavigationBar)findViewById(IdRes.nav_title);
		navigationBar.setTitle(StringRes.account_info);
		backButton = navigationBar.getBackView();
		
		accountNameText = (TextView)findViewById(IdRes.account_name_text);
		realNameButton = (Button)findViewById(IdRes.realNameBtn);
		bankCardButton = (Button)findViewById(IdRes.bankCardBtn);
		resetPayPwdButton = (Button)findViewById(IdRes.reset_pay_pwd_btn);
		payPwdText = (TextView)findViewById(IdRes.account_pay_pwd_text);
		bankCardNameText = (TextView)findViewById(IdRes.account_bank_card_name_text);
		bankCardText = (TextView)findViewById(IdRes.account_bank_card_text);
		progressBar = (ProgressBar)findViewById(IdRes.progressBar);
		
		realNameButton.setOnClickListener(this);
		bankCardButton.setOnClickListener(this);
		resetPayPwdButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// 初始化视图管理类
		mViewHolder = new AccountInfoViewHolder(this,this);
	}
	
	/**
	 * 请求账户信息
	 */
	private void requestAccountInfo(){
		progressBar.setVisibility(View.VISIBLE);
		EventBus.getInstance().post(new AccountInfoRequest());
	}
	

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else {
			int res = v.getId();
			if (res == IdRes.reset_pay_pwd_btn) {
				// With a pay password already set, this goes straight to the reset screen.
				// Otherwise an auth level below 3 only shows an alert, whose OK (request code 14)
				// leads to onOKClicked, and a level of 3 or above opens the verify dialog
				// directly.
				if (payPwdSet) {
					// Listeners are dropped before leaving, so responses are not handled while
					// another screen is on top. onResume registers them again.
					unRegistListener();
					EventBus.getInstance().post(new OpenResetPwdEvent(this,3));
				} else {
					if (UserManager.getInstance().getAuthLevel() < 3) {
						alertCancelableAlert("账户还未实名认证和绑定提现银行卡",14, StringRes.account_bind_card);
					} else {
						unRegistListener();
						showVerifyDialog();
					}
				}
			} else if (res == IdRes.realNameBtn) {
				// When already verified, the button does nothing.
				if (!realNameVerified) {
					unRegistListener();
					showVerifyDialog();
				}
			}else if(res == IdRes.bankCardBtn){
				if (!bankCardBound) {
					unRegistListener();
					showVerifyDialog();
				} else {
					// A bound card is not edited directly: the server is asked first, and
					// handleAccountInfoResult picks the next screen from its reply.
					progressBar.setVisibility(View.VISIBLE);
					EventBus.getInstance().post(new BankCardCheckRequest());
				}
			}
		}
	}
	
	/**
	 * 显示验证对话框
	 */
	private void showVerifyDialog(){
		UserManager.startVerify(this, new VerifyCallback(this));
	}
	
	/**
	 * 提示对话框，确定返回
	 */
	@Override
	public void onOKClicked(int requestCode) {
		super.onOKClicked(requestCode);
		// 14 is the request code that onClick gives to the alert.
		if (requestCode == 14) {
			unRegistListener();
			showVerifyDialog();
		}
	}

	/**
	 * 处理银行卡请求结果
	 */
	void handleAccountInfoResult(BankCardCheckResponse result) {
		// Hidden for every outcome, including a null or failed response.
		progressBar.setVisibility(View.GONE);
		if (result == null) {
			alertCancelableMsg(StringRes.local_unknown);
		} else if (result.isSuccess()) {
			VerifyInfo accountInfo = result.getVerifyInfo();
			if (accountInfo != null) {
				// Type 1 with step 1 opens the real-name form pre-filled with name, ID number and
				// phone. Type 1 with step 2 opens the verify screen with bank name and card
				// number. Type 2 opens card binding with the whole VerifyInfo. Any other type or
				// step, or a null VerifyInfo, leaves the screen as it is.
				switch (accountInfo.getType()) {
				case 1://实名认证
					if (accountInfo.getStep() == 1) {
						OpenRealNameEvent g = new OpenRealNameEvent(this,true);
						g.setName(accountInfo.getName());
						g.setIdNo(accountInfo.getIdNo());
						g.setPhone(accountInfo.getPhone());
						EventBus.getInstance().post(g);
					} else if (accountInfo.getStep() == 2) {
						OpenVerifyEvent di = new OpenVerifyEvent(this, 0, true, accountInfo.getBankName(), accountInfo.getCardNo());
						EventBus.getInstance().post(di);
					}
					break;
				case 2://绑定银行卡
					OpenBindBankCardEvent bankCardModify = new OpenBindBankCardEvent(this, accountInfo);
					EventBus.getInstance().post(bankCardModify);
					break;

				default:
					break;
				}
			}
		} else {
			alertCancelableMsg(result.getMessage());
		}
	}
	
	protected void handleResult(AccountInfoResponse result) {
		// The what code separates the two cases: 1 carries the server's message text and 2 carries
		// the account-info map, so the handler can act on them outside this callback.
		if (!result.isSuccess()) {
			Message m = handler.obtainMessage();
			m.what = 1;
			m.obj = result.getMessage();
			handler.sendMessage(m);
		} else {
			Message m = handler.obtainMessage();
			m.what = 2;
			m.obj = result.getAccountInfo();
			handler.sendMessage(m);
		}
	}
	
	void showAccountInfo(Map<String,String> info){
		try {
			// Boolean.parseBoolean gives true only for "true" in any letter case, so a missing key
			// or any other text counts as false.
			realNameVerified =  Boolean.parseBoolean(info.get("isRealName"));
			String realName = info.get("realName");
			payPwdSet =  Boolean.parseBoolean(info.get("isPayPwd"));
			bankCardBound =  Boolean.parseBoolean(info.get("isBankCard"));
			String bankName = info.get("bankName");
			String cardNo = info.get("cardNo");
			if (!realNameVerified) {
				accountNameText.setTextColor(getResources().getColor(ColorRes.textcolor_blue));
				accountNameText.setText(AppUtil.getString(StringRes.account_incomplete));
				Drawable drawable = getResources().getDrawable(DrawableRes.account_real);
				// Drawables passed to setCompoundDrawables need explicit bounds; here each one is
				// sized to its minimum width and height.
				drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
				Drawable arrowDrawable = getResources().getDrawable(DrawableRes.ic_arrow_right);
				arrowDrawable.setBounds(0,0,arrowDrawable.getMinimumWidth(),arrowDrawable.getMinimumHeight());
				realNameButton.setCompoundDrawables(drawable, null, arrowDrawable, null);
			} else {
				accountNameText.setText(realName);
				Drawable drawable = getResources().getDrawable(DrawableRes.account_real);
				drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
				realNameButton.setCompoundDrawables(drawable, null, null, null);
			}
			if (!payPwdSet) {
				payPwdText.setTextColor(getResources().getColor(ColorRes.textcolor_blue));
				payPwdText.setText(AppUtil.getString(StringRes.account_un_set));
				resetPayPwdButton.setText(StringRes.set_pay_pwd);
			} else {
				resetPayPwdButton.setText(StringRes.reset_pay_pwd);
				payPwdText.setVisibility(View.GONE);
			}
			
			// Stored in UserManager so ModifyPwdActivity can title its screen as set or reset.
			UserManager.getInstance().setPayPwdSet(payPwdSet);
			
			if (!bankCardBound) {
				bankCardText.setTextColor(getResources().getColor(ColorRes.textcolor_blue));
				bankCardText.setText(AppUtil.getString(StringRes.account_incomplete));
				Drawable drawable = getResources().getDrawable(DrawableRes.account_bank_card);
				drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
				Drawable arrowDrawable = getResources().getDrawable(DrawableRes.ic_arrow_right);
				arrowDrawable.setBounds(0,0,arrowDrawable.getMinimumWidth(),arrowDrawable.getMinimumHeight());
				bankCardButton.setCompoundDrawables(drawable, null, arrowDrawable, null);
				bankCardButton.setText(AppUtil.getString(StringRes.account_reg_bank));
			} else {
				bankCardText.setText(cardNo);
				bankCardNameText.setText(bankName);
				Drawable drawable = getResources().getDrawable(DrawableRes.account_bank_card);
				drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
				Drawable arrowDrawable = getResources().getDrawable(DrawableRes.ic_arrow_right);
				arrowDrawable.setBounds(0,0,arrowDrawable.getMinimumWidth(),arrowDrawable.getMinimumHeight());
				bankCardButton.setCompoundDrawables(drawable, null, arrowDrawable, null);
				bankCardButton.setText(AppUtil.getString(StringRes.account_modify_bank));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegistListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on each resume and followed by a fresh request, so coming back from
		// verification or binding shows the current status.
		EventBus.getInstance().register(accountListener);
		EventBus.getInstance().register(bankCardListener);
		requestAccountInfo();
	}
	
	 @Override
	 protected void unRegistListener() {
		 super.unRegistListener();
		 EventBus.getInstance().unregister(accountListener);
		 EventBus.getInstance().unregister(bankCardListener);
	 }
	
	private EventListener<AccountInfoResponse> accountListener = new AccountInfoResultListener(this);
	
	private EventListener<BankCardCheckResponse> bankCardListener = new EventListener<BankCardCheckResponse>() {

		@Override
		public void onEvent(final BankCardCheckResponse event) {
			// Defers handleAccountInfoResult to the handler's queue rather than running it inside
			// the bus callback.
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					handleAccountInfoResult(event);
				}
			});
			
		}
	};
	
	private static final EventListener<RouteEvent> accountInfoListener = new AccountInfoRouteListener();
	
	/**
	 * Puts the static route listener on the global bus; the whole class shares one instance.
	 */
	public static final void registerListener() {
		EventBus.getInstance().register(accountInfoListener);
	}
}
