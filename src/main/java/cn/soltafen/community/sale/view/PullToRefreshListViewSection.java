/*
 * Wraps a PinnedSectionListView in the pull-to-refresh base and, when sections are enabled, adds
 * two extra views, headerSection and footerSection, that live beside the base class's own header
 * and footer. a(TypedArray) creates both once and adds the header container to the list, and
 * a(boolean, boolean) adds them to the layout returned by super. a(boolean) hides the base view
 * and shows the matching extra one, and a() reverses that and restores the scroll position.
 * getCurrentMode decides in each case whether the start side or the end side is used.
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.a.d;
import com.handmark.pulltorefresh.library.b_2;
import com.handmark.pulltorefresh.library.f;
import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.m_2;
import com.handmark.pulltorefresh.library.o;

/**
 * Extension of {@link PullToRefreshAdapterViewBase} which wraps a
 * {@link PinnedSectionListView}.
 */
public class PullToRefreshListViewSection extends PullToRefreshAdapterViewBase {

	/**
	 * Read in a(TypedArray) and true when the attribute is absent; when false, a(boolean), a() and
	 * a(boolean, boolean) behave exactly as in super.
	 */
	private boolean sectionEnabled;

	private d headerSection;
	private d footerSection;
	/**
	 * Package-visible container built around footerSection in a(TypedArray); it stays null when
	 * sections are disabled.
	 */
	FrameLayout footerContainer;

	public PullToRefreshListViewSection(Context context) {
		super(context);
	}

	public PullToRefreshListViewSection(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshListViewSection(Context context, g mode) {
		super(context, mode);
	}

	public PullToRefreshListViewSection(Context context, g mode, f animationStyle) {
		super(context, mode, animationStyle);
	}

	@Override
	public final m_2 getPullToRefreshScrollDirection() {
		return m_2.VERTICAL;
	}

	@Override
	protected View b(Context context, AttributeSet attrs) {
		return createListView(context, attrs);
	}

	@Override
	protected void a(boolean doScroll) {

		final ListAdapter adapter = ((PinnedSectionListView) f_3).getAdapter();

		// Falls back to super.a(doScroll) when sections are off, when getShowViewWhileRefreshing()
		// is false, or when the list has no adapter or no rows.
		if (!sectionEnabled || !getShowViewWhileRefreshing() || null == adapter || adapter.isEmpty()) {
			super.a(doScroll);
			return;
		}

		// super is called with false so it does not scroll by itself; any scrolling happens below,
		// after the extra view is shown.
		super.a(false);

		final d origLoadingView, listViewLoadingView, oppositeListViewLoadingView;
		final int selection, scrollToY;

		// The end modes target the last row and move up by the footer size: with 20 items
		// selection is 19. Every other mode targets row 0 and moves down by the header size.
		switch (getCurrentMode()) {
			case MANUAL_REFRESH_ONLY:
			case PULL_FROM_END:
				origLoadingView = getFooterLayout();
				listViewLoadingView = footerSection;
				oppositeListViewLoadingView = headerSection;
				selection = ((PinnedSectionListView) f_3).getCount() - 1;
				scrollToY = getScrollY() - getFooterSize();
				break;
			case PULL_FROM_START:
			default:
				origLoadingView = getHeaderLayout();
				listViewLoadingView = headerSection;
				oppositeListViewLoadingView = footerSection;
				selection = 0;
				scrollToY = getScrollY() + getHeaderSize();
				break;
		}

		// Hide our original Loading View
		origLoadingView.j();
		origLoadingView.f();

		// Make sure the opposite is hidden
		oppositeListViewLoadingView.setVisibility(View.GONE);

		// Show the ListView Loading View and set it to refresh.
		listViewLoadingView.setVisibility(View.VISIBLE);
		listViewLoadingView.h();

		if (doScroll) {
			m();

			// The wrapper is offset by the size of the hidden base view so that, once setSelection
			// jumps to the edge row, the extra view sits where the base one was.
			setHeaderScroll(scrollToY);
			((PinnedSectionListView) f_3).setSelection(selection);

			// Make sure we scroll to the top
			a(0);
		}
	}

	/**
	 * Reverses a(boolean): if the extra view on the current side is visible, it is hidden, k() is
	 * called on the base layout, and the list is repositioned only when it is near its edge.
	 */
	@Override
	protected void a() {
		if (!sectionEnabled) {
			super.a();
			return;
		}

		final d originalLoadingLayout;
		final d listViewLoadingLayout;
		final int scrollToHeight;
		final int selection;
		final boolean scrollLvToEdge;

		switch (getCurrentMode()) {
			case MANUAL_REFRESH_ONLY:
			case PULL_FROM_END:
				originalLoadingLayout = getFooterLayout();
				listViewLoadingLayout = footerSection;
				selection = ((PinnedSectionListView) f_3).getCount() - 1;
				scrollToHeight = getFooterSize();
				// The edge counts as reached within one row: with 20 items and last visible
				// position 18, |18 - 19| = 1, so the list is repositioned.
				scrollLvToEdge = Math.abs(((PinnedSectionListView) f_3).getLastVisiblePosition() - selection) <= 1;
				break;
			case PULL_FROM_START:
			default:
				originalLoadingLayout = getHeaderLayout();
				listViewLoadingLayout = headerSection;
				// Negative on the start side, positive (the footer size) on the end side.
				scrollToHeight = -getHeaderSize();
				selection = 0;
				scrollLvToEdge = Math.abs(((PinnedSectionListView) f_3).getFirstVisiblePosition() - selection) <= 1;
				break;
		}

		// Acts only if a(boolean) actually showed the extra view; otherwise only super.a() runs.
		if (listViewLoadingLayout.getVisibility() == View.VISIBLE) {

			// Set our Original View to Visible
			originalLoadingLayout.k();

			// Hide the ListView Header/Footer
			listViewLoadingLayout.setVisibility(View.GONE);

			// Scroll so the View is at the same Y as the ListView header/footer,
			// but only scroll if we've pulled to refresh and the list is at the
			// edge
			if (scrollLvToEdge && getState() != o.MANUAL_REFRESHING) {
				((PinnedSectionListView) f_3).setSelection(selection);
				setHeaderScroll(scrollToHeight);
			}
		}

		// Finally, call up to super
		super.a();
	}

	/**
	 * Adds headerSection to the layout from super only when the header is showing and mode.c() is
	 * true, and footerSection only when the footer is showing and mode.d() is true.
	 */
	@Override
	protected b_2 a(boolean headerShowing, boolean footerShowing) {
		final b_2 superLayout = super.a(headerShowing, footerShowing);

		if (sectionEnabled) {
			final g mode = getMode();

			if (headerShowing && mode.c()) {
				superLayout.a(headerSection);
			}
			if (footerShowing && mode.d()) {
				superLayout.a(footerSection);
			}
		}
		return superLayout;
	}

	/**
	 * Chooses the list subclass by API level, GINGERBREAD or newer versus older; both receive this
	 * wrapper.
	 */
	protected PinnedSectionListView createSectionListView(Context context, AttributeSet attrs) {
		final PinnedSectionListView lv;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			lv = new PinnedSectionListViewGingerbread(this, context, attrs);
		} else {
			lv = new PinnedSectionListViewLegacy(this, context, attrs);
		}
		return lv;
	}

