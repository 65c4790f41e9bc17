/*
 * Builds the investment screen's layout: a navigation bar with a back button, a three-tab
 * indicator, and a ViewPager holding one LoanListFragment subclass per list type. The tab labels
 * and the fragment array use the same order, so tab i shows fragment i. The three nested
 * subclasses only supply the type strings "ret", "sub" and "set", which LoanListFragment sends
 * with its requests and uses to filter replies.
 */
package com.welravel.o2o.myinvest;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.indicator.IndicatorView;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.maintab.MainTabPagerAdapter;
import com.welravel.o2o.util.AppUtil;

public class MyInvestViewHolder extends ViewHolder {
	private NavigationBar navigationBar = null;
	private View backButton = null;
	private IndicatorView indicator = null;

	/**
	 * The fragments are created with the holder and handed to the pager adapter in the constructor
	 * below.
	 */
	private LoanListOfRetFragment retFragment = new LoanListOfRetFragment();
	private LoanListOfSubFragment subFragment = new LoanListOfSubFragment();
	private LoanListOfSetFragment setFragment = new LoanListOfSetFragment();

	public MyInvestViewHolder(MyInvestActivity activity) {
		super(activity);

		activity.setContentView(LayoutRes.msb_activity_myinvest);

		// 1.1 初始化导航条
		this.navigationBar = (NavigationBar) activity.findViewById(IdRes.navi);
		this.backButton = this.navigationBar.getBackView();
		// The activity is the click listener, and its onClick matches the view against
		// getBackButton.
		this.backButton.setOnClickListener(activity);
		this.navigationBar.setTitle(StringRes.myinvest_title);

		// 1.2 初始化tab切换
		this.indicator = (IndicatorView) activity.findViewById(IdRes.indicator);
		// The label order must match the fragment array passed to the adapter below.
		this.indicator.setTabs(new String[] { AppUtil.getString(StringRes.myinvest_tab_huishouzhong),
				AppUtil.getString(StringRes.myinvest_tab_toubiaozhong), AppUtil.getString(StringRes.myinvest_tab_yijieshu) });

		/* 2. 初始化ViewPager */
		ViewPager viewPager = (ViewPager) activity.findViewById(IdRes.viewpager);
		viewPager.setAdapter(new MainTabPagerAdapter(activity.obtainFragmentManager(), new Fragment[] { retFragment,
				subFragment, setFragment }));
		// With three pages, a limit of 2 keeps all of them alive, so switching tabs does not
		// rebuild a list and refetch page 1.
		viewPager.setOffscreenPageLimit(2);

		// Connects the indicator to the pager so tab taps and swipes stay in sync.
		this.indicator.setViewPager(viewPager);
		this.indicator.setOnPageSwitchedListener(new IndicatorView.OnPageSwitchedListener() {
			@Override
			public void onPageSwitched(int index) {
			}
		});
	}

	View getBackButton() {
		return this.backButton;
	}

	@Override
	protected void release() {

	}

	public static class LoanListOfRetFragment extends LoanListFragment {
		@Override
		public String getListType() {
			return "ret"; // 回款中
		}
	}

	public static class LoanListOfSubFragment extends LoanListFragment {
		@Override
		public String getListType() {
			return "sub"; // 投标中
		}
	}

	public static class LoanListOfSetFragment extends LoanListFragment {
		@Override
		public String getListType() {
			return "set"; // 已结束
		}
	}

}
