/*
 * Opens the groupon detail page for the tapped entry, using the tapped position directly as the
 * index into the holder's grouponItems list.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.widget.AdapterView;

import com.veltabex.minshengok.index.bean.IndexGrouponResult.GrouponItem;
import com.veltabex.minshengok.webview.WebViewLauncher;

import java.net.URLEncoder;

class GuessYouLikeItemClickListener implements AdapterView.OnItemClickListener {

	final IndexGuessYouLikeViewHolder holder;

	GuessYouLikeItemClickListener(IndexGuessYouLikeViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdapterView<?> view, View arg1, int position, long arg3) {
		GrouponItem grouponItem = holder.grouponItems.get(position);
		// The codes are encoded before substitution, so an inserted goods code cannot itself
		// contain the ${storeCode} placeholder; encoding escapes $ and braces.
		WebViewLauncher.openWebView(("http://group.app.example/groupon/detail.html?goodsCode=${goodsCode}&storeCode=${storeCode}"
				.replace("${goodsCode}", URLEncoder.encode(grouponItem.getGoodsCode())))
				.replace("${storeCode}", URLEncoder.encode(grouponItem.getStoreCode())),
				holder.fragment.getActivity());
	}
}
