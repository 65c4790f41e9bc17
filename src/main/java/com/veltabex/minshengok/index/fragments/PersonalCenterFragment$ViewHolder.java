package com.veltabex.minshengok.index.fragments;

import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.ToastUtil;

/**
 * The share methods only show a toast, using the fragment's activity as context. fragment must be
 * set before any icon is clicked.
 */
class PersonalCenterFragment$ViewHolder {

    PersonalCenterFragment fragment;

    @Bind(R.id.iv_my_share_weixin)
    ImageView ivMyShareWeixin;
    @Bind(R.id.iv_my_share_qq)
    ImageView ivMyShareQq;
    @Bind(R.id.iv_my_share_sina)
    ImageView ivMyShareSina;

    @OnClick(R.id.iv_my_share_weixin)
    void shareByWeixin() {
        ToastUtil.showToast(fragment.getActivity(), "微信分享");

    }

    @OnClick(R.id.iv_my_share_qq)
    void shareByQQ() {
        ToastUtil.showToast(fragment.getActivity(), "QQ分享");
    }

    @OnClick(R.id.iv_my_share_sina)
    void shareBySina() {
        ToastUtil.showToast(fragment.getActivity(), "微博分享");
    }
}
