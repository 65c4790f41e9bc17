/*
 * Keeps the application object in a static field for code that has no context of its own. When the
 * process starts, it registers the network layer and then makes one static call per screen class.
 * onCreate runs before any activity is created, so everything registered here is in place before
 * the first screen can post an event. ScreenUtil reads display metrics through getContext, so it
 * works only after onCreate has set the field.
 */
package com.welravel.o2o.util;

import android.app.Application;
import android.content.Context;

import com.welravel.o2o.accountflow.FlowDetailActivity;
import com.welravel.o2o.accountflow.FlowListActivity;
import com.welravel.o2o.accountinfo.AccountInfoActivity;
import com.welravel.o2o.accountinfo.ModifyPwdActivity;
import com.welravel.o2o.accountinfo.VerifyCodeActivity;
import com.welravel.o2o.agreement.AgreementDetailActivity;
import com.welravel.o2o.agreement.AgreementListActivity;
import com.welravel.o2o.charge.ChargeActivity;
import com.welravel.o2o.charge.ChargeResultActivity;
import com.welravel.o2o.doinvest.InvestActivity;
import com.welravel.o2o.doinvest.InvestSuccessActivity;
import com.welravel.o2o.doinvest.TransferInvestActivity;
import com.welravel.o2o.framework.network.ApiService;
import com.welravel.o2o.loandetailofinvest.LoanDetailOfInvestActivity;
import com.welravel.o2o.lottery.LotteryInfoActivity;
import com.welravel.o2o.lottery.LotteryListActivity;
import com.welravel.o2o.lottery.LotteryShakeActivity;
import com.welravel.o2o.lottery.PrizeInfoActivity;
import com.welravel.o2o.lottery.PrizeListActivity;
import com.welravel.o2o.maintab.tabb.TabBFragment;
import com.welravel.o2o.maintab.tabc.TabCFragment;
import com.welravel.o2o.myinvest.MyInvestActivity;
import com.welravel.o2o.mytransfer.ConfirmTransferActivity;
import com.welravel.o2o.mytransfer.MyTransferActivity;
import com.welravel.o2o.mytransfer.MyTransferResultActivity;
import com.welravel.o2o.mytransfer.ReleaseTransferActivity;
import com.welravel.o2o.regist.RegBindCardByDaikouActivity;
import com.welravel.o2o.regist.RegBindCardByQuickPayActivity;
import com.welravel.o2o.regist.RegPayPwdActivity;
import com.welravel.o2o.regist.RegSuccessActivity;
import com.welravel.o2o.regist.RegVAmountActivity;
import com.welravel.o2o.tixian.AccountTiXianActivity;
import com.welravel.o2o.web.WebActivity;
import com.welravel.o2o.zxing.ZxingActivity;

/**
 * The app's start: holds its context and registers, once, the network layer and the route of each
 * screen on the bus (the listener that opens the screen for the events that ask for it).
 */
public class PlatformApplication extends Application {
    /**
     * Null until onCreate runs. It holds the Application, which lives as long as the process, so a
     * static reference to it does not keep any screen alive.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any registration below, so code those calls run that uses getContext
        // already gets a context.
        context = this;
        // Registered ahead of the screen calls. Each call that follows is made once per process,
        // in the order written, grouped roughly by screen package.
        ApiService.register();
        TabBFragment.registerRefreshListeners();
        TabCFragment.registerGlobalListener();
        LoanDetailOfInvestActivity.registerPendingListener();
        InvestActivity.register();
        InvestSuccessActivity.register();
        TransferInvestActivity.registerListener();
        AgreementListActivity.register();
        AgreementDetailActivity.register();
        ZxingActivity.registerListener();
        WebActivity.registerListener();
        // These five lottery calls are named launch, yet they run here at startup with no activity
        // open.
        LotteryListActivity.launch();
        LotteryInfoActivity.launch();
        LotteryShakeActivity.launch();
        PrizeListActivity.launch();
        PrizeInfoActivity.launch();
        MyInvestActivity.registerGlobalListener();
        MyTransferActivity.registerTransferEventListener();
        ReleaseTransferActivity.registerTransferReleaseListener();
        ConfirmTransferActivity.registerTransferEventListener();
        MyTransferResultActivity.registerResultListener();
        // Method names differ from class to class (register, registerListener, regist and others),
        // so a screen added here calls whatever static name its own class uses.
        ChargeActivity.register();
        ChargeResultActivity.register();
        AccountTiXianActivity.registerListener();
        FlowListActivity.registerListListener();
        FlowDetailActivity.registerDetailListener();
        AccountInfoActivity.registerListener();
        VerifyCodeActivity.register();
        ModifyPwdActivity.registerListener();
        RegBindCardByDaikouActivity.registerListener();
        RegBindCardByQuickPayActivity.registerListener();
        RegVAmountActivity.regist();
        RegPayPwdActivity.registerPayPwdListener();
        RegSuccessActivity.registerSuccessListener();
    }
}
