package com.veltabex.minshengok.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

/**
 * Cached views of one information row, stored as the row's tag to avoid repeated lookups.
 */
final class ProductInformationAdapter$ViewHolder {
  @Bind(R.id.product_information_num_tv)
  TextView product_information_num_tv;
  @Bind(R.id.product_information_name_tv)
  TextView product_information_name_tv;

  ProductInformationAdapter$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
