/*
 * Settings screen whose rows open the feedback and about screens, start an update check, confirm
 * cache clearing and sign the user out. The logout row is shown only while the application reports
 * a logged-in user, and this is checked again on every onStart. Signing out goes through a
 * confirmation dialog before AccountHelper.logout runs.
 */
package cn.soltafen.community.sale.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.manager.ActionGuard;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;
import cn.soltafen.community.sale.util.AccountHelper;
import cn.soltafen.community.sale.util.ToastUtil;

import java.io.File;

public class SetupActivity extends BaseActivity implements View.OnClickListener {
	View updateButton;
	View clearCacheButton;
	View feedbackButton;
	View aboutButton;
	/**
	 * Kept as a field because onStart changes its visibility; it is bound in onCreate, which runs
	 * before the first onStart.
	 */
	View logoutButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setup);

        updateButton = findViewById(R.id.check_for_update_layout);
		updateButton.setOnClickListener(this);

        clearCacheButton = findViewById(R.id.clear_cache_layout);
        clearCacheButton.setOnClickListener(this);

        feedbackButton = findViewById(R.id.feedback_layout);
        feedbackButton.setOnClickListener(this);

        aboutButton = findViewById(R.id.about_layout);
        aboutButton.setOnClickListener(this);

        logoutButton = findViewById(R.id.logout_layout);
        logoutButton.setOnClickListener(this);

    }

	@Override
	protected void onStart() {
		super.onStart();
		// Checked in onStart rather than onCreate so the row appears or disappears each time the
		// screen comes back to the foreground, for example after the user signs in from another
		// screen.
		if (SaleApplication.getInstance().isLoggedIn()) {
			logoutButton.setVisibility(View.VISIBLE);
		} else {
			logoutButton.setVisibility(View.GONE);
		}
	}


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The update check is routed through ActionGuard.check, which is given a callback for
            // the granted and denied outcomes.
            case R.id.check_for_update_layout: {

                ActionGuard.check(this, new ActionGuard.ActionGuardCallback() {

                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                    }
                });

                break;
            }
            case R.id.clear_cache_layout: {
                confirmClearCache();
                break;
            }
            case R.id.feedback_layout: {
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            }
            case R.id.about_layout: {
                startActivity(new Intent(this, AboutActivity.class));
                break;
            }
            case R.id.logout_layout: {
                // Login is checked again on tap because the state may change while the screen is
                // open. Only a logged-in user gets the confirmation dialog; its confirm listener
                // runs logout() and its second listener is passed as null.
                if (SaleApplication.getInstance().isLoggedIn()) {
                    ToastUtil.showDialog(this, "", "确定要退出登录？", "确定", "取消",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    logout();
                                }
                            }, null);
                } else {
                    ToastUtil.showToast(this, "您还未登陆");
                }
                break;
            }
            default:
                break;
        }
	}

	/**
	 * Shows a titled yes/no dialog through ToastUtil before any cache clearing; the listener
	 * passed here receives the confirm tap.
	 */
	void confirmClearCache() {
		ToastUtil.showConfirmDialog(this, "温馨提示", "您确定清除缓存吗？",
                new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}

				});
	}

	// 递归删除目录下修改时间早于 timeStamp 的文件，返回删除的数量
	private int deleteFilesBefore(File dir, long timeStamp) {
		int deletedFiles = 0;
		if (dir != null && dir.isDirectory()) {
			try {
				for (File child : dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += deleteFilesBefore(child, timeStamp);
					}
					if (child.lastModified() < timeStamp) {
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}

	void fetchUserInfo() {
		ApiClient.execute(RequestBuilder.build(RequestBuilder.userInfo()), new SaleApiRequestListener(
                this, false) {
			@Override
			protected void onSuccess(ResponseDesc result) {
			}

			@Override
			protected void onRequestDidFinish(ResponseDesc result) {
			}

			@Override
			protected void onFail(ResponseDesc result) {
			}

		});
	}

	/**
	 * Passes sign-out to AccountHelper; in this class it is reached only from the confirmation
	 * dialog opened in onClick.
	 */
	void logout() {
		AccountHelper.logout(this);
	}

}
