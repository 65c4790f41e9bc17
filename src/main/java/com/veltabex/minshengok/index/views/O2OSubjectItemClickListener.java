/*
 * Opens the O2O product list page in the in-app web view when an item is tapped. It substitutes
 * the shop id from UserManager and this subject's community sale id into the address template, and
 * takes the host activity from the holder's fragment.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.bean.IndexO2OSubjectResult;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.webview.WebViewLauncher;

class O2OSubjectItemClickListener implements View.OnClickListener {
  final IndexO2OSubjectViewHolder holder;
  final IndexO2OSubjectResult.O2OSubject subject;

  O2OSubjectItemClickListener(IndexO2OSubjectViewHolder holder, IndexO2OSubjectResult.O2OSubject subject) {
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
