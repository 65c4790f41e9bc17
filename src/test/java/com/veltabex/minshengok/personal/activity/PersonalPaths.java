package com.veltabex.minshengok.personal.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.SimpleListener;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.index.bean.IndexButtonResult;
import com.veltabex.minshengok.mall.bean.CartProductNum;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import cn.soltafen.community.sale.R;

/** The ways into this area's screens, as the program joins them, for the job tests here. */
abstract class PersonalPaths extends AppTest {

    /** Home → 我的 with the login the tab asks for; returns Home showing the tab. */
    static HomeActivity mine(String phone) {
        HomeActivity home = startToHome();
        click(home, R.id.home_tab5);
        logIn(next(), phone, PASSWORD);
        waitUntil(() -> !text(home, R.id.tv_user_phone).isEmpty());
        return home;
    }

    /** The view of 我的 (Home's other tabs hold views with the same ids). */
    static View mineView(HomeActivity home) {
        return home.getFragmentManager().findFragmentByTag(String.valueOf(R.id.home_tab5)).getView();
    }

    /** 我的 → the avatar → personal info. */
    static <T extends Activity> T personalInfo(String phone) {
        mineView(mine(phone)).findViewById(R.id.iv_user_head).performClick();
        return next();
    }

    /** The intent of the screen the app last started, left unopened. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen comes to the front again. */
    static void resume(Activity activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        idleFor(0);
    }

    /** The screen was closed: the system destroys it. */
    static void destroy(Activity activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
        idleFor(0);
    }

    /** Home, located between shops 1001 and 1002 (7 km from each), with its floors shown. */
    static HomeActivity locatedHome() {
        HomeActivity home = startToHome();
        setLocation(39.9527, 116.383, "北京市", "110105");
        waitUntil(() -> home.findViewById(R.id.gridview) != null
                && ((GridView) home.findViewById(R.id.gridview)).getCount() > 0);
        return home;
    }

    /** Home → the function button 爆款薯片 → its product, once shown. */
    static Activity product(HomeActivity home) {
        GridView buttons = (GridView) home.findViewById(R.id.gridview);
        for (int i = 0; i < buttons.getCount(); i++) {
            if ("爆款薯片".equals(((IndexButtonResult.IndexButton) buttons.getItemAtPosition(i)).getName())) {
                buttons.performItemClick(null, i, i);
            }
        }
        Activity product = next();
        waitUntil(() -> !text(product, R.id.text_product_name).isEmpty());
        return product;
    }

    /** Taps the list's row whose item's text (toString) is the given one. */
    static void tapItem(AdapterView<?> list, String item) {
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                idleFor(0);
                return;
            }
        }
        throw new AssertionError("no row " + item);
    }

    /** Sends one call of the app's request builders to the stand-in, for a test's setup; returns its answer. */
    @SuppressWarnings("unchecked")
    static <T> T send(TypedRequestParams call) {
        Object[] answer = {null, false};
        RequestManager.forTag(PersonalPaths.class).add(call, new SimpleListener<T>() {
            @Override
            public void onComplete(BaseRequest<T> request) {
                answer[1] = true;
            }

            @Override
            public void onSuccess(BaseRequest<T> request, T result) {
                answer[0] = result;
            }
        });
        waitUntil(() -> (Boolean) answer[1]);
        idleFor(0);
        return (T) answer[0];
    }

    /** The number of goods in the logged-in user's cart, asked of the stand-in. */
    static int cartCount() {
        try {
            String user = UserManager.getUser().getId();
            return PersonalPaths.<CartProductNum>send(TradeRequests.queryCartProductNum(user, user)).getNumber();
        } catch (NoUserException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps 确定 (true) or 取消 (false) in the confirm dialog the app showed last. */
    static void answer(boolean ok) {
        ShadowDialog.getLatestDialog().findViewById(ok ? R.id.btn_ok : R.id.btn_cancel).performClick();
        idleFor(0);
    }
}
