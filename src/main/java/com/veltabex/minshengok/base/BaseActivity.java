package com.veltabex.minshengok.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.BusEvent;
import com.veltabex.framework.network.ui.LoadingDialog;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.pay.PayLauncher;
import com.veltabex.minshengok.personal.gesturelock.LockActivityManager;

/**
 * Screen with a title bar ("top box": back button and title) above R.id.activity_content, which
 * setContentView fills. The title bar shows once a title is set, unless setTopBoxVisible(false)
 * hides it; a screen without a title (Home, whose tabs draw their own headers) shows none.
 */
public class BaseActivity extends com.veltabex.framework.base.BaseActivity implements LoadingView, BusEvent {
	private View topBox;
	/**
	 * The title bar's back button; a screen may give it a listener of its own.
	 */
	protected View backButton;
	private TextView titleText;
	private ViewGroup contentLayout;
	private LoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_base);
		topBox = findViewById(R.id.top_box);
		titleText = (TextView) findViewById(R.id.title_text);
		contentLayout = (ViewGroup) findViewById(R.id.activity_content);
		backButton = findViewById(R.id.title_back);
		backButton.setOnClickListener(new TitleBackClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		LockActivityManager.onActivityStarted(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LockActivityManager.onActivityStopped(this);
	}

	/**
	 * UnionPay answers the screen that started it (extra pay_result); a page of this screen waiting
	 * in the JS bridge gets it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && data.getExtras() != null && data.getExtras().getString("pay_result") != null) {
			PayLauncher.notifyUnionResult(data.getExtras().getString("pay_result"));
		}
	}

	/**
	 * A screen that draws its own title bar gives its back arrow the id back; it does what the
	 * back key does unless the screen sets a listener of its own.
	 */
	@Override
	public void setContentView(int layoutResID) {
		contentLayout.removeAllViews();
		getLayoutInflater().inflate(layoutResID, contentLayout, true);
		View back = contentLayout.findViewById(R.id.back);
		if (back != null) {
			back.setOnClickListener(new TitleBackClickListener(this));
		}
	}

	public void setTitleText(String title) {
		titleText.setText(title);
		setTopBoxVisible(true);
	}

	public void setTitleRes(int titleRes) {
		setTitleText(getString(titleRes));
	}

	public void setTopBoxVisible(boolean visible) {
		topBox.setVisibility(visible && titleText.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showLoading() {
		if (loadingView == null) {
			loadingView = new LoadingDialog(this);
		}
		loadingView.showLoading();
	}

	@Override
	public void dismissLoading() {
		if (loadingView != null) {
			loadingView.dismissLoading();
		}
	}
}
