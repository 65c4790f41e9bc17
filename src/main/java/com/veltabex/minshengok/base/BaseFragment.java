/*
 * The fragment inflates a shared root in onCreateView. Subclasses later swap their own layout into
 * that root and look up views inside it. A loading dialog is built on first use.
 */
package com.veltabex.minshengok.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.BusEvent;
import com.veltabex.framework.network.ui.LoadingDialog;
import com.veltabex.framework.network.ui.LoadingView;

/**
 * Fragment whose view is a plain root; subclasses put their layout into it with setCustomLayout
 * from onViewCreated.
 */
public class BaseFragment extends Fragment implements LoadingView, BusEvent {
	private LayoutInflater inflater;
	private ViewGroup rootView;
	private LoadingView loadingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflater is kept for setCustomLayout, which inflates into the root later.
		this.inflater = inflater;
		rootView = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
		return rootView;
	}

	/**
	 * Replaces the root's content with the given layout.
	 */
	public void setCustomLayout(int layoutId) {
		// rootView exists only after onCreateView has run, so this method must be called after it,
		// as from onViewCreated.
		rootView.removeAllViews();
		getInflater().inflate(layoutId, rootView, true);
	}

	public View findView(int id) {
		return rootView.findViewById(id);
	}

	public LayoutInflater getInflater() {
		// When onCreateView hasn't supplied an inflater, this falls back to the activity's
		// context.
		if (inflater == null) {
			inflater = LayoutInflater.from(getActivity());
		}
		return inflater;
	}

	@Override
	public void showLoading() {
		// The dialog is created lazily on the first show and is reused after that.
		if (loadingView == null) {
			loadingView = new LoadingDialog(getActivity());
		}
		loadingView.showLoading();
	}

	@Override
	public void dismissLoading() {
		// Dismissing before any show does nothing, since no dialog exists yet.
		if (loadingView != null) {
			loadingView.dismissLoading();
		}
	}
}
