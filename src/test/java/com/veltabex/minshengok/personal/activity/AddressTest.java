/*
 * Exercises the address list in its two roles: reached from personal info to manage addresses, and
 * from checkout to choose one. It also covers the add and modify forms and the three-level area
 * picker. Changes made on another screen, or sent straight to the server with send, show only
 * after reload brings the list back to the front and waits for a new adapter, so the tests call it
 * after each such change.
 */
package com.veltabex.minshengok.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltabex.minshengok.accounts.AccountActivity;
import com.veltabex.minshengok.mall.activity.AddressChooseActivity;
import com.veltabex.minshengok.personal.adapter.AddressListAdapter;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.soltafen.community.sale.R;

/** Addresses: from personal info (manage) and from checkout (choose). */
public class AddressTest extends PersonalPaths {

    /** 我的 → personal info → the address row; waits for the list. */
    static EditAddressListActivity addresses(String phone) {
        Activity info = personalInfo(phone);
        click(info, R.id.rl_user_edit_address);
        EditAddressListActivity list = next();
        // The adapter is set when the first load arrives, so a non-null adapter means the rows
        // exist.
        waitUntil(() -> list.adapter != null);
        return list;
    }

    /** In the area picker, taps each level's row by name until it hands the area back to the form. */
    static void pickArea(Activity form, String... names) {
        click(form, R.id.address_location);
        AddressChooseActivity picker = next();
        ListView rows = (ListView) picker.findViewById(R.id.lv_address);
        waitUntil(() -> rows.getCount() > 0);
        for (String name : names) {
            // Each tap either moves the list to the next level, which changes its count or drops
            // the tapped name, or finishes the picker after the last level. The wait accepts any
            // of these, since two levels can have the same count.
            int shown = rows.getCount();
            tapItem(rows, name);
            waitUntil(() -> picker.isFinishing() || rows.getCount() != shown || !contains(rows, name));
        }
        assertTrue(picker.isFinishing());
        returnResult(picker, form);
    }

