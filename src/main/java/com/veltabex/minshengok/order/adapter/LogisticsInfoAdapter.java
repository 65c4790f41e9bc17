/*
 * List adapter that shows a shipment's log entries as a timeline. Each row shows the entry text
 * and its formatted update time, and the top connector line is hidden on the first row. Rows are
 * reused through the ViewHolder tag. The constructor's list is used directly and must be non-null,
 * because getCount reads its size.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.TimeFormat;
import com.veltabex.minshengok.order.bean.LogisticsInfoResult.LogisticsInfoAppListEntity.LogisticslogAppEntity;

import java.util.ArrayList;

public class LogisticsInfoAdapter extends BaseAdapter {
    ViewHolder viewHolder;
    Context context;
    /**
     * Not copied, so changes to the caller's list appear after notifyDataSetChanged.
     */
    ArrayList<LogisticslogAppEntity> logisticsInfos;

    public LogisticsInfoAdapter(Context context, ArrayList<LogisticslogAppEntity> logisticsInfos) {
        this.context = context;
        this.logisticsInfos = logisticsInfos;
    }

    @Override
    public int getCount() {
        return logisticsInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return getLogisticsInfo(position);
    }

    public LogisticslogAppEntity getLogisticsInfo(int position){
        return logisticsInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvItemLogisticsInfo.setText(logisticsInfos.get(position).getInfoLog());
        viewHolder.tvItemLogisticsTime.setText(TimeFormat.formatTime(logisticsInfos.get(position).getUpdateTime()));
        // the first entry has no connecting line above it
        if(position == 0) {
            // INVISIBLE keeps the line's space, so the first row stays aligned with the rows below
            // it.
            viewHolder.lineTop.setVisibility(View.INVISIBLE);
        } else {
            // Reset on every bind because a row recycled from position 0 arrives with the line
            // hidden.
            viewHolder.lineTop.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item_logistics_info)
        TextView tvItemLogisticsInfo;
        /**
         * getView never changes this view, so it keeps the visibility set in the layout.
         */
        @Bind(R.id.line_bottom)
        View lineBottom;
        @Bind(R.id.line_top)
        View lineTop;
        @Bind(R.id.tv_item_logistics_time)
        TextView tvItemLogisticsTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
