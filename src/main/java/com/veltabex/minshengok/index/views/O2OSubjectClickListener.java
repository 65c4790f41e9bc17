/*
 * Click listener for an O2O subject that opens a product list page in the in-app web view. It
 * fills the page address template with the current shop id and the subject's community sale id,
 * and opens the page against the holder fragment's activity.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.bean.IndexO2OSubjectResult;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.webview.WebViewLauncher;

class O2OSubjectClickListener implements View.OnClickListener {
  final IndexO2OSubjectViewHolder holder;
  final IndexO2OSubjectResult.O2OSubject subject;

  O2OSubjectClickListener(IndexO2OSubjectViewHolder holder, IndexO2OSubjectResult.O2OSubject subject) {
    this.holder = holder;
    this.subject = subject;
  }

  @Override
  public void onClick(View v) {
    WebViewLauncher.openWebView("http://mall.example/page/o2o/productList.html?shop=${shopId}&sale=${saleId}".
        replace("${shopId}", UserManager.getShopId())
        .replace("${saleId}", subject.getCommunitySaleId()),
        holder.fragment.getActivity());
  }
}
