/*
 * Connects ReceiptActivity's layout to its fields and click handlers through ButterKnife's Finder.
 * bind looks up each required id under source and casts it into the matching field. For the want
 * row, the no row and the submit button, bind also installs a DebouncingOnClickListener that calls
 * needR, noNeedR or ok on the activity. unbind nulls all twelve fields.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

public class ReceiptActivity$$ViewBinder<T extends ReceiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id stops bind at that point. The description string
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.tv_receipt_type, "field 'tvReceiptType'");
    target.tvReceiptType = finder.castView(view, R.id.tv_receipt_type, "field 'tvReceiptType'");
    view = finder.findRequiredView(source, R.id.cb_receipt_want, "field 'cbReceiptWant'");
    target.cbReceiptWant = finder.castView(view, R.id.cb_receipt_want, "field 'cbReceiptWant'");
    // The description names both the field and the method because this view is also a click
    // target. The same local view receives the listener below.
    view = finder.findRequiredView(source, R.id.ll_receipt_want, "field 'llReceiptWant' and method 'needR'");
    target.llReceiptWant = finder.castView(view, R.id.ll_receipt_want, "field 'llReceiptWant'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs needR once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.needR();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_receipt_no, "field 'cbReceiptNo'");
    target.cbReceiptNo = finder.castView(view, R.id.cb_receipt_no, "field 'cbReceiptNo'");
    view = finder.findRequiredView(source, R.id.ll_receipt_no, "field 'llReceiptNo' and method 'noNeedR'");
    target.llReceiptNo = finder.castView(view, R.id.ll_receipt_no, "field 'llReceiptNo'");
    // target is declared final so that this anonymous listener can call noNeedR on it later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.noNeedR();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_receipt_detail, "field 'llReceiptDetail'");
    target.llReceiptDetail = finder.castView(view, R.id.ll_receipt_detail, "field 'llReceiptDetail'");
    view = finder.findRequiredView(source, R.id.tv_receipt_content, "field 'tvReceiptContent'");
    target.tvReceiptContent = finder.castView(view, R.id.tv_receipt_content, "field 'tvReceiptContent'");
    view = finder.findRequiredView(source, R.id.cb_receipt_detail, "field 'cbReceiptDetail'");
    target.cbReceiptDetail = finder.castView(view, R.id.cb_receipt_detail, "field 'cbReceiptDetail'");
    view = finder.findRequiredView(source, R.id.tv_receipt_title, "field 'tvReceiptTitle'");
    target.tvReceiptTitle = finder.castView(view, R.id.tv_receipt_title, "field 'tvReceiptTitle'");
    view = finder.findRequiredView(source, R.id.et_receipt_title, "field 'etReceiptTitle'");
    target.etReceiptTitle = finder.castView(view, R.id.et_receipt_title, "field 'etReceiptTitle'");
    view = finder.findRequiredView(source, R.id.btn_receipt, "field 'btnReceipt' and method 'ok'");
    target.btnReceipt = finder.castView(view, R.id.btn_receipt, "field 'btnReceipt'");
    // A click here runs ok, which submits the receipt choice and closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receipt_detail, "field 'tvReceiptDetail'");
    target.tvReceiptDetail = finder.castView(view, R.id.tv_receipt_detail, "field 'tvReceiptDetail'");
  }

  /**
   * Only the fields are cleared. The click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvReceiptType = null;
    target.cbReceiptWant = null;
    target.llReceiptWant = null;
    target.cbReceiptNo = null;
    target.llReceiptNo = null;
    target.llReceiptDetail = null;
    target.tvReceiptContent = null;
    target.cbReceiptDetail = null;
    target.tvReceiptTitle = null;
    target.etReceiptTitle = null;
    target.btnReceipt = null;
    target.tvReceiptDetail = null;
  }
}
