/*
 * Assigns the nine view fields of LogisticsInfoActivity from its layout when ButterKnife binds it,
 * and nulls them again in unbind. The fields cover an image, the company, number and status texts,
 * two non-scrolling lists, an empty-state panel with its retry view, and the scroll view used when
 * data exists. Every lookup is required, so a layout missing any of these ids makes binding fail
 * with the quoted field name. The activity later toggles rlNull against slHave, so both must
 * resolve here.
 */
package com.veltabex.minshengok.order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.view.NoScrollListview;

public class LogisticsInfoActivity$$ViewBinder<T extends LogisticsInfoActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logistics_img, "field 'ivLogisticsImg'");
    target.ivLogisticsImg = finder.castView(view, R.id.iv_logistics_img, "field 'ivLogisticsImg'");
    view = finder.findRequiredView(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
    target.tvLogisticsCompany = finder.castView(view, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
    view = finder.findRequiredView(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
    target.tvLogisticsNum = finder.castView(view, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
    view = finder.findRequiredView(source, R.id.tv_logistics_status, "field 'tvLogisticsStatus'");
    target.tvLogisticsStatus = finder.castView(view, R.id.tv_logistics_status, "field 'tvLogisticsStatus'");
    view = finder.findRequiredView(source, R.id.lv_logistics_order_info, "field 'lvLogisticsOrderInfo'");
    target.lvLogisticsOrderInfo = finder.castView(view, R.id.lv_logistics_order_info, "field 'lvLogisticsOrderInfo'");
    view = finder.findRequiredView(source, R.id.lv_logistics_info, "field 'lvLogisticsInfo'");
    target.lvLogisticsInfo = finder.castView(view, R.id.lv_logistics_info, "field 'lvLogisticsInfo'");
    view = finder.findRequiredView(source, R.id.rl_null, "field 'rlNull'");
    target.rlNull = finder.castView(view, R.id.rl_null, "field 'rlNull'");
    // The field refresh is bound to btn_order_refresh, the same id that AllOrderActivity binds as
    // btnOrderRefresh; each lookup resolves within its own activity's layout.
    view = finder.findRequiredView(source, R.id.btn_order_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.btn_order_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.sl_have, "field 'slHave'");
    target.slHave = finder.castView(view, R.id.sl_have, "field 'slHave'");
  }

  /**
   * Only the fields are cleared; any listener the activity set on these views stays on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivLogisticsImg = null;
    target.tvLogisticsCompany = null;
    target.tvLogisticsNum = null;
    target.tvLogisticsStatus = null;
    target.lvLogisticsOrderInfo = null;
    target.lvLogisticsInfo = null;
    target.rlNull = null;
    target.refresh = null;
    target.slHave = null;
  }
}
