/*
 * Builds the transfer screen: a navigation bar whose back view clicks go to the activity, an
 * indicator with three tab titles, and a ViewPager holding three list fragments. Each fragment
 * subclass fixes a list type equal to its pager position (0, 1, 2). The titles must keep the same
 * order as the fragment array. selectPage switches tabs and reloads the chosen list from page 1.
 */
package com.welravel.o2o.mytransfer;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.indicator.IndicatorView;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.maintab.MainTabPagerAdapter;
import com.welravel.o2o.util.AppUtil;

public class MyTransferPageViewHolder extends ViewHolder {

    private NavigationBar navigationBar = null;
    private View backView = null;
    private IndicatorView indicator = null;
    private ViewPager viewPager;
    private TransferingListFrag transferingFrag = null;
    private TransferableListFrag transferableFrag = null;
    private TransferRecordsListFrag transferRecordsFrag = null;


    public MyTransferPageViewHolder(final MyTransferActivity activity) {
        super(activity);

        activity.setContentView(R.layout.msb_activity_mytranfer);
        navigationBar = (NavigationBar) activity.findViewById(R.id.navi);
        backView = navigationBar.getBackView();
        backView.setOnClickListener(activity);
        navigationBar.setTitle(R.string.mytrans_title);

        indicator = (IndicatorView) activity.findViewById(R.id.indicator);
        indicator.setTabs(new String[] {
                AppUtil.getString(R.string.mytrans_transfering),
                AppUtil.getString(R.string.mytrans_transferable),
                AppUtil.getString(R.string.mytrans_transfer_records)
        });

        viewPager = (ViewPager) activity.findViewById(R.id.viewpager);

        transferingFrag = new TransferingListFrag();
        transferableFrag = new TransferableListFrag();
        transferRecordsFrag = new TransferRecordsListFrag();

        viewPager.setAdapter(new MainTabPagerAdapter(activity.obtainFragmentManager(),
                new Fragment[] {transferingFrag, transferableFrag, transferRecordsFrag}));
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none is
        // destroyed while switching.
        viewPager.setOffscreenPageLimit(2);
        indicator.setViewPager(viewPager);
        indicator.setOnPageSwitchedListener(new PageSwitchListener(this));

    }

    View getBackView() {
        return backView;
    }

    @Override
    protected void release() {
    }

    public void selectPage(int index) {

        viewPager.setCurrentItem(index);

        // The cast holds because all three pager fragments extend MyTransLoanListFragment. The
        // null check covers a page the adapter has not created yet.
        MyTransLoanListFragment currentPage = (MyTransLoanListFragment) ((MainTabPagerAdapter) viewPager
                .getAdapter()).getFragment(index);

        if (null != currentPage) {
            // initViews restarts the list at page 1 and shows loading, so the selected tab shows
            // fresh data.
            currentPage.initViews();
        }
    }

    /**
     * Public static nested classes, as Android needs to rebuild fragments with a no-argument
     * constructor.
     */
    public static class TransferingListFrag extends MyTransLoanListFragment {
        @Override
        public int getListType() {
            return 0;
        }
    }

    public static class TransferableListFrag extends MyTransLoanListFragment {
        @Override
        public int getListType() {
            return 1;
        }
    }

    public static class TransferRecordsListFrag extends MyTransLoanListFragment {
        @Override
        public int getListType() {
            return 2;
        }
    }
}
