package com.veltabex.minshengok.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;

/**
 * Views of one grid cell, bound once at inflation and found later through the cell's tag.
 */
class ProductListGridAdapter$IndexProductItemViewHolder {
  @Bind(R.id.iv_product_image)
  MsSimpleDraweeView ivProductImage;
  @Bind(R.id.tv_product_name)
  TextView tvProductName;
  @Bind(R.id.tv_product_price)
  TextView tvProductPrice;
  @Bind(R.id.tv_product_marketprice)
  TextView tvProductMarketprice;

  ProductListGridAdapter$IndexProductItemViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
