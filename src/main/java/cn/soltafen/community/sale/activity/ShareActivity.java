/*
 * Lets the user share a link to a WeChat chat or the WeChat timeline, or copy it to the clipboard.
 * Share info is requested from the server on first use and cached in shareInfo. Each button goes
 * through shareAfterLoad, which either shares at once or carries the chosen target through
 * MyRequestListener to doShare once the response arrives. On destroy, the shared ShareSession is
 * released if it is still marked active.
 */
package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.ShareInfo;
import cn.soltafen.community.sale.manager.ShareSession;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.util.WeChatShareHelper;

import com.google.gson.Gson;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

	TextView wechatSessionButton;
	TextView wechatTimelineButton;
    TextView copyLinkButton;
	/**
	 * Share payload from the server. It stays null until a response parses, and once it is set
	 * shareAfterLoad skips the request and shares directly.
	 */
	protected ShareInfo shareInfo;

	String pendingShareId = "";

	/**
	 * Share targets passed from onClick through shareAfterLoad and MyRequestListener to the switch
	 * in doShare.
	 */
	private final int SHARE_TYPE_SESSION = 1;
	private final int SHARE_TYPE_TIMELINE = 2;
	private final int SHARE_TYPE_COPY = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	      setContentView(R.layout.layout_share);


		wechatSessionButton = (TextView) findView(R.id.wechat_session_button);
		wechatSessionButton.setOnClickListener(this);
		wechatTimelineButton = (TextView) findView(R.id.wechat_timeline_button);
		wechatTimelineButton.setOnClickListener(this);
        copyLinkButton = (TextView) findView(R.id.copy_link_button);
        copyLinkButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		releaseShareSession();
		super.onDestroy();
	}

	private void releaseShareSession() {
		// The active flag is cleared before release, so a later call sees the session as inactive
		// and does not release it a second time.
		if (ShareSession.getInstance().controller.config.active) {
			ShareSession.getInstance().controller.config.active = false;
			ShareSession.release();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.wechat_session_button: {
            // The WeChat client must be installed for either WeChat target; otherwise a hint toast
            // is shown and no share info is requested. Copying the link has no such check.
            if (WeChatShareHelper.getApi().isWXAppInstalled()) {
                shareAfterLoad(SHARE_TYPE_SESSION);
            }
            else {
                ToastUtil.showToast(getApplicationContext(), getResources().getString(R.string.hint_no_wechat));
            }
            break;
        }
        case R.id.wechat_timeline_button: {
            if (WeChatShareHelper.getApi().isWXAppInstalled()) {
                shareAfterLoad(SHARE_TYPE_TIMELINE);
            }
            else {
                ToastUtil.showToast(getApplicationContext(), getResources().getString(R.string.hint_no_wechat));
            }
            break;
        }
		case R.id.copy_link_button:
			shareAfterLoad(SHARE_TYPE_COPY);
			break;

		default:
			break;
		}
	}

	/**
	 * Shares at once when info is cached. Otherwise it requests the info with the showProgress
	 * flag false and lets MyRequestListener finish the share for the tapped target.
	 */
	private void shareAfterLoad(int shareType) {
        if (shareInfo != null) {
            doShare(shareType);
        }
        else {
            ApiClient.execute(RequestBuilder.build(RequestBuilder.shareInfo("2", "", "")), new MyRequestListener(this, false, shareType));
        }
	}

	private class MyRequestListener extends SaleApiRequestListener {

        /**
         * Remembers which button started the request, because the share has to wait for the
         * asynchronous response.
         */
        final int shareType;

        public MyRequestListener(BaseActivity context, boolean showProgress, int shareType) {
            super(context, showProgress);
            this.shareType = shareType;
        }

        @Override
        protected void onSuccess(ResponseDesc result) {

            super.onSuccess(result);
            // The parsed info is cached before the URL check, and the share goes ahead only when a
            // non-empty share URL came back.
            shareInfo = new Gson().fromJson(result.getData(), ShareInfo.class);

            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
                doShare(shareType);
            }
        }

        @Override
        protected void onRequestDidFinish(ResponseDesc result) {
        }

        @Override
			protected void onFail(ResponseDesc result) {

			}

    }

	/**
	 * Reads shareInfo without a null check; both callers make sure it is set first.
	 */
	@SuppressLint("NewApi")
	final void doShare(int shareType) {
		switch (shareType) {
		case SHARE_TYPE_SESSION:
			WeChatShareHelper.shareToSession(shareInfo);
			break;
		case SHARE_TYPE_TIMELINE:
            WeChatShareHelper.shareToTimeline(shareInfo);
            break;
		case SHARE_TYPE_COPY: {
			try {
				// API level 11 added android.content.ClipboardManager with ClipData. Older
				// releases only have the text-only android.text.ClipboardManager, which is
				// obtained from the same service name.
				if (Build.VERSION.SDK_INT >= 11) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setPrimaryClip(ClipData.newPlainText(null, shareInfo.getShareUrl()));
				} else {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(shareInfo.getShareUrl());
				}

			} catch (Exception e) {
				// Clipboard errors are logged, and the toast below still follows.
				e.printStackTrace();
			}

            ToastUtil.showToast(ShareActivity.this, "链接已经复制到剪切板！");
            break;
        }
        default:
            break;
        }
	}
}
