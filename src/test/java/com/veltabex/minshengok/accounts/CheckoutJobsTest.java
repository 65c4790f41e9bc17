/*
 * Drives the checkout screen (AccountActivity) end to end through the app's own screens. The
 * helpers reach the checkout from MallJobsTest's product and cart paths with a login on the way,
 * work the area picker by row name, and read an order back through the app's order-detail request.
 * One test adds a new default address through the three-level picker and then chooses an older
 * one. The other checks per-package prices, a change of bank, the invoice choice and the remark,
 * then compares the submitted order with what the server keeps.
 */
package com.veltabex.minshengok.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.SimpleListener;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.mall.activity.MallJobsTest;
import com.veltabex.minshengok.mall.activity.ShopCartActivity;
import com.veltabex.minshengok.mall.activity.SingleProductActivity;
import com.veltabex.minshengok.order.bean.OrderDetailsResult;
import com.veltabex.minshengok.request.OrderRequests;
import com.veltabex.minshengok.user.UserManager;

import org.junit.Test;

import cn.soltafen.community.sale.R;

public class CheckoutJobsTest extends AppTest {

    /**
     * Delegates to MallJobsTest so rows of a list, which are Views rather than Activities, can be
     * read the same way as whole screens.
     */
    static String text(View view, int id) {
        return MallJobsTest.text(view, id);
    }

