/*
 * Logs in through 我的 and checks the header filled from the user's data. It then taps the first
 * seven grid items and the settings icon in turn, checking where each one leads. Items that start
 * WebViewActivity are compared by their "url" extra, the others by the started class name.
 */
package com.veltabex.minshengok.personal.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.order.activity.MyOrderActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.activity.UserSettingActivity;
import com.veltabex.minshengok.webview.WebViewActivity;

import org.junit.Test;

import cn.soltafen.community.sale.R;

/** 我的: the user's header from the stand-in and where each grid item and the settings lead. */
public class PersonalCenterTest extends PersonalPaths {

    @Test
    public void showsTheUserAndOpensEachItem() throws Exception {
        HomeActivity home = mine(PHONE);
        View mine = mineView(home);
        assertEquals("小民", ((TextView) mine.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("138****8000", ((TextView) mine.findViewById(R.id.tv_user_phone)).getText().toString());
        MsSimpleDraweeView head = (MsSimpleDraweeView) mine.findViewById(R.id.iv_user_head);
        // The avatar's image address is read from the view's tag, not from a loaded image.
        assertEquals("http://img.example/user/13800138000.png", String.valueOf(head.getTag()));

        GridView grid = (GridView) mine.findViewById(R.id.gridview);
        // Entry i is the expected target of grid position i. The banking url carries the current
        // session id, so the array can only be built after the login.
        String[] targets = {MyOrderActivity.class.getName(),
                "https://bank.example/page/yd/banking-account-06.html?sessionId=" + UserManager.getUser().getSessionId(),
                "http://insurance.example/orderMy.html", SelectShopActivity.class.getName(),
                MyFeedbackActivity.class.getName(), PasswordManagerActivity.class.getName(), "http://insurance.example/"};
        for (int i = 0; i < targets.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            // started() takes the intent off Robolectric's queue of started activities, so each
            // pass sees only the intent its own click started, and no screen is really opened.
            Intent intent = started();
            String target = WebViewActivity.class.getName().equals(intent.getComponent().getClassName())
                    ? intent.getStringExtra("url") : intent.getComponent().getClassName();
            assertEquals(targets[i], target);
        }
        mine.findViewById(R.id.iv_personal_setting).performClick();
        assertEquals(UserSettingActivity.class.getName(), started().getComponent().getClassName());
    }
}
