/*
 * Walks the lottery flow reached from the mine tab after sign-in. It covers the lottery list, a
 * refused row, a lottery's info with its remaining shake count, a shake driven by a simulated
 * accelerometer event, the prize list and one prize, and the rules page. The shake screen's result
 * goes back to the info screen as an activity result, which the test delivers itself.
 */
package com.welravel.o2o.lottery;

import static com.welravel.o2o.doinvest.InvestJobsTest.alert;
import static com.welravel.o2o.doinvest.InvestJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.maintab.tabc.TabCFragment;
import com.welravel.o2o.web.WebActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The lotteries from the mine tab, a shake (the accelerometer past the threshold), a lottery's prizes, one prize, the rules page. */
public class LotteryJobsTest extends O2oTest {

    @Test
    public void listShakePrizesAndRules() {
        ActivityController<MainTabActivity> app = start();
        MainTabActivity main = app.get();
        signIn(app, 1511);
        main.findViewById(R.id.tab_mine).performClick();
        list(main, TabCFragment.class).performItemClick(null, 4, 0);
        LotteryListActivity lotteries = open(main, LotteryListActivity.class).get();
        ListView list = lotteries.findViewById(R.id.list);
        waitUntil(() -> rows(list) == 2);
        // Row 2 belongs to a lottery whose project failed. Clicking it only shows an alert and
        // opens nothing, so row 1 can be clicked next from the same list.
        list.performItemClick(null, 2, 0);
        assertEquals("该项目已流标，摇奖无效", alert());
        list.performItemClick(null, 1, 0);
        LotteryInfoActivity info = open(lotteries, LotteryInfoActivity.class).get();
        assertEquals("剩余摇奖次数：2", text(info, R.id.text));

        // Robolectric's SensorManager has no accelerometer unless one is added. It is added before
        // the shake screen opens, so the screen finds a default accelerometer to listen to.
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        info.findViewById(R.id.lottery_button1).performClick();
        ActivityController<LotteryShakeActivity> shakeScreen = open(info, LotteryShakeActivity.class);
        LotteryShakeActivity shake = shakeScreen.get();
        // The values {3, 20, 9.8} must count as a shake. The test then expects a 200 ms vibration
        // and the drawn prize with one shake left.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {3, 20, 9.8f}).build());
        assertEquals(200, shadowOf(shake.vibrator).getMilliseconds());
        waitUntil(() -> "恭喜获得加息券 0.50\n剩余次数：1".equals(text(shake, R.id.text)));
        shake.onBackPressed();
        // Back finishes the shake screen, but its result is not delivered to the info screen on
        // its own. The test therefore passes the result code and intent by hand, after which info
        // shows the count dropped from 2 to 1.
        shadowOf(info).receiveResult(shakeScreen.getIntent(), shadowOf(shake).getResultCode(), shadowOf(shake).getResultIntent());
        assertEquals("剩余摇奖次数：1", text(info, R.id.text));

        info.findViewById(R.id.lottery_button2).performClick();
        PrizeListActivity prizes = open(info, PrizeListActivity.class).get();
        ListView prizeList = prizes.findViewById(R.id.list);
        waitUntil(() -> rows(prizeList) == 2);
        // The 10.50 total is the 10.00 cash prize opened below plus the 0.50 coupon won by the
        // shake.
        assertEquals("共2个奖品，合计10.50元", text(prizes, R.id.list_summary));
        prizeList.performItemClick(null, 1, 0);
        assertEquals("奖品：现金红包\n金额：10.00\n时间：2024-05-02 11:05:00", text(open(prizes, PrizeInfoActivity.class).get(), R.id.text));

        info.findViewById(R.id.lottery_button3).performClick();
        // The rules page is a WebActivity. Only the end of its URLKey extra is checked, so the
        // host part of the address is left out of the assertion.
        assertTrue(open(info, WebActivity.class).getIntent().getStringExtra("URLKey").endsWith("/common/getLotteryInfo"));
    }
}