    static boolean contains(ListView rows, String name) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (name.equals(rows.getItemAtPosition(i))) {
                return true;
            }
        }
        return false;
    }

    /** The list screen comes back to the front and reloads from the stand-in. */
    static void reload(EditAddressListActivity list) {
        // The old adapter is kept so that the wait ends only once resume has built a new one; the
        // list's rows are read after this.
        AddressListAdapter before = list.adapter;
        resume(list);
        waitUntil(() -> list.adapter != before);
        idleFor(0);
    }

    /** Home → 爆款薯片 → 立即购买 → login → checkout, with the default address shown. */
    static AccountActivity checkout() {
        click(product(locatedHome()), R.id.button_buy);
        logIn(next(), PHONE, PASSWORD);
        AccountActivity account = next();
        // The name field stays empty until the default address has loaded.
        waitUntil(() -> !text(account, R.id.tv_account_name).isEmpty());
        return account;
    }

    @Test
    public void choosesAnAddressAtCheckout() throws Exception {
        AccountActivity account = checkout();
        assertEquals("张三  13800138000", text(account, R.id.tv_account_name));
        // A second address is added directly on the server, so it appears only when the list is
        // opened after this.
        send(ApiRequests.addAddress(UserManager.getUser().getId(), "李四", "13912345678", "天河路385号", "0", "440106", "440106", "510620"));
        click(account, R.id.rl_account_adress_box);
        EditAddressListActivity list = next();
        waitUntil(() -> list.adapter != null);
        // With two addresses, row 2 is the add row, which starts the add form and leaves the list
        // open; row 1 is the new address, which closes the list and fills checkout.
        list.addressList.performItemClick(null, 2, 2);
        assertEquals(AddAddressActivity.class.getName(), started().getComponent().getClassName());
        list.addressList.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        assertEquals("李四  13912345678", text(account, R.id.tv_account_name));
        assertEquals("广东省广州市天河区天河路385号", text(account, R.id.tv_account_address));
    }

    @Test
    public void emptyingTheListAtCheckoutAsksForANewAddress() {
        AccountActivity account = checkout();
        click(account, R.id.rl_account_adress_box);
        EditAddressListActivity list = next();
        waitUntil(() -> list.adapter != null);
        list.addressList.getChildAt(0).findViewById(R.id.btn_delete_ll).performClick();
        answer(true);
        waitUntil(() -> list.adapter.getEntities().isEmpty());
        // The list is backed out of and destroyed so that checkout sees it close; with no address
        // left, checkout shows the new-address row instead of the address box.
        list.onBackPressed();
        destroy(list);
        assertEquals(View.VISIBLE, account.findViewById(R.id.rl_account_adress_new).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.rl_account_adress_box).getVisibility());
    }

    @Test
    public void addsAnAddressWithTheAreaPicker() {
        EditAddressListActivity list = addresses(PHONE);
        assertEquals(1, list.adapter.getEntities().size());
        ListView rows = list.addressList;
        rows.getChildAt(1).findViewById(R.id.add_address).performClick();
        AddAddressActivity form = next();
        type(form, R.id.address_name_et, "李四");
        type(form, R.id.address_phone_et, "13912345678");
        type(form, R.id.address_detailed_et, "天河路385号");
        type(form, R.id.address_zipcode_et, "510620");
        pickArea(form, "广东省", "广州市", "天河区");
        assertEquals("广东省广州市天河区", text(form, R.id.address_location_now));
        click(form, R.id.btn_address);
        waitUntil(form::isFinishing);
        reload(list);
        assertEquals("李四", list.adapter.getEntities().get(1).getName());
        assertEquals("广东省广州市天河区天河路385号",
                ((TextView) rows.getChildAt(1).findViewById(R.id.address_tv)).getText().toString());
    }

    @Test
    public void modifiesAnAddress() {
        EditAddressListActivity list = addresses(PHONE);
        list.addressList.getChildAt(0).findViewById(R.id.btn_edit_ll).performClick();
        ModifyAddressActivity form = next();
        assertEquals("张三", text(form, R.id.address_name_et));
        assertEquals("北京市北京市朝阳区", text(form, R.id.address_location_now));
        type(form, R.id.address_name_et, "张三丰");
        click(form, R.id.btn_address);
        waitUntil(form::isFinishing);
        reload(list);
        assertEquals("张三丰", list.adapter.getEntities().get(0).getName());
        assertEquals("1", list.adapter.getEntities().get(0).getDefaultFlag());
    }

    @Test
    public void setsTheDefault() throws Exception {
        EditAddressListActivity list = addresses(PHONE);
        send(ApiRequests.addAddress(UserManager.getUser().getId(), "李四", "13912345678", "天河路385号", "0", "440106", "440106", "510620"));
        reload(list);
        // Tapping the second row's check makes it the default; after reloading, the first row's
        // flag has gone to "0", so only one address is the default.
        list.addressList.getChildAt(1).findViewById(R.id.address_check_cb).performClick();
        waitUntil(() -> "1".equals(list.adapter.getEntities().get(1).getDefaultFlag()));
        reload(list);
        assertEquals("0", list.adapter.getEntities().get(0).getDefaultFlag());
        assertEquals("1", list.adapter.getEntities().get(1).getDefaultFlag());
        ImageView check = (ImageView) list.addressList.getChildAt(1).findViewById(R.id.address_check_cb);
        assertEquals(R.drawable.temp_common_radiobutton_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deletesAfterConfirm() {
        EditAddressListActivity list = addresses(PHONE);
        list.addressList.getChildAt(0).findViewById(R.id.btn_delete_ll).performClick();
        // Declining the confirmation leaves the entry in place.
        answer(false);
        settle();
        assertEquals(1, list.adapter.getEntities().size());
        list.addressList.getChildAt(0).findViewById(R.id.btn_delete_ll).performClick();
        answer(true);
        waitUntil(() -> list.adapter.getEntities().isEmpty());
        assertEquals(View.VISIBLE, list.addressNullRl.getVisibility());
        // After the list comes back to the front with no entries, the list area stays hidden.
        resume(list);
        settle();
        assertEquals(View.GONE, list.addressRl.getVisibility());
    }

    @Test
    public void formRefusesWhatItChecks() {
        EditAddressListActivity list = addresses(PHONE);
        click(list, R.id.address_btn_tv);
        AddAddressActivity form = next();
        // Each row holds the name, phone, detail and zip code and the toast expected, in the order
        // the form checks them. The phone cases have ten digits or a leading 2. The last row is
        // valid but has no area yet.
        String[][] cases = {
                {"", "13912345678", "天河路385号", "510620", "请填写收货人姓名"},
                {"李四", "1391234567", "天河路385号", "510620", "请填写正确手机号"},
                {"李四", "23912345678", "天河路385号", "510620", "请填写正确手机号"},
                {"李四", "13912345678", "", "510620", "请填写详细地址"},
                {"李四", "13912345678", "天河路385号", "510620", "请选择所在地"},
        };
        for (String[] c : cases) {
            type(form, R.id.address_name_et, c[0]);
            type(form, R.id.address_phone_et, c[1]);
            type(form, R.id.address_detailed_et, c[2]);
            type(form, R.id.address_zipcode_et, c[3]);
            click(form, R.id.btn_address);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        pickArea(form, "北京市", "北京市", "东城区");
        assertEquals("北京市北京市东城区", text(form, R.id.address_location_now));
        // A five-digit zip code is refused once the area is set.
        type(form, R.id.address_zipcode_et, "10001");
        click(form, R.id.btn_address);
        assertEquals("请填写正确邮编", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(form.isFinishing());
    }
}
