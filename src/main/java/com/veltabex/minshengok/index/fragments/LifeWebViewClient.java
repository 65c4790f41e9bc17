/*
 * Updates the fragment's header each time a page starts loading, choosing which controls to show
 * from substrings of the new URL. Each check sets its controls in both branches, so no state from
 * the previous page carries over.
 */
package com.veltabex.minshengok.index.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.veltabex.minshengok.webview.AppWebViewClient;

class LifeWebViewClient extends AppWebViewClient {
  final LifeWebViewFragment fragment;

  LifeWebViewClient(LifeWebViewFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);

    // On the home page the back button is hidden and the city name shown, and every other page
    // gets the reverse.
    if(url.contains("http://life.example/index.html")){
      this.fragment.back.setVisibility(View.GONE);
      this.fragment.tvCityName.setVisibility(View.VISIBLE);
    }else{
      this.fragment.back.setVisibility(View.VISIBLE);
      this.fragment.tvCityName.setVisibility(View.GONE);
    }

    // The search icon appears only on the two listing pages matched here.
    if(url.contains("http://deals.example/groupon/list.html") ||url.contains("http://deals.example/movie/List.html") ){
      this.fragment.ivLifeSearch.setVisibility(View.VISIBLE);
    }else{
      this.fragment.ivLifeSearch.setVisibility(View.GONE);
    }
    // Because ".html" follows "phonerecharge" directly, the recharge-list page itself does not
    // match and hides the button.
    if(url.contains("/service/phonerecharge.html")){
      this.fragment.tvLifeChargelist.setVisibility(View.VISIBLE);
    }else{
      this.fragment.tvLifeChargelist.setVisibility(View.GONE);
    }
  }
}
