/*
 * Indicator that a LoadingManager shows while requests run and hides when they finish.
 */
package com.veltabex.framework.network.ui;

public interface LoadingView {
	void showLoading();

	void dismissLoading();
}
