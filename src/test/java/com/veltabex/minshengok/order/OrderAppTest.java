package com.veltabex.minshengok.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.index.bean.IndexButtonResult;
import com.veltabex.minshengok.order.activity.MyOrderActivity;
import com.veltabex.minshengok.pay.PayActivity;
import com.veltabex.minshengok.pay.PayResultActivity;
import com.veltabex.minshengok.user.activity.LoginActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.soltafen.community.sale.R;
import server.ApiServer;

/**
 * Base of the order and payment job tests: orders come from the app's own checkout, and the order
 * lists are reached from 我的 as the user reaches them.
 */
public abstract class OrderAppTest extends AppTest {

    /** The order lists are kept for the life of the process; each test is a new process. */
    @Before
    public void freshOrders() {
        OrderManagerHolder.instance = new OrderManager();
    }

    /** From the launcher to Home, located at the stand-in's shop 1001. */
    protected static HomeActivity home() {
        HomeActivity home = startToHome();
        setLocation(39.9219, 116.4551, "北京市", "110105");
        waitUntil(() -> home.findViewById(R.id.gridview) != null
                && ((GridView) home.findViewById(R.id.gridview)).getCount() > 0);
        return home;
    }

    /**
     * One checkout: Home's 爆款薯片 button → 立即购买 (logging in the first time) → 确认订单 →
     * 提交订单. Returns the payment screen that the new order opens.
     */
    protected static PayActivity checkout(HomeActivity home) {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if ("爆款薯片".equals(((IndexButtonResult.IndexButton) grid.getItemAtPosition(i)).getName())) {
                grid.performItemClick(null, i, i);
            }
        }
        Activity product = next();
        waitUntil(() -> !text(product, R.id.text_product_name).isEmpty());
        click(product, R.id.button_buy);
        Activity account = next();
        if (account instanceof LoginActivity) {
            logIn(account, PHONE, PASSWORD);
            account = next();
        }
        Activity confirm = account;
        waitUntil(() -> !text(confirm, R.id.tv_account_name).isEmpty());
        click(confirm, R.id.btn_account_order);
        return (PayActivity) next();
    }

    /** Home → 我的 (logging in the first time) → 我的订单. */
    protected static MyOrderActivity myOrders(HomeActivity home) {
        click(home, R.id.home_tab5);
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
            logIn(next(), PHONE, PASSWORD);
        }
        GridView grid = (GridView) home.getFragmentManager().findFragmentByTag(String.valueOf(R.id.home_tab5))
                .getView().findViewById(R.id.gridview);
        waitUntil(() -> grid.getCount() > 0);
        grid.performItemClick(null, 0, 0);
        MyOrderActivity orders = next();
        settle();
        return orders;
    }

    /**
     * Pays on the payment screen with its preselected bound card: 确认支付 → 获取验证码 → the code
     * the bank sent → 支付, with billing set to paid. Returns the result screen.
     */
    protected static PayResultActivity payWithBoundCard(PayActivity pay) {
        waitUntil(() -> pay.findViewById(R.id.card_box).getVisibility() == View.VISIBLE);
        click(pay, R.id.btn_pay_order);
        Activity card = next();
        click(card, R.id.paycard_verify_btn);
        waitUntil(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(card, R.id.bind_sms_edt, ApiServer.smsCode(PHONE));
        ApiServer.setPaid(true);
        click(card, R.id.btn_pay);
        return next();
    }

    /** The list of a tab of 商品订单. */
    protected static ListView list(MyOrderActivity orders, int tab) {
        return (ListView) orders.getFragmentManager().findFragmentByTag(String.valueOf(tab)).getView()
                .findViewById(R.id.lv_my_shopping_order);
    }

    /** Presses a button of the dialog on top. */
    protected static void dialogClick(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        settle();
    }

    /** The message of the dialog on top, if one shows a message. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.dialog_content);
        return content == null ? null : ((TextView) content).getText().toString();
    }
}
