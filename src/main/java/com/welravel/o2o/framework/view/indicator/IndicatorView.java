/*
 * Keeps a strip of up to five radio-button tabs and a ViewPager on the same page in both
 * directions. setTabs fills and shows as many slots as there are titles. A tab tap moves the pager
 * and a page swipe checks the tab, each side muting the other's listener while it updates so the
 * change does not bounce back. selectTab is the shared step that swaps each tab's checked and
 * unchecked underline, tells OnPageSwitchedListener the old and new index, and records
 * currentIndex.
 */
package com.welravel.o2o.framework.view.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;

public class IndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener,
		RadioGroup.OnCheckedChangeListener {

	private Context context = null;
	private RadioGroup radioGroup = null;
	/**
	 * Fixed slots matching the inflated layout: five tabs, four split lines between them, and one
	 * checked and one unchecked underline per tab.
	 */
	private RadioButton[] tabButtons = new RadioButton[5];
	private View[] splitLines = new View[4];
	private View[] checkedLines = new View[5];
	private View[] uncheckedLines = new View[5];

	private ViewPager viewPager = null;
	/**
	 * How many slots setTabs filled; selectTab touches underlines only below this count.
	 */
	private int tabCount = 0;

	// 当前按钮选中的位置
	private int currentIndex = 0;

	private OnPageSwitchedListener pageSwitchedListener = null;

	public IndicatorView(Context context) {
		super(context);
		this.context = context;
		initViews(null);
	}

	public IndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(attrs);
	}

	private void initViews(AttributeSet attrs) {

		inflate(context, LayoutRes.msb_view_indicatorview, this);

		radioGroup = (RadioGroup) findViewById(IdRes.radiogroup);
		tabButtons[0] = (RadioButton) findViewById(IdRes.tab_1);
		tabButtons[1] = (RadioButton) findViewById(IdRes.tab_2);
		tabButtons[2] = (RadioButton) findViewById(IdRes.tab_3);
		tabButtons[3] = (RadioButton) findViewById(IdRes.tab_4);
		tabButtons[4] = (RadioButton) findViewById(IdRes.tab_5);

		radioGroup.setOnCheckedChangeListener(this);

		splitLines[0] = findViewById(IdRes.split_line_1);
		splitLines[1] = findViewById(IdRes.split_line_2);
		splitLines[2] = findViewById(IdRes.split_line_3);
		splitLines[3] = findViewById(IdRes.split_line_4);

		checkedLines[0] = findViewById(IdRes.checked_line_1);
		checkedLines[1] = findViewById(IdRes.checked_line_2);
		checkedLines[2] = findViewById(IdRes.checked_line_3);
		checkedLines[3] = findViewById(IdRes.checked_line_4);
		checkedLines[4] = findViewById(IdRes.checked_line_5);

		uncheckedLines[0] = findViewById(IdRes.unchecked_line_1);
		uncheckedLines[1] = findViewById(IdRes.unchecked_line_2);
		uncheckedLines[2] = findViewById(IdRes.unchecked_line_3);
		uncheckedLines[3] = findViewById(IdRes.unchecked_line_4);
		uncheckedLines[4] = findViewById(IdRes.unchecked_line_5);
	}

	public void setViewPager(ViewPager pager) {
		this.viewPager = pager;
		// Replaces any page listener already set on the pager.
		this.viewPager.setOnPageChangeListener(this);
	}

	public void setTabs(String[] tabs) {
		if (tabs == null) {
			return;
		}
		tabCount = Math.min(5, tabs.length);
		for (int i = 0; i < tabCount; i++) {
			tabButtons[i].setVisibility(View.VISIBLE);
			tabButtons[i].setText(tabs[i]);
			// A split line stands before each tab after the first.
			if (i > 0) {
				splitLines[i - 1].setVisibility(View.VISIBLE);
			}

			checkedLines[i].setVisibility(View.GONE);
			uncheckedLines[i].setVisibility(View.VISIBLE);

			// The first tab starts selected, with only its underline switched to the checked one.
			if (i == 0) {
				tabButtons[i].setChecked(true);
				checkedLines[i].setVisibility(View.VISIBLE);
				uncheckedLines[i].setVisibility(View.GONE);
			}
		}

		// Slots past tabCount have their buttons and both underlines hidden.
		for (int i = tabCount; i < 5; i++) {
			if (i > 0) {
				splitLines[i - 1].setVisibility(View.GONE);
			}
			tabButtons[i].setVisibility(View.GONE);
			checkedLines[i].setVisibility(View.GONE);
			uncheckedLines[i].setVisibility(View.GONE);
		}
	}

	private void selectTab(int index) {
		if (pageSwitchedListener != null) {
			// The listener hears currentIndex before it is updated, so a move from tab 0 to tab 2
			// reports (0, 2).
			pageSwitchedListener.onPageSwitched(currentIndex, index);
		}
		for (int i = 0; i < tabCount; i++) {
			if (i == index) {
				checkedLines[i].setVisibility(View.VISIBLE);
				uncheckedLines[i].setVisibility(View.GONE);
			} else {
				checkedLines[i].setVisibility(View.GONE);
				uncheckedLines[i].setVisibility(View.VISIBLE);
			}
		}
		currentIndex = index;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkedId) {
		// Stays -1 for an unknown id, which isValidTab rejects, so the pager is left alone.
		int idx = -1;
		if (checkedId == IdRes.tab_1) {
			selectTab(0);
			idx = 0;
		} else if (checkedId == IdRes.tab_2) {
			selectTab(1);
			idx = 1;
		} else if (checkedId == IdRes.tab_3) {
			selectTab(2);
			idx = 2;
		} else if (checkedId == IdRes.tab_4) {
			selectTab(3);
			idx = 3;
		} else if (checkedId == IdRes.tab_5) {
			selectTab(4);
			idx = 4;
		}
		if (viewPager != null) {
			// Detached while setting the item so the pager's onPageSelected does not call back
			// into this view and repeat selectTab.
			viewPager.setOnPageChangeListener(null);
			if (isValidTab(idx)) {
				viewPager.setCurrentItem(idx);
			}
			viewPager.setOnPageChangeListener(this);
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageSelected(int index) {
		selectTab(index);

		// Muted so check does not fire onCheckedChanged, which would select the tab again and set
		// the pager item a second time.
		radioGroup.setOnCheckedChangeListener(null);
		// Indexes above 4 leave the radio group's checked button unchanged.
		switch (index) {
		case 0:
			radioGroup.check(IdRes.tab_1);
			break;
		case 1:
			radioGroup.check(IdRes.tab_2);
			break;
		case 2:
			radioGroup.check(IdRes.tab_3);
			break;
		case 3:
			radioGroup.check(IdRes.tab_4);
			break;
		case 4:
			radioGroup.check(IdRes.tab_5);
			break;
		}
		radioGroup.setOnCheckedChangeListener(this);
	}

	private boolean isValidTab(int index) {
		// True only for a non-negative index below the adapter's count with both pager and adapter
		// set; with three pages, 3 and -1 are both rejected.
		return index < 0 ? false : viewPager == null ? false : viewPager.getAdapter() == null ? false : index < viewPager
				.getAdapter().getCount();
	}

	public void setOnPageSwitchedListener(OnPageSwitchedListener ps) {
		pageSwitchedListener = ps;
	}

	/** Hears tab switches: the old and the new index, or only the new one. */
	public interface OnPageSwitchedListener {
		void onPageSwitched(int index);

		/**
		 * Forwards to the single-index form, so an implementer need only write that one.
		 */
		default void onPageSwitched(int oldIndex, int newIndex) {
			onPageSwitched(newIndex);
		}
	}

}
