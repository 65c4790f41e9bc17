/*
 * Attaches the sixteen view fields of ShopCartSingleListAdapter.ViewHolder through ButterKnife:
 * bind finds each id in the source as a required view and casts it to the field's declared type,
 * and unbind resets the same sixteen fields to null in the same order.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class ShopCartSingleListAdapter$ViewHolder$$ViewBinder<T extends com.veltabex.minshengok.mall.adapter.ShopCartSingleListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local view is reused for each lookup; every findRequiredView call is paired with a
    // castView using the same id.
    View view;
    // If a required id is missing from the row layout, the lookup fails and its message carries
    // the quoted field description.
    view = finder.findRequiredView(source, R.id.all_single_rl, "field 'all_single_rl'");
    target.all_single_rl = finder.castView(view, R.id.all_single_rl, "field 'all_single_rl'");
    // Descriptions name the Java field, so ids cartsingle_goods_name and
    // cartsingle_goods_description map to goods_name and goods_description.
    view = finder.findRequiredView(source, R.id.cartsingle_goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.cartsingle_goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.cartsingle_goods_description, "field 'goods_description'");
    target.goods_description = finder.castView(view, R.id.cartsingle_goods_description, "field 'goods_description'");
    view = finder.findRequiredView(source, R.id.money_num, "field 'money_num'");
    target.money_num = finder.castView(view, R.id.money_num, "field 'money_num'");
    // old_money_num lands in oldMoneyNum, which the adapter later draws struck through.
    view = finder.findRequiredView(source, R.id.old_money_num, "field 'oldMoneyNum'");
    target.oldMoneyNum = finder.castView(view, R.id.old_money_num, "field 'oldMoneyNum'");
    // castView yields the field's type, here MsSimpleDraweeView, so the layout view at
    // cartsingle_goods_iv must be of that type.
    view = finder.findRequiredView(source, R.id.cartsingle_goods_iv, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.cartsingle_goods_iv, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.cart_delete_rl, "field 'cart_delete_rl'");
    target.cart_delete_rl = finder.castView(view, R.id.cart_delete_rl, "field 'cart_delete_rl'");
    view = finder.findRequiredView(source, R.id.cartsingle_delete, "field 'cartsingle_delete'");
    target.cartsingle_delete = finder.castView(view, R.id.cartsingle_delete, "field 'cartsingle_delete'");
    view = finder.findRequiredView(source, R.id.mid_cartsingle, "field 'mid_cartsingle'");
    target.mid_cartsingle = finder.castView(view, R.id.mid_cartsingle, "field 'mid_cartsingle'");
    // single_btn_num is a TextView; the quantity buttons beside it are ImageViews.
    view = finder.findRequiredView(source, R.id.single_btn_num, "field 'single_btn_num'");
    target.single_btn_num = finder.castView(view, R.id.single_btn_num, "field 'single_btn_num'");
    view = finder.findRequiredView(source, R.id.single_btn_reduce, "field 'single_btn_reduce'");
    target.single_btn_reduce = finder.castView(view, R.id.single_btn_reduce, "field 'single_btn_reduce'");
    view = finder.findRequiredView(source, R.id.single_btn_add, "field 'single_btn_add'");
    target.single_btn_add = finder.castView(view, R.id.single_btn_add, "field 'single_btn_add'");
    view = finder.findRequiredView(source, R.id.cartsingle_goods_cb, "field 'cartsingle_goods_cb'");
    target.cartsingle_goods_cb = finder.castView(view, R.id.cartsingle_goods_cb, "field 'cartsingle_goods_cb'");
    // promotion_lv is a nested ListView inside the product row.
    view = finder.findRequiredView(source, R.id.promotion_lv, "field 'promotion_lv'");
    target.promotion_lv = finder.castView(view, R.id.promotion_lv, "field 'promotion_lv'");
    view = finder.findRequiredView(source, R.id.cartsingle_sale_arrow, "field 'cartsingle_sale_arrow'");
    target.cartsingle_sale_arrow = finder.castView(view, R.id.cartsingle_sale_arrow, "field 'cartsingle_sale_arrow'");
    // bottom_cartsingle is the area the adapter gives the product-detail click listener.
    view = finder.findRequiredView(source, R.id.bottom_cartsingle, "field 'bottom_cartsingle'");
    target.bottom_cartsingle = finder.castView(view, R.id.bottom_cartsingle, "field 'bottom_cartsingle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the holder no longer references the inflated row's views.
    target.all_single_rl = null;
    target.goods_name = null;
    target.goods_description = null;
    target.money_num = null;
    target.oldMoneyNum = null;
    target.goodsImage = null;
    target.cart_delete_rl = null;
    target.cartsingle_delete = null;
    target.mid_cartsingle = null;
    target.single_btn_num = null;
    target.single_btn_reduce = null;
    target.single_btn_add = null;
    target.cartsingle_goods_cb = null;
    target.promotion_lv = null;
    target.cartsingle_sale_arrow = null;
    target.bottom_cartsingle = null;
  }
}
