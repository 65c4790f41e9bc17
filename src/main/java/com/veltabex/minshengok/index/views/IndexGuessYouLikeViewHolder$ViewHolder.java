package com.veltabex.minshengok.index.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;

/**
 * Holder for one row, with seven views. The ids iv_picutue and tv_saledQty must match the row
 * layout spelling exactly.
 */
class IndexGuessYouLikeViewHolder$ViewHolder {
    @Bind(R.id.iv_picutue)
    MsSimpleDraweeView ivPicutue;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_originalPrice)
    TextView tvOriginalPrice;
    @Bind(R.id.tv_saledQty)
    TextView tvSaledQty;

    /**
     * Views are found inside this row view, not inside the floor.
     */
    IndexGuessYouLikeViewHolder$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
