/*
 * Shows withdrawal records in a list, one TextView row per record, with time, amount and status
 * separated by two spaces. The adapter reads the list it was given directly, so changes to that
 * list show once the adapter is told the data changed.
 */
package com.welravel.o2o.tixian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welravel.o2o.R;

import java.util.List;

/** The withdrawal records: time, amount and status a row. */
class RecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<RecordItem> records;

    RecordAdapter(Context context, List<RecordItem> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. The item layout's root must be a TextView, or the cast fails.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.msb_item_menu, parent, false));
        RecordItem record = records.get(position);
        row.setText(record.time + "  " + record.amount + "  " + record.status);
        return row;
    }
}
