/*
 * On click, opens the loan item page in a web view, with the loan id put in place of the
 * placeholder and the holder's fragment's activity as the context.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.bean.IndexFinanceResult.IndexLoan;
import com.veltabex.minshengok.webview.WebViewLauncher;

class FinanceLoanClickListener implements View.OnClickListener {
	final IndexFinanceViewHolder holder;
	final IndexLoan loan;

	FinanceLoanClickListener(IndexFinanceViewHolder holder, IndexLoan loan) {
		this.holder = holder;
		this.loan = loan;
	}

	@Override
	public void onClick(View arg0) {
		WebViewLauncher.openWebView("http://loan.app.example/page/loan/item.html?loanId=${loanId}".replace(
				"${loanId}", loan.getLoanId()), holder.fragment.getActivity());
	}
}
