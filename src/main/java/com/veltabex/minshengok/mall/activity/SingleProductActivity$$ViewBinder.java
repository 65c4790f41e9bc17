/*
 * Implements ButterKnife's ViewBinder for SingleProductActivity. bind looks up eight views by id,
 * casts each to the type of its activity field and stores it there. It also gives each view a
 * click listener that holds this binder and the activity. unbind clears the same eight fields.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

/**
 * Binds the clickable views of SingleProductActivity by id and attaches the debounced listener
 * that forwards to the activity method named in each description.
 */
public class SingleProductActivity$$ViewBinder<T extends SingleProductActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the source, so every
    // id used here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.layout_reduction, "field 'reductionLayout' and method 'showPromotionList'");
    target.reductionLayout = finder.castView(view, R.id.layout_reduction, "field 'reductionLayout'");
    // Each listener gets both the binder and the target, which lets it call the activity method
    // named in the description.
    view.setOnClickListener(new PromotionListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_rule, "field 'ruleLayout' and method 'showCoupon'");
    target.ruleLayout = finder.castView(view, R.id.layout_rule, "field 'ruleLayout'");
    view.setOnClickListener(new CouponClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_add_cart, "field 'btnBuy' and method 'addShopCart'");
    target.btnBuy = finder.castView(view, R.id.button_add_cart, "field 'btnBuy'");
    view.setOnClickListener(new AddShopCartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_buy, "field 'buyButton' and method 'openAccount'");
    target.buyButton = finder.castView(view, R.id.button_buy, "field 'buyButton'");
    view.setOnClickListener(new AccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_cart, "field 'bottomBarLayout' and method 'gotoShopCart'");
    target.bottomBarLayout = finder.castView(view, R.id.layout_cart, "field 'bottomBarLayout'");
    view.setOnClickListener(new ShopCartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_address, "field 'addressLayout' and method 'chooseAddress'");
    target.addressLayout = finder.castView(view, R.id.layout_address, "field 'addressLayout'");
    view.setOnClickListener(new AddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_choose, "field 'chooseLayout' and method 'chooseProductColorNum'");
    target.chooseLayout = finder.castView(view, R.id.layout_choose, "field 'chooseLayout'");
    view.setOnClickListener(new ColorNumClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_supplier, "field 'supplierLayout' and method 'openProductListBySupplierId'");
    target.supplierLayout = finder.castView(view, R.id.layout_supplier, "field 'supplierLayout'");
    view.setOnClickListener(new SupplierProductClickListener(this, target));
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still hold the
   * activity.
   */
  @Override public void unbind(T target) {
    target.reductionLayout = null;
    target.ruleLayout = null;
    target.btnBuy = null;
    target.buyButton = null;
    target.bottomBarLayout = null;
    target.addressLayout = null;
    target.chooseLayout = null;
    target.supplierLayout = null;
  }
}
