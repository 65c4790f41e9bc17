/*
 * Builds a vertical column of filter buttons, one for each of seven FlowType values, in a fixed
 * order. A tap is reported as the chosen FlowType to the OnTypeFilterListener set through
 * setOnTypeFilterListener. Each button carries its FlowType as its view tag, and onClick reads
 * that tag back, so one click handler serves every button. FlowListActivity.onTypeFilterChanged is
 * one implementation of that listener.
 */
package com.welravel.o2o.accountflow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welravel.o2o.ColorRes;
import com.welravel.o2o.DimenRes;
import com.welravel.o2o.DrawableRes;

public class SearcherView extends LinearLayout implements View.OnClickListener{
	/**
	 * Kept so the buttons can be created and their resources read after construction.
	 */
	private Context context = null;

	private OnTypeFilterListener filterListener;

	public SearcherView(Context context) {
		super(context);
		this.context = context;

		initViews();
	}

	public SearcherView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		initViews();
	}

	private void initViews() {

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		setOrientation(LinearLayout.VERTICAL);

		addView(createFilterButton(FlowType.ALL));
		addView(createFilterButton(FlowType.CHONGZHI));
		addView(createFilterButton(FlowType.TIXIAN));
		addView(createFilterButton(FlowType.TOUZI));
		addView(createFilterButton(FlowType.JIESUAN));
		addView(createFilterButton(FlowType.JIANGLI));
		addView(createFilterButton(FlowType.QITA));
	}

	private Button createFilterButton(FlowType type) {

		Button btn = new Button(context);
		LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		btn.setLayoutParams(lps);
		btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		btn.setBackgroundResource(DrawableRes.bg_filter_gray);
		// The dimension in pixels, truncated to an int, is used as padding on all four sides.
		int p = (int) context.getResources().getDimension(DimenRes.dis3);
		btn.setPadding(p, p, p, p);

		btn.setTextColor(context.getResources().getColor(ColorRes.white1));
		btn.setText(type.getLabel());
		// getDimension already returns pixels, so the size is set in px to avoid scaling it a
		// second time.
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenRes.common_fs_list_item_title));
		
		btn.setOnClickListener(this);
		
		// onClick turns this tag back into the selected type; a view without a FlowType tag does
		// nothing.
		btn.setTag(type);
		return btn;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null && v.getTag() instanceof FlowType) {
			// Taps made before a listener is set are dropped.
			if (filterListener != null) {
				filterListener.onTypeFilterChanged((FlowType) v.getTag());
			}
		}
	}

	public void setOnTypeFilterListener(OnTypeFilterListener listener) {
		this.filterListener = listener;
	}

}
