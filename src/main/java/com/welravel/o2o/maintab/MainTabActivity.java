/*
 * Hosts the main tab screen and turns UI actions into event-bus posts, leaving view lookups and
 * tab state to MainTabPresenter. Checking a tab builds an ActionEvent for that tab and posts it,
 * but login-required events are only posted when a user is logged in. Tapping the scan view starts
 * a scan with request code 1512. onActivityResult then does one of three things: after a login it
 * replays the held pendingLoginAction or restores the tab selection, after a scan it registers
 * loanListener and requests loan details, and for any other code it passes the result to the
 * presenter. cleanUp undoes the listener registration and clears the image cache.
 */
package com.welravel.o2o.maintab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.welravel.o2o.event.net.LoanDetailEvent;
import com.welravel.o2o.event.net.LoanDetailRequest;
import com.welravel.o2o.event.action.ActionEvent;
import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.event.action.LoginRequiredEvent;
import com.welravel.o2o.event.action.StartScanRequest;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.base.FragmentCallback;
import com.welravel.o2o.framework.image.ImageManager;
import com.welravel.o2o.user.LoginManager;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.AppUtil;
import com.welravel.o2o.util.ExitManager;

public class MainTabActivity extends BaseActivity<MainTabPresenter> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, FragmentCallback{
    /**
     * Action held until a login result arrives; it is posted at most once and then cleared when
     * the login activity returns RESULT_OK.
     */
    private ActionEvent pendingLoginAction = null;

    /**
     * Posted and then cleared when dialog 13 is confirmed in onOKClicked.
     */
    private Event pendingDialogAction = null;

    /**
     * Filled from a successful scan result; loanId is non-empty whenever it is set there.
     */
    String loanId;
    String codeId;
    String recommendCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginManager.init(); // init
        presenter = new MainTabPresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.handleNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back always exits through ExitManager; super.onBackPressed is not called.
        exitApp();
    }

    private void exitApp() {
        ExitManager.getInstance().exit();
    }

    @Override
    protected void cleanUp() {
        // Guarded because loanListener is only registered after a scan result that carries a loan
        // id, so it may never have been registered.
        if (EventBus.getInstance().isRegistered(loanListener)) {
            EventBus.getInstance().unregister(loanListener);
        }
        ImageManager.getInstance(this).clearCache();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only reacts when a button becomes checked; events with b false are ignored.
        if (b) {
            ActionEvent e = ActionEvent.create(presenter.getTabIndex(compoundButton), this, false, false);
            // Login-required actions are dropped with a not-logged-in toast when no user is logged
            // in; every other action is posted at once.
            if (e instanceof LoginRequiredEvent) {
                if (!LoginManager.isLoggedIn()) {
                    showToast("用户未登录");
                } else {
                    EventBus.getInstance().post(e);
                }
            } else {
                EventBus.getInstance().post(e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == presenter.getBackView()) {
            onBackPressed();
        } else if (view == presenter.getScanView()) {
            // The request code 1512 must match the scan branch in onActivityResult for the result
            // to be handled.
            EventBus.getInstance().post(new StartScanRequest(this, 1512));
        }
    }

    private EventListener<LoanDetailEvent> loanListener = new LoanResultListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UserManager.REQUEST_LOGIN) {
           if (resultCode == Activity.RESULT_OK) {
               if (null != pendingLoginAction) {
                   EventBus.getInstance().post(pendingLoginAction);
                   pendingLoginAction = null;
               }
            } else { // Activity.RESULT_CANCELED or other exception cases
                // The login-gated action was not run, so the presenter resets the checked tab.
                presenter.restoreCheckedTab();
            }
        } else if (requestCode == 1512){
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or an empty loanId ends here, before the listener is registered
                // or loading is shown.
                if (data == null || AppUtil.isEmpty(data.getStringExtra("loanId"))) {
                    return;
                }
                loanId = data.getStringExtra("loanId");
                codeId = data.getStringExtra("codeId");
                recommendCode = data.getStringExtra("recommendCode");

                // The listener is registered before the detail request is posted; cleanUp removes
                // it.
                EventBus.getInstance().register(loanListener);
                presenter.showLoading();
                EventBus.getInstance().post(new LoanDetailRequest(data.getStringExtra("loanId"), UserManager.getInstance().getUserId(),
                        "MainTabActivity"));
            }
        } else {
            // Any other request code is handed to the presenter to route.
            presenter.dispatchActivityResult(requestCode, resultCode, data);
        }
    }



    @Override
    public void onOKClicked(int dialogId) {
        super.onOKClicked(dialogId);
        // Only dialog 13 replays the held action; other dialog ids get just the base handling.
        if (dialogId == 13) {
            if (null != pendingDialogAction) {
                EventBus.getInstance().post(pendingDialogAction);
                pendingDialogAction = null;
            }
        }
    }
}
