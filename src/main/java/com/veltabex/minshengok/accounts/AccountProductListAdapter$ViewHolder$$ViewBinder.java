/*
 * Fills and clears the view fields of an AccountProductListAdapter row holder through
 * ButterKnife's Finder. bind looks up each of ten ids under source, casts each found view to its
 * field's declared type and stores it on target. unbind sets the same ten fields back to null.
 * bind must run before any holder field is read, and after unbind every field is null again.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class AccountProductListAdapter$ViewHolder$$ViewBinder<T extends AccountProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent under source, and the string names the field
    // for that error. A layout lacking any of these ids therefore stops bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_account_item_package, "field 'tvAccountItemPackage'");
    // castView turns the found View into the field's declared type, here TextView. The id and
    // description are passed again so that a type mismatch names the failing field.
    target.tvAccountItemPackage = finder.castView(view, R.id.tv_account_item_package, "field 'tvAccountItemPackage'");
    view = finder.findRequiredView(source, R.id.rv_account_item_image, "field 'rvAccountItemImage'");
    // This field is a RecyclerView, so the same castView call yields that type instead of a
    // TextView. The adapter later gives it a horizontal image list.
    target.rvAccountItemImage = finder.castView(view, R.id.rv_account_item_image, "field 'rvAccountItemImage'");
    view = finder.findRequiredView(source, R.id.tv_account_item_amount, "field 'tvAccountItemAmount'");
    target.tvAccountItemAmount = finder.castView(view, R.id.tv_account_item_amount, "field 'tvAccountItemAmount'");
    view = finder.findRequiredView(source, R.id.tv_account_item_supplier, "field 'tvAccountItemSupplier'");
    target.tvAccountItemSupplier = finder.castView(view, R.id.tv_account_item_supplier, "field 'tvAccountItemSupplier'");
    view = finder.findRequiredView(source, R.id.tv_account_item_supplier_title, "field 'tvAccountItemSupplierTitle'");
    target.tvAccountItemSupplierTitle = finder.castView(view, R.id.tv_account_item_supplier_title, "field 'tvAccountItemSupplierTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupons_discount, "field 'tvCouponsDiscount'");
    target.tvCouponsDiscount = finder.castView(view, R.id.tv_coupons_discount, "field 'tvCouponsDiscount'");
    view = finder.findRequiredView(source, R.id.tv_promotion_discount, "field 'tvPromotionDiscount'");
    target.tvPromotionDiscount = finder.castView(view, R.id.tv_promotion_discount, "field 'tvPromotionDiscount'");
    view = finder.findRequiredView(source, R.id.tv_account_item_fee, "field 'tvAccountItemFee'");
    target.tvAccountItemFee = finder.castView(view, R.id.tv_account_item_fee, "field 'tvAccountItemFee'");
    view = finder.findRequiredView(source, R.id.tv_account_amount_title, "field 'tvAccountAmountTitle'");
    target.tvAccountAmountTitle = finder.castView(view, R.id.tv_account_amount_title, "field 'tvAccountAmountTitle'");
    view = finder.findRequiredView(source, R.id.tv_account_totalPrice, "field 'tvAccountTotalPrice'");
    target.tvAccountTotalPrice = finder.castView(view, R.id.tv_account_totalPrice, "field 'tvAccountTotalPrice'");
  }

  /**
   * Drops every reference that bind set, in the same field order, so the holder stops holding the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.tvAccountItemPackage = null;
    target.rvAccountItemImage = null;
    target.tvAccountItemAmount = null;
    target.tvAccountItemSupplier = null;
    target.tvAccountItemSupplierTitle = null;
    target.tvCouponsDiscount = null;
    target.tvPromotionDiscount = null;
    target.tvAccountItemFee = null;
    target.tvAccountAmountTitle = null;
    target.tvAccountTotalPrice = null;
  }
}
