/*
 * Follows a transfer release end to end. My transfer first shows one repaying investment that can
 * transfer 5 copies. The release screen refuses too many copies, and the confirm screen refuses a
 * wrong pay password. The result screen leads back to My transfer, whose tabs then show the
 * transfer being released, one record and 3 copies left.
 */
package com.welravel.o2o.mytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import com.welravel.o2o.AccountTest;
import com.welravel.o2o.R;
import com.welravel.o2o.event.page.TagClickEvent;
import com.welravel.o2o.framework.bus.EventBus;

import org.junit.Test;

import java.util.Map;

/** My transfer's three tabs; releasing copies of a repaying investment with the pay password; the tabs then show the transfer. */
public class MyTransferJobsTest extends AccountTest {

    /**
     * Rows in these lists are string maps; position 1 is the first row. The cast to Map is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    static String row(ListView list, String key) {
        return ((Map<String, String>) list.getItemAtPosition(1)).get(key);
    }

    @Test
    public void releaseTakesCopiesPriceAgreementAndPayPasswordThenTheTabsShowIt() {
        MyTransferActivity mine = open(mine(), 1, MyTransferActivity.class).get();
        ListView transferable = list(mine, MyTransferPageViewHolder.TransferableListFrag.class);
        ListView transfering = list(mine, MyTransferPageViewHolder.TransferingListFrag.class);
        waitUntil(() -> rows(transferable) == 1);
        assertEquals("可转让5份", row(transferable, "status"));
        // Before the release, the transferring and records lists are both empty, so their row
        // counts add up to 0.
        assertEquals(0, rows(transfering) + rows(list(mine, MyTransferPageViewHolder.TransferRecordsListFrag.class)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.split_line_2).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.split_line_3).getVisibility());

        // My invest's transfer button of the repaying investment asks for the release so.
        EventBus.getInstance().post(new TagClickEvent(mine, row(transferable, "investId")));
        ReleaseTransferActivity release = started(mine, ReleaseTransferActivity.class).get();
        waitUntil(() -> text(release, R.id.text).startsWith("安心1号\n可转让5份，每份100.00元"));
        assertFalse(release.findViewById(R.id.transfer_submit).isEnabled());
        // Submit stays disabled until the agreement is checked, so the box is checked before any
        // copies are typed.
        release.<android.widget.CheckBox>findViewById(R.id.invest_agreement).setChecked(true);
        // 6 copies is more than the 5 available, so the release is refused with the copy-count
        // alert.
        type(release, R.id.transfer_copies, "6");
        click(release, R.id.transfer_submit);
        assertEquals("请输入正确的转让份数", alert());
        type(release, R.id.transfer_copies, "2");
        type(release, R.id.transfer_price, "105");
        // 2 copies at 105 each give the amount shown on the result screen: 2 × 105 = 210.00.
        click(release, R.id.transfer_submit);

        ConfirmTransferActivity confirm = started(release, ConfirmTransferActivity.class).get();
        type(confirm, R.id.invest_pwd, "wrong123");
        click(confirm, R.id.transfer_submit);
        assertEquals("支付密码错误，您还有4次机会", alert());
        type(confirm, R.id.invest_pwd, "pay12345");
        click(confirm, R.id.transfer_submit);
        MyTransferResultActivity result = started(confirm, MyTransferResultActivity.class).get();
        assertEquals("安心1号 210.00", text(result, R.id.title_value) + " " + text(result, R.id.amount_value));

        click(result, R.id.to_mytransfer);
        MyTransferActivity again = started(result, MyTransferActivity.class).get();
        ListView released = list(again, MyTransferPageViewHolder.TransferingListFrag.class);
        ListView records = list(again, MyTransferPageViewHolder.TransferRecordsListFrag.class);
        ListView left = list(again, MyTransferPageViewHolder.TransferableListFrag.class);
        // The new My transfer screen loads its three lists separately, so the test waits until all
        // three have their row.
        waitUntil(() -> rows(released) == 1 && rows(records) == 1 && rows(left) == 1);
        assertEquals("安心1号转让 210.00 转让中", row(released, "title") + " " + row(released, "amount") + " " + row(released, "status"));
        // Releasing 2 of the 5 copies leaves 5 − 2 = 3 transferable.
        assertEquals("可转让3份", row(left, "status"));
        click(again, R.id.tab_3);
        // The third tab is page index 2 of the pager.
        assertEquals(2, again.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());
        waitUntil(() -> rows(records) == 1);
    }
}
