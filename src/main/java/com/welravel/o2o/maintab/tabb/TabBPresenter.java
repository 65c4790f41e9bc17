/*
 * Builds the invest tab's two-page pager, with the invest list at index 0 and the transfer market
 * at index 1. Each page is told its parent fragment and its index before the adapter gets it. The
 * indicator drives the pager and reloads whichever list it switches to. showTab reloads the shown
 * list directly when that list is asked for again, and release unregisters both lists' listeners.
 */
package com.welravel.o2o.maintab.tabb;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.indicator.IndicatorView;
import com.welravel.o2o.maintab.MainTabPagerAdapter;

/** The invest tab: its two lists, the invest list and the transfer market, under their indicator. */
public class TabBPresenter extends ViewHolder {
    private final SubFragment[] lists = {new LoanListForInvestFragment(), new LoanListOfTransferFragment()};
    private final ViewPager viewPager;

    public TabBPresenter(TabBFragment fragment, LayoutInflater inflater) {
        super(fragment, inflater);
        setContent(R.layout.msb_fragment_tabb);
        for (int i = 0; i < lists.length; i++) {
            lists[i].parent = fragment;
            lists[i].setIndex(i);
        }
        IndicatorView indicator = view(R.id.indicator);
        indicator.setTabs(new String[] {fragment.getString(R.string.tabb_invest_list), fragment.getString(R.string.tabb_transfer_list)});
        viewPager = view(R.id.tabb_pager);
        viewPager.setAdapter(new MainTabPagerAdapter(fragment.getChildFragmentManager(), lists));
        // A limit equal to the page count keeps both lists alive off screen instead of rebuilding
        // them.
        viewPager.setOffscreenPageLimit(lists.length);
        indicator.setViewPager(viewPager);
        indicator.setOnPageSwitchedListener(new IndicatorView.OnPageSwitchedListener() {
            @Override
            public void onPageSwitched(int index) {
                lists[index].reload();
            }
        });
    }

    /** Shows the list and loads it again (switching to a list loads it). */
    public void showTab(int index) {
        // Setting the item that is already shown switches no page, so no reload would follow; the
        // list is reloaded here instead.
        if (viewPager.getCurrentItem() == index) {
            lists[index].reload();
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    /** The tab asks for no confirmation of its own. */
    public void handleConfirm(int dialogId) {
    }

    @Override
    protected void release() {
        for (SubFragment list : lists) {
            list.unregisterListeners();
        }
    }
}
