/*
 * ButterKnife view binder for the fragment's nested ViewHolder. bind looks up the three share
 * icons under the source, stores each in its field and gives each a click listener holding this
 * binder and the holder, matching shareByWeixin, shareByQQ and shareBySina. unbind nulls the three
 * fields but leaves the holder's fragment reference alone.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class PersonalCenterFragment$ViewHolder$$ViewBinder<T extends PersonalCenterFragment.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_my_share_weixin, "field 'ivMyShareWeixin' and method 'shareByWeixin'");
    target.ivMyShareWeixin = finder.castView(view, R.id.iv_my_share_weixin, "field 'ivMyShareWeixin'");
    view.setOnClickListener(new PersonalCenterShareWeixinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_my_share_qq, "field 'ivMyShareQq' and method 'shareByQQ'");
    target.ivMyShareQq = finder.castView(view, R.id.iv_my_share_qq, "field 'ivMyShareQq'");
    view.setOnClickListener(new PersonalCenterShareQQClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_my_share_sina, "field 'ivMyShareSina' and method 'shareBySina'");
    target.ivMyShareSina = finder.castView(view, R.id.iv_my_share_sina, "field 'ivMyShareSina'");
    view.setOnClickListener(new PersonalCenterShareSinaClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivMyShareWeixin = null;
    target.ivMyShareQq = null;
    target.ivMyShareSina = null;
  }
}
