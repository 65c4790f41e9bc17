/*
 * Robolectric tests of the coupon picker, the order's product list, the guest home page and the
 * push message receiver, each started directly by intent or broadcast. Coupons and products are
 * given as JSON parsed with Gson. The picked coupon is held on the SaleApplication instance, and
 * push results land in the default shared preferences and in the receiver's log.
 */
package cn.soltafen.community.sale.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.Coupon;
import cn.soltafen.community.sale.push.MyPushMessageReceiver;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.google.gson.Gson;
import com.veltabex.minshengok.user.activity.LoginActivity;
import com.veltabex.minshengok.user.activity.RegisterActivity;
import com.veltabex.minshengok.user.activity.UserAppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The older version's coupon pick, order product list and guest home, started by their intents,
 * and its push receiver, which the manifest registers.
 */
public class SaleJobsTest extends UserAppTest {

    private static SelectCouponActivity couponPick() {
        // Gson parses this JSON leniently, so the unquoted strings are accepted. The list holds
        // two coupons with status Y and one with status N.
        ArrayList<Coupon> coupons = new ArrayList<Coupon>(Arrays.asList(new Gson().fromJson("[{status:Y,amount:5,cardName:满50减5,cardNo:C1},"
                + "{status:Y,amount:10,cardName:满100减10,cardNo:C2},{status:N,amount:20,cardName:已过期,cardNo:C3}]", Coupon[].class)));
        return (SelectCouponActivity) open(new Intent(RuntimeEnvironment.getApplication(), SelectCouponActivity.class)
                .putParcelableArrayListExtra("Coupons", coupons));
    }

    /**
     * Reads the used mark from a valid-coupon row built fresh from the adapter.
     */
    private static String used(SelectCouponActivity pick, int position) {
        return ((TextView) pick.validAdapter.getView(position, null, pick.validListView).findViewById(R.id.shop_coupon_used)).getText().toString();
    }

    @Test
    public void thePickedCouponIsKeptAndShownPickedAgain() {
        SelectCouponActivity pick = couponPick();
        // Status Y coupons go to the valid list and the N coupon to the invalid list, giving 2 and
        // 1.
        assertEquals(2, pick.validListView.getCount());
        assertEquals(1, pick.invalidListView.getCount());
        // Position 1 is the second valid coupon, C2.
        pick.validListView.performItemClick(null, 1, 1);
        click(pick, R.id.coupon_confirmButton);
        assertTrue(pick.isFinishing());
        // The pick is held on the application, so it outlives the finished picker.
        assertEquals("C2", SaleApplication.getInstance().getCoupon().getCardNo());

        SelectCouponActivity again = couponPick();
        // A new picker marks C2 at position 1 as picked and leaves C1 blank.
        assertEquals("|已选", used(again, 0) + "|" + used(again, 1));
        // Clicking the picked coupon again and confirming clears the choice, leaving no coupon.
        again.validListView.performItemClick(null, 1, 1);
        click(again, R.id.coupon_confirmButton);
        assertNull(SaleApplication.getInstance().getCoupon());
    }

    @Test
    public void theOrdersProductsAndTheirCount() {
        String products = "[{productName:乐事薯片,specifications:70g,price:6.50,purchaseQuantity:2},"
                + "{productName:农夫山泉,specifications:550ml,price:2.00,purchaseQuantity:3}]";
        OrderPageProductListActivity list = (OrderPageProductListActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                OrderPageProductListActivity.class).putExtra("dataJson", products));
        ListView rows = (ListView) list.findViewById(R.id.product_list);
        // Two products give four rows. The test reads position 1 as the second product and
        // position 3 as the count row.
        assertEquals(4, rows.getCount());
        TextView count = (TextView) rows.getAdapter().getView(3, null, rows);
        // The count sums purchase quantities (2 + 3 = 5), not product lines.
        assertEquals("共5件商品", count.getText().toString());
        TextView name = (TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.pl_tv_product_name);
        // The name and specification are joined by a space.
        assertEquals("农夫山泉 550ml", name.getText().toString());
    }

    @Test
    public void aGuestSeesTheProductsWithMoreAtTheEndAndCanLogInOrRegister() {
        NoLoginHomeActivity home = (NoLoginHomeActivity) open(new Intent(RuntimeEnvironment.getApplication(), NoLoginHomeActivity.class));
        // The first page loads 30 products.
        waitUntil(() -> home.productImages.size() == 30);
        ListView list = home.listView.getRefreshableView();
        // Selecting near the end and then reporting an idle scroll triggers the next page. idleFor
        // lets the selection settle first, and 5 more products bring the total to 35.
        list.setSelection(list.getCount() - 2);
        idleFor(100);
        home.listView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> home.productImages.size() == 35);
        // Index 30, the 31st product, is the first product of the new page.
        assertEquals("朝阳门火锅双人套餐", home.productImages.get(30).getProductName());

        click(home, R.id.btnLogin);
        // next() returns the activity that the button started.
        assertTrue(next() instanceof LoginActivity);
        click(home, R.id.btnRegister);
        assertTrue(next() instanceof RegisterActivity);
    }

    /**
     * sendBroadcast only queues delivery. Idling the main looper runs the receiver before the
     * caller checks the results.
     */
    private static void push(Intent broadcast) {
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushBindTagsAndMessagesReachTheReceiver() {
        // A bind result carrying a user id is expected to set push_bound in preferences.
        push(new Intent(FrontiaPushMessageReceiver.ACTION_RESULT).putExtra("method", "bind").putExtra("user_id", "u1"));
        // A set_tags result listing a successful tag is expected to set the flag under
        // SaleApplication.TAG_SET_KEY.
        push(new Intent(FrontiaPushMessageReceiver.ACTION_RESULT).putExtra("method", "set_tags")
                .putStringArrayListExtra("success_tags", new ArrayList<String>(Arrays.asList("1001-1"))));
        push(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE).putExtra("message", "到货了").putExtra("custom_content", "{\"mykey\":\"v\"}"));
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getBoolean("push_bound", false));
        assertTrue(prefs.getBoolean(SaleApplication.TAG_SET_KEY, false));
        // The third log entry under the receiver's tag, at index 2, is the pass-through message
        // with its text and custom content.
        assertEquals("透传消息 message=\"到货了\" customContentString={\"mykey\":\"v\"}",
                ShadowLog.getLogsForTag(MyPushMessageReceiver.TAG).get(2).msg);
    }
}
