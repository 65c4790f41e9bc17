/*
 * Extends ListView with a text header and footer and its own adapter over a private item list. A
 * downward drag of more than 60 dp that ends while position 0, the header, is the first visible
 * triggers refresh, and a click on the footer triggers loadMore. Each of these notifies the
 * OnPullListener and then stays busy until the page calls stopRefresh or stopLoadMore. Pages fill
 * the list through clearItems and addItems, and the RowBinder draws every row.
 */
package com.welravel.o2o.framework.view.pulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with pull to refresh (a pull down past its top, shown in its header with the last refresh
 * time) and load more (its footer, shown while more pages are there). Its rows are its items, each
 * drawn by the row binder.
 */
public class PullListView extends ListView {
    /** Draws a row of an item. */
    public interface RowBinder {
        View getView(Object item, View convertView, ViewGroup parent);
    }

    private final TextView header;
    private final TextView footer;
    /**
     * Backs the adapter; the header and footer are added separately through addHeaderView and
     * addFooterView, so they never appear in this list.
     */
    private final List<Object> items = new ArrayList<Object>();
    private final ItemAdapter adapter = new ItemAdapter();
    private OnPullListener pullListener = null;
    private RowBinder rowBinder = null;
    /**
     * These flags stop repeat callbacks: a pull or footer click sets them when it notifies the
     * listener, and only stopRefresh or stopLoadMore clears them.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private String refreshTime = null;
    /**
     * Y of the last ACTION_DOWN, used at ACTION_UP to measure how far the finger travelled.
     */
    private float downY = 0;

    public PullListView(Context context) {
        this(context, null);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = label(context, "下拉刷新");
        footer = label(context, "点击加载更多");
        footer.setVisibility(View.GONE);
        footer.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                loadMore();
            }
        });
        // Passing false makes the header and footer non-selectable. Both are added before
        // setAdapter, because older Android versions reject header or footer views added after the
        // adapter is set.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        setAdapter(adapter);
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels; for example, density 2.0 gives 24 px of padding on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setText(text);
        return label;
    }

    public void setOnPullListener(OnPullListener listener) {
        pullListener = listener;
    }

    public void setRowBinder(RowBinder binder) {
        rowBinder = binder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // At density 3.0 the threshold is 180 px, so a drag from y=100 to y=300 (200 px) that ends
        // with the header at position 0 calls refresh(). The event is always passed on to ListView
        // afterwards, so scrolling and item clicks keep working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            refresh();
        }
        return super.onTouchEvent(ev);
    }

    /** The page hears the pull before the list shows it refreshing (a page skips a pull while it refreshes). */
    private void refresh() {
        if (!refreshing && pullListener != null) {
            pullListener.onRefresh();
            refreshing = true;
            header.setText("正在刷新…");
        }
    }

    private void loadMore() {
        // The flag is set before the callback, so a listener that answers synchronously with
        // stopLoadMore leaves the footer idle again.
        if (!loadingMore && pullListener != null) {
            loadingMore = true;
            footer.setText("正在加载…");
            pullListener.onLoadMore();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void stopRefresh() {
        refreshing = false;
        // Once setRefreshTime has supplied a time, the header shows it on a second line under the
        // idle text.
        header.setText(refreshTime == null ? "下拉刷新" : "下拉刷新\n最后更新：" + refreshTime);
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
        // During a refresh the new time is only stored, and the next stopRefresh shows it.
        if (!refreshing) {
            stopRefresh();
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setText("点击加载更多");
    }

    /** Shows the footer while more pages are there; a new page ends the load before it. */
    public void setLoadMoreEnabled(boolean enabled) {
        stopLoadMore();
        footer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void addItems(List<?> more) {
        if (more != null) {
            items.addAll(more);
        }
        adapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            // The position doubles as the id, so ids change whenever clearItems or addItems shifts
            // the rows.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Requires setRowBinder to have been called before any item is drawn.
            return rowBinder.getView(items.get(position), convertView, parent);
        }
    }
}
