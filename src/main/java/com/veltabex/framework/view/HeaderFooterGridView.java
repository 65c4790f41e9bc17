/*
 * Wraps the caller's adapter in FooterAdapter, which appends cells after the items. The item count
 * is first rounded up to a whole number of rows with empty FillerViews. Each footer then gets one
 * full row: its first cell holds the footer, and the rest hold fillers that copy the footer's
 * height so the row is as tall as it. The footer's FullWidthLayout measures itself at the grid's
 * inner width, so it spreads across the whole row. Items still come from the wrapped adapter. Its
 * change events are passed on through ForwardObserver, so the padded count is worked out again.
 */
package com.veltabex.framework.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with footer views that span the whole width below the items. The last row of items is
 * filled up with empty cells, then each footer takes one full row.
 */
public class HeaderFooterGridView extends GridView {
    private final List<View> footers = new ArrayList<View>();
    private FooterAdapter footerAdapter;

    public HeaderFooterGridView(Context context) {
        super(context);
    }

    public HeaderFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view is wrapped in a full-width container, and only the container is kept. A footer
     * added after setAdapter shows at once because of the notify call below.
     */
    public void addFooterView(View v, Object data, boolean isSelectable) {
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(v);
        footers.add(container);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer of the previous wrapped adapter is removed first; otherwise that adapter
        // would keep calling into an old FooterAdapter.
        if (footerAdapter != null && footerAdapter.adapter != null) {
            footerAdapter.adapter.unregisterDataSetObserver(footerAdapter.observer);
        }
        footerAdapter = new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    /**
     * The result is at least 1 whatever getNumColumns returns, so the divisions and modulo below
     * always have a positive divisor.
     */
    private int columns() {
        return Math.max(1, getNumColumns());
    }

    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The footer is measured at the grid's width less its side padding, not at the
            // single-column width the grid offers.
            int width = HeaderFooterGridView.this.getMeasuredWidth()
                    - HeaderFooterGridView.this.getPaddingLeft() - HeaderFooterGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Empty cell beside a footer (as tall as the footer) or after the last item.
     */
    private static class FillerView extends View {
        final View partner;

        FillerView(Context context, View partner) {
            super(context);
            this.partner = partner;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // A filler with no partner fills out the last item row and has zero height of its own.
            int height = partner == null ? 0 : partner.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class FooterAdapter extends BaseAdapter {
        final ListAdapter adapter;
        final DataSetObserver observer = new ForwardObserver();

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(observer);
            }
        }

        /**
         * Rounds the item count up to whole rows, for example 7 items in 3 columns gives (7 + 2) /
         * 3 * 3 = 9 cells.
         */
        int itemCells() {
            int count = adapter == null ? 0 : adapter.getCount();
            return (count + columns() - 1) / columns() * columns();
        }

        @Override
        public int getCount() {
            // With 9 item cells, 3 columns and 2 footers, the count is 9 + 2 * 3 = 15.
            return itemCells() + footers.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            return adapter != null && position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return adapter != null && position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter != null && position < adapter.getCount() && adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Fillers and footers are never enabled, so not every item is enabled.
            return false;
        }

        @Override
        public int getViewTypeCount() {
            return adapter == null ? 1 : adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Fillers and footers report IGNORE_ITEM_VIEW_TYPE, so the grid never recycles them
            // into item positions or passes them back as convertView.
            return adapter != null && position < adapter.getCount()
                    ? adapter.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (adapter != null && position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            // Continuing the 7-item, 3-column example, positions 7 and 8 fall here and get
            // zero-height fillers.
            if (position < itemCells()) {
                return new FillerView(parent.getContext(), null);
            }
            // Position 9 gives cell 0 and shows footer 0. Positions 10 and 11 give cells 1 and 2,
            // which become fillers matched to footer 0.
            int cell = position - itemCells();
            View footer = footers.get(cell / columns());
            return cell % columns() == 0 ? footer : new FillerView(parent.getContext(), footer);
        }

        private class ForwardObserver extends DataSetObserver {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        }
    }
}
