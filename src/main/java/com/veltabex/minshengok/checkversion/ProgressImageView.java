/*
 * ImageView that shows download progress by switching its background to one of a fixed series of
 * drawable frames.
 */
package com.veltabex.minshengok.checkversion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.soltafen.community.sale.R;

public class ProgressImageView extends ImageView {

	public ProgressImageView(Context context) {
		super(context);
	}

	public ProgressImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgressImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Holds 26 entries, so progress / 4 maps 0..100 onto indices 0..25. The last frame is listed
	 * twice, so both 96 and 100 land on the same image.
	 */
	int frames[] = new int[] { R.drawable.loading_0001, R.drawable.loading_0002,
			R.drawable.loading_0003, R.drawable.loading_0004,
			R.drawable.loading_0005, R.drawable.loading_0006,
			R.drawable.loading_0008, R.drawable.loading_0009,
			R.drawable.loading_0010, R.drawable.loading_0011,
			R.drawable.loading_0012, R.drawable.loading_0013,
			R.drawable.loading_0014, R.drawable.loading_0016,
			R.drawable.loading_0017, R.drawable.loading_0018,
			R.drawable.loading_0019, R.drawable.loading_0020,
			R.drawable.loading_0022, R.drawable.loading_0023,
			R.drawable.loading_0024, R.drawable.loading_0026,
			R.drawable.loading_0027, R.drawable.loading_0028,
			R.drawable.loading_0030, R.drawable.loading_0030 };

	public void setProgress(int progress) {
		// Values above 100 are ignored and the current frame stays, because index 26 or more would
		// be out of range.
		if (progress > 100) {
			return;
		}
		// Negative values are clamped to the first frame.
		if (progress < 0) {
			progress = 0;
		}
		// Integer division, so for example 37 gives index 9 and 3 gives index 0.
		int index = progress / 4;
		setBackgroundResource(frames[index]);
	}

}
