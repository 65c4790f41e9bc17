package com.veltabex.minshengok.index.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;

class IndexNavigationViewHolder$ViewHolder {
    @Bind(R.id.img_icon)
    MsSimpleDraweeView imgIcon;
    @Bind(R.id.tv_name)
    TextView tvName;

    IndexNavigationViewHolder$ViewHolder(View view) {
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