	protected PinnedSectionListView createListView(Context context, AttributeSet attrs) {

		PinnedSectionListView listView = createSectionListView(context, attrs);
		// android.R.id.list is the standard id that ListActivity and ListFragment look up.
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	protected void a(TypedArray a) {
		super.a(a);

		// Sections are enabled unless the attribute at index 14 is explicitly false.
		sectionEnabled = a.getBoolean(14, true);

		if (sectionEnabled) {
			// One LayoutParams object, full width, wrapped height and centred horizontally, is
			// shared by both containers.
			final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER_HORIZONTAL);

			// Create Sections
			final FrameLayout headerContainer = new FrameLayout(getContext());

			// Both extra views start GONE and are shown only by a(boolean); the header container
			// is added as a non-selectable list header with null data.
			headerSection = a(getContext(), g.PULL_FROM_START, a);
			headerSection.setVisibility(View.GONE);
			headerContainer.addView(headerSection, lp);
			((PinnedSectionListView) f_3).addHeaderView(headerContainer, null, false);

			footerContainer = new FrameLayout(getContext());
			footerSection = a(getContext(), g.PULL_FROM_END, a);
			footerSection.setVisibility(View.GONE);
			footerContainer.addView(footerSection, lp);

			// If the value for Scrolling While Refreshing hasn't been
			// explicitly set via XML, enable Scrolling While Refreshing.
			if (!a.hasValue(13)) {
				setScrollingWhileRefreshingEnabled(true);
			}
		}
	}

}
