/*
 * ScrollView whose computeVerticalScrollRange override returns the superclass value unchanged,
 * widening the method from protected to public.
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BottomScrollView extends ScrollView {
	public BottomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BottomScrollView(Context context) {
		super(context);
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}
}
