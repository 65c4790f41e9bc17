/*
 * Builds a password-strength indicator that stacks three prebuilt rows in one RelativeLayout and
 * shows only one of them at a time. Each row is made by createLevelView from the same index in the
 * bar, text and color resource arrays. setPwdLevel hides every row and then reveals the chosen
 * one. It relies on init having filled levelViews, which both constructors do before returning.
 */
package com.welravel.o2o.accountinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welravel.o2o.ColorRes;
import com.welravel.o2o.DimenRes;
import com.welravel.o2o.DrawableRes;
import com.welravel.o2o.StringRes;

public class PwdLevelView extends RelativeLayout {

	/**
	 * Kept so createLevelView can create child views and read resources; it is assigned before
	 * init runs in both constructors.
	 */
	private Context context = null;

	/**
	 * Entry i here, in textResIds and in colorResIds together describe level i. init loops over
	 * barResIds.length, so the other two arrays and levelViews need at least as many entries.
	 */
	private int[] barResIds = new int[] {
			DrawableRes.pwd_level_1,
			DrawableRes.pwd_level_2,
			DrawableRes.pwd_level_3
	};

	private int[] textResIds = new int[] {
			StringRes.pwd_level_1,
			StringRes.pwd_level_2,
			StringRes.pwd_level_3
	};
	
	private int[] colorResIds = new int[] {
			ColorRes.pwd_level_1_color,
			ColorRes.pwd_level_2_color,
			ColorRes.pwd_level_3_color
	};

	/**
	 * Filled by init in order, so the index here is the level number that setPwdLevel takes.
	 */
	private View[] levelViews = new View[3];

	public PwdLevelView(Context context) {
		super(context);
		this.context = context;
		init(null);
	}

	public PwdLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(attrs);
	}

	/**
	 * level is used directly as an array index and must be 0 to 2. Any other value throws
	 * ArrayIndexOutOfBoundsException after every row has already been hidden. For example,
	 * setPwdLevel(1) leaves only the second row visible.
	 */
	public void setPwdLevel(int level) {
		for (View view : levelViews) {
			view.setVisibility(View.GONE);
		}
		levelViews[level].setVisibility(View.VISIBLE);
	}

	private void init(AttributeSet attrs) {
		for (int i = 0; i < barResIds.length; i++) {
			View view = createLevelView(barResIds[i], textResIds[i],colorResIds[i]);
			levelViews[i] = view;
			// All rows go into the same RelativeLayout and overlap, so visibility alone decides
			// which one is seen.
			addView(view);
		}
	}

	private View createLevelView(int barResId, int textResId,int colorResId) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		// Each row repeats the level's bar drawable three times, each followed by a small spacer
		// view, and then the label, giving seven children per row.
		for (int i = 0; i < 3; i++) {
			ImageView bar = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int)context.getResources().getDimension(DimenRes.pwd_level_width),
					LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			bar.setLayoutParams(params);
			bar.setBackgroundResource(barResId);
			layout.addView(bar);

			View line = new View(context);
			LayoutParams lineParams = new LayoutParams(
					(int)context.getResources().getDimension(DimenRes.dis4), 
					(int)context.getResources().getDimension(DimenRes.line1));
			line.setLayoutParams(lineParams);
			layout.addView(line);
		}

		TextView text = new TextView(context);
		text.setText(context.getResources().getString(textResId));
		// The dimension is already in pixels, so COMPLEX_UNIT_PX stops the TextView from scaling
		// it a second time.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenRes.pwd_level_font));
		text.setTextColor(context.getResources().getColor(colorResId));
		layout.addView(text);

		return layout;
	}
}
