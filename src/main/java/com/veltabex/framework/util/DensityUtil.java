package com.veltabex.framework.util;

import android.content.Context;

public class DensityUtil {
	/**
	 * dp to pixels, rounded to the nearest pixel.
	 */
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(Context context, int dp) {
		return dp2px(context, dp);
	}
}
