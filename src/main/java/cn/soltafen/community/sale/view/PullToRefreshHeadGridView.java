/*
 * Supplies a vertically scrolling pull-to-refresh wrapper whose child is a HeadGridView. The base
 * class calls b, which builds the child through createGridView. On API level GINGERBREAD or newer
 * that gives a HeadGridViewGingerbread, otherwise a HeadGridViewLegacy, and both receive this
 * wrapper.
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.m_2;

import cn.soltafen.community.sale.R;

/**
 * Extension of {@link PullToRefreshAdapterViewBase} which wraps a
 * {@link HeadGridView}.
 */
public class PullToRefreshHeadGridView extends PullToRefreshAdapterViewBase {

	public PullToRefreshHeadGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final m_2 getPullToRefreshScrollDirection() {
		return m_2.VERTICAL;
	}

	@Override
	protected View b(Context context, AttributeSet attrs) {
		return createGridView(context, attrs);
	}

	protected final HeadGridView createGridView(Context context, AttributeSet attrs) {
		final HeadGridView gv;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			gv = new HeadGridViewGingerbread(this, context, attrs);
		} else {
			gv = new HeadGridViewLegacy(this, context, attrs);
		}

		// A fixed id lets the grid be found with findViewById and lets Android save and restore
		// its view state.
		gv.setId(R.id.headgrid_view);
		return gv;
	}

}
