package com.veltabex.minshengok.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

/**
 * Views of item_logistics_info bound by ButterKnife. Both line fields are plain View types.
 */
class LogisticsInfoAdapter$ViewHolder {
    @Bind(R.id.tv_item_logistics_info)
    TextView tvItemLogisticsInfo;
    @Bind(R.id.line_bottom)
    View lineBottom;
    @Bind(R.id.line_top)
    View lineTop;
    @Bind(R.id.tv_item_logistics_time)
    TextView tvItemLogisticsTime;

    LogisticsInfoAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
