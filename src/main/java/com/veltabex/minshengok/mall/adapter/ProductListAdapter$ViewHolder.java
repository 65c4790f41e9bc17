package com.veltabex.minshengok.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;

/**
 * Views of one list row, bound once at inflation and reused through the row's tag; the ids must
 * match pl_item_product.
 */
class ProductListAdapter$ViewHolder {
  @Bind(R.id.pl_iv_product_icon)
  MsSimpleDraweeView plIvProductIcon;
  @Bind(R.id.pl_tv_product_name)
  TextView plTvProductName;
  @Bind(R.id.pl_tv_price)
  TextView plTvPrice;
  @Bind(R.id.pl_tv_market_price)
  TextView plTvMarketPrice;
  @Bind(R.id.pl_iv_add_cart)
  ImageView plIvAddCart;
  @Bind(R.id.pl_tv_manjian)
  TextView plTvManjian;
  @Bind(R.id.pl_tv_manzeng)
  TextView plTvManzeng;

  ProductListAdapter$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
