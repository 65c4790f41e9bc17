/*
 * Pull-to-refresh web page view set up for its hosting activity. Either constructor runs
 * initWebView, which turns on zoom and JavaScript, adds a 4 dp horizontal progress bar, installs
 * the page and chrome clients, registers AndroidJsBridge as "androidjs" and sets the refresh
 * listener. attachTo must come before destroyWebView, which only tears down when a container is
 * known and then clears f_3, after which loadPage and reloadPage do nothing.
 */
package cn.soltafen.community.sale.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.js.AndroidJsBridge;
import cn.soltafen.community.sale.util.PriceFormatter;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class BaseWebview extends PullToRefreshWebView {


	Activity activity;
	WebInterface webInterface;
	WebConfig webConfig;
	ProgressBar progressBar;
	ViewGroup container;
	public BaseWebview(Activity context, WebConfig config) {
		super(context);
		this.activity = context;
		this.webConfig = config;
		initWebView();
	}

	public void attachTo(ViewGroup container) {
		this.container = container;
		container.addView(this);
	}

	public void destroyWebView() {
		if (f_3 != null && container != null) {
			// Removes every child of the container, not only this view, before destroying the web
			// view.
			container.removeAllViews();
			((WebView) f_3).destroy();
			f_3 = null;
		}
	}

	public void setInterface(WebInterface webInterface) {
		this.webInterface = webInterface;
	}

	public void loadPage(String url) {
		if (f_3 != null) {
			((WebView) f_3).loadUrl(url);
		}
	}
	public void reloadPage() {
		if (f_3 != null) {
			((WebView) f_3).reload();
		}
	}
	public BaseWebview(Context context, AttributeSet attrs) {
		super(context,attrs);
		// The context must be an Activity; webConfig stays null on this path, so the page client
		// receives a null config.
		this.activity = (Activity) context;
		initWebView();
	}

	private void initWebView() {

		// Software rendering is applied from API 11, where setLayerType exists; a failure is
		// printed and setup continues.
		if (Build.VERSION.SDK_INT >= 11) {
			try {

				((WebView) f_3).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		((WebView) f_3).getSettings().setSupportZoom(true);

		((WebView) f_3).getSettings().setJavaScriptEnabled(true);
		progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		// Full width and 4 dp high, converted to pixels for the current screen density.
		progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PriceFormatter.dipToPx(getContext(), 4)));
		progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.po_directprogress));
		addView(progressBar);
		((WebView) f_3).scrollTo(0, 0);
		((WebView) f_3).setWebViewClient(new ProgressWebViewClient(this, webConfig, progressBar));
		((WebView) f_3).setWebChromeClient(new ProgressWebChromeClient(this));

		((WebView) f_3).addJavascriptInterface(new AndroidJsBridge(activity), "androidjs");

		setOnRefreshListener(new PullRefreshListener(this));
	}


}