    /** The rows the area picker shows, joined. */
    static String rows(Activity picker) {
        // Items are appended through their string form with a comma and no space, and an empty
        // list gives an empty string; pick compares these snapshots to see that a level has
        // changed.
        ListView list = picker.findViewById(R.id.lv_address);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(sb.length() == 0 ? "" : ",").append(list.getAdapter().getItem(i));
        }
        return sb.toString();
    }

    /** Taps the picker's row of that name and waits for the next level (or the result). */
    static void pick(Activity picker, String name) {
        ListView list = picker.findViewById(R.id.lv_address);
        // The snapshot is taken before the click, so the wait below ends as soon as the next
        // level's rows differ from this one or the picker finishes with its result.
        String before = rows(picker);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // String.equals matches only items that are Strings with the same characters.
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                waitUntil(() -> picker.isFinishing() || !before.equals(rows(picker)));
                return;
            }
        }
        throw new AssertionError("no " + name + " in " + rows(picker));
    }

    /** Home → 好物推荐 → 乐事 → buy now, logging in → the checkout. */
    static AccountActivity checkoutOfOne() {
        SingleProductActivity detail = MallJobsTest.homeProduct();
        click(detail, R.id.button_buy);
        logIn(next(), PHONE, PASSWORD);
        AccountActivity checkout = next();
        // The checkout loads its address by request; selectedAddress stays null until that answer
        // has been handled.
        waitUntil(() -> checkout.selectedAddress != null);
        return checkout;
    }

    /** Hands the result the screen set on finishing to the screen that started it for one. */
    @Test
    public void checkoutAddsAnAddressThroughTheAreaPickerAndChoosesOne() {
        AccountActivity checkout = checkoutOfOne();
        assertEquals("张三  13800138000", text(checkout, R.id.tv_account_name));
        click(checkout, R.id.rl_account_adress_box);
        Activity addresses = next();
        ListView addressList = addresses.findViewById(R.id.address_lv);
        // The list must show both rows before a click: position 1 opens the add-address screen,
        // and position 0 is clicked at the end to choose an address.
        waitUntil(() -> addressList.getAdapter() != null && addressList.getAdapter().getCount() == 2);
        addressList.performItemClick(null, 1, 1);
        Activity add = next();
        click(add, R.id.address_location);

        // the area picker: down to a district and back up at each level
        Activity picker = next();
        waitUntil(() -> !rows(picker).isEmpty());
        // The top level lists provinces; each pick below replaces the rows with the next level and
        // tv_address shows the path chosen so far.
        assertEquals("北京市,上海市,广东省", rows(picker));
        pick(picker, "广东省");
        assertEquals("广州市,深圳市", rows(picker));
        pick(picker, "深圳市");
        assertEquals("福田区,南山区", rows(picker));
        assertEquals("广东省深圳市", ((TextView) picker.findViewById(R.id.tv_address)).getText().toString());
        // Back goes up one level at a time, and at the top level rl_address is hidden.
        click(picker, R.id.back);
        assertEquals("广州市,深圳市", rows(picker));
        click(picker, R.id.back);
        assertEquals("北京市,上海市,广东省", rows(picker));
        assertEquals(View.GONE, picker.findViewById(R.id.rl_address).getVisibility());
        // a city named like its province goes on to its districts
        pick(picker, "北京市");
        pick(picker, "北京市");
        assertEquals("东城区,朝阳区,海淀区", rows(picker));
        pick(picker, "海淀区");
        // A district is the last level, so picking one finishes the picker rather than loading
        // more rows.
        assertTrue(picker.isFinishing());
        // Robolectric does not hand results between activities built separately, so returnResult
        // delivers the picker's result to the add screen.
        returnResult(picker, add);
        // The location is province, city and district run together: 北京市 + 北京市 + 海淀区.
        assertEquals("北京市北京市海淀区", ((TextView) add.findViewById(R.id.address_location_now)).getText().toString());

        type(add, R.id.address_name_et, "李四");
        type(add, R.id.address_phone_et, "13900139000");
        type(add, R.id.address_detailed_et, "中关村大街1号");
        type(add, R.id.address_zipcode_et, "100080");
        // The check box makes the new address the default, which is why the checkout switches to
        // it below.
        click(add, R.id.address_check_cb);
        click(add, R.id.btn_address);
        waitUntil(add::isFinishing);
        // the new default address shows on the checkout
        waitUntil(() -> "李四  13900139000".equals(text(checkout, R.id.tv_account_name)));
        assertEquals("北京市北京市海淀区中关村大街1号", text(checkout, R.id.tv_account_address));

        // choosing one of the list shows it
        addressList.performItemClick(null, 0, 0);
        assertTrue(addresses.isFinishing());
        assertEquals("张三  13800138000", text(checkout, R.id.tv_account_name));
    }

    /** The order as the stand-in keeps it, through the app's own order-detail call. */
    static OrderDetailsResult order(String orderNo) throws Exception {
        // found is both the one-slot holder the listener fills and the request's tag; only
        // onSuccess is handled, so a failed request leaves it empty and waitUntil fails after 10
        // s.
        OrderDetailsResult[] found = new OrderDetailsResult[1];
        // requireUser needs a logged-in user, so this is called only after a test has logged in.
        RequestManager.forTag(found).newGsonRequest(OrderRequests.buildOrderDetailRequest(UserManager.requireUser().getId(), orderNo),
                new SimpleListener<OrderDetailsResult>() {
                    @Override
                    public void onSuccess(BaseRequest<OrderDetailsResult> request, OrderDetailsResult result) {
                        found[0] = result;
                    }
                });
        waitUntil(() -> found[0] != null);
        return found[0];
    }

    @Test
    public void checkoutPricesPackagesSwitchesBankAndSubmits() throws Exception {
        ShopCartActivity cart = MallJobsTest.cartOfTwoSuppliers();
        click(cart, R.id.btn_buy);
        AccountActivity checkout = next();
        waitUntil(() -> checkout.selectedAddress != null);
        assertEquals("张三  13800138000", text(checkout, R.id.tv_account_name));
        assertEquals("北京市北京市朝阳区朝阳门外大街8号院3号楼", text(checkout, R.id.tv_account_address));

        // a package per supplier: 民生 card prices (member discount), 满49减5, freight under the free amount
        ListView packages = checkout.findViewById(R.id.nlv_account_product);
        // One package per supplier, so the two-supplier cart gives two rows.
        assertEquals(2, packages.getChildCount());
        View fruit = packages.getChildAt(0);
        assertEquals("包裹1共1件，由鲜果坊", text(fruit, R.id.tv_account_item_package)
                + text(fruit, R.id.tv_account_item_amount) + text(fruit, R.id.tv_account_item_supplier));
        // Each row reads as first discount, second discount, freight and package total.
        assertEquals("-¥3.0 -¥0 运费 ¥8 ¥44.9", text(fruit, R.id.tv_coupons_discount) + " " + text(fruit, R.id.tv_promotion_discount)
                + " " + text(fruit, R.id.tv_account_item_fee) + " " + text(fruit, R.id.tv_account_totalPrice));
        View chips = packages.getChildAt(1);
        assertEquals("包裹2共8件，由民生OK自营", text(chips, R.id.tv_account_item_package)
                + text(chips, R.id.tv_account_item_amount) + text(chips, R.id.tv_account_item_supplier));
        assertEquals("-¥4.0 -¥5 运费 ¥6 ¥49.0", text(chips, R.id.tv_coupons_discount) + " " + text(chips, R.id.tv_promotion_discount)
                + " " + text(chips, R.id.tv_account_item_fee) + " " + text(chips, R.id.tv_account_totalPrice));
        // The order total is the sum of the packages: 44.9 + 49.0 = 93.9.
        assertEquals("¥93.9", text(checkout, R.id.tv_account_amont));

        // another bank: list prices
        click(checkout, R.id.orderpage_payment_other_bank);
        // Switching bank reprices by request; the rise of 7.0 equals the 3.0 + 4.0 of the two
        // packages' first discount fields.
        waitUntil(() -> "¥100.9".equals(text(checkout, R.id.tv_account_amont)));
        assertTrue(checkout.orderpagePaymentOtherBankCb.isChecked());

        // invoice: a title, then none (sent as 不需要, which the stand-in checks against isInvoice)
        click(checkout, R.id.rl_account_receipt);
        Activity receipt = next();
        type(receipt, R.id.et_receipt_title, "北京某某科技有限公司");
        click(receipt, R.id.btn_receipt);
        assertEquals("北京某某科技有限公司", text(checkout, R.id.tv_account_receipt));
        click(checkout, R.id.rl_account_receipt);
        receipt = next();
        // Reopening the invoice screen shows the title chosen before, so the choice survives a
        // round trip.
        assertEquals("北京某某科技有限公司", text(receipt, R.id.et_receipt_title));
        click(receipt, R.id.ll_receipt_no);
        click(receipt, R.id.btn_receipt);
        assertEquals("不需要", text(checkout, R.id.tv_account_receipt));
        type(checkout, R.id.remarks_et, "请放门口");
        click(checkout, R.id.btn_account_order);
        waitUntil(checkout::isFinishing);
        Activity pay = next();
        // The payment screen gets pay type 1 and the amount as the string 100.9, while the order
        // detail below formats the same amount as 100.90.
        assertEquals(1, pay.getIntent().getIntExtra("pay_type", -1));
        assertEquals("100.9", pay.getIntent().getStringExtra("amount"));
        OrderDetailsResult order = order(pay.getIntent().getStringExtra("outTradeNo"));
        // An invoice type of 0 goes with the 不需要 choice, and the remark typed on the checkout is
        // kept as the order's message.
        assertEquals("100.90 0 请放门口", order.getRealAmount() + " " + order.getInvType() + " " + order.getMessage());
    }
}
