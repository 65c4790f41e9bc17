/*
 * Implements ButterKnife's ViewBinder for the SKU dialog's ViewHolder. bind looks up twelve views
 * by id in the source, casts each to its field's type and stores it on the holder. Six of them
 * also get a click listener holding this binder and the holder: reduce, number, add, close, cart
 * and add-to-cart. unbind nulls the same twelve fields.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

/**
 * Binds the views of the SKU dialog and attaches the debounced listeners that forward to the
 * holder's methods.
 */
public class SingleProductActivity$ViewHolder$$ViewBinder<T extends SingleProductActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The first five views only display data (picture, price, limit, stock and properties), so
    // they get no listener.
    view = finder.findRequiredView(source, R.id.dialog_iv_product, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.dialog_iv_product, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.dialog_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.dialog_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.dialog_tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.dialog_tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tv_repertory_num, "field 'tvRepertoryNum'");
    target.tvRepertoryNum = finder.castView(view, R.id.tv_repertory_num, "field 'tvRepertoryNum'");
    view = finder.findRequiredView(source, R.id.dialog_layout_properties, "field 'layoutProperties'");
    target.layoutProperties = finder.castView(view, R.id.dialog_layout_properties, "field 'layoutProperties'");
    // Reduce, number and add each get a separate listener class, each forwarding to the method
    // named in its description.
    view = finder.findRequiredView(source, R.id.single_btn_reduce, "field 'singleBtnReduce' and method 'curNumReduce'");
    target.singleBtnReduce = finder.castView(view, R.id.single_btn_reduce, "field 'singleBtnReduce'");
    view.setOnClickListener(new SingleProductReduceNumListener(this, target));
    view = finder.findRequiredView(source, R.id.single_btn_num, "field 'singleBtnNum' and method 'getConfirmNumDialog'");
    target.singleBtnNum = finder.castView(view, R.id.single_btn_num, "field 'singleBtnNum'");
    view.setOnClickListener(new SingleProductConfirmNumListener(this, target));
    view = finder.findRequiredView(source, R.id.single_btn_add, "field 'singleBtnAdd' and method 'curNumAdd'");
    target.singleBtnAdd = finder.castView(view, R.id.single_btn_add, "field 'singleBtnAdd'");
    view.setOnClickListener(new SingleProductAddNumListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_iv_close, "field 'ivClose' and method 'closeDialog'");
    target.ivClose = finder.castView(view, R.id.dialog_iv_close, "field 'ivClose'");
    view.setOnClickListener(new SingleProductCloseDialogListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_layout_cart, "field 'layoutCart' and method 'gotoShopCart'");
    target.layoutCart = finder.castView(view, R.id.dialog_layout_cart, "field 'layoutCart'");
    view.setOnClickListener(new SingleProductGotoCartListener(this, target));
    // The cart count text sits between two clickable views and is display-only.
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.dialog_btn_add_cart, "field 'btnAddCart' and method 'addShopCart'");
    target.btnAddCart = finder.castView(view, R.id.dialog_btn_add_cart, "field 'btnAddCart'");
    view.setOnClickListener(new SingleProductAddCartListener(this, target));
  }

  /**
   * The fields are cleared, but the listeners stay on the views and keep holding the holder for as
   * long as those views exist.
   */
  @Override public void unbind(T target) {
    target.ivProduct = null;
    target.tvPrice = null;
    target.tvLimit = null;
    target.tvRepertoryNum = null;
    target.layoutProperties = null;
    target.singleBtnReduce = null;
    target.singleBtnNum = null;
    target.singleBtnAdd = null;
    target.ivClose = null;
    target.layoutCart = null;
    target.tvCartNum = null;
    target.btnAddCart = null;
  }
}
