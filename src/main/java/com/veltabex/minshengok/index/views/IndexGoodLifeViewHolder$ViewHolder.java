package com.veltabex.minshengok.index.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;

/**
 * Holder for one grid cell. All four fields are filled from the cell view when the holder is
 * constructed.
 */
class IndexGoodLifeViewHolder$ViewHolder {
    @Bind(R.id.iv_product_image)
    MsSimpleDraweeView ivProductImage;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_product_price)
    TextView tvProductPrice;
    @Bind(R.id.tv_product_marketprice)
    TextView tvProductMarketprice;

    /**
     * Every bound id must exist inside the cell view passed in here.
     */
    IndexGoodLifeViewHolder$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
