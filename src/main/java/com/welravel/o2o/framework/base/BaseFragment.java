/*
 * Fixes a fragment lifecycle for subclasses: view creation goes to createView, initViews runs once
 * the view exists, releaseResources runs when the fragment is destroyed, and resume and pause
 * report page start and end to Analytics under the concrete class name. The dialog callbacks are
 * empty defaults to override.
 */
package com.welravel.o2o.framework.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welravel.o2o.stat.analytics.Analytics;

public abstract class BaseFragment<T extends ViewHolder> extends Fragment implements DialogCallback,
        FragmentCallback {

	protected T viewHolder = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    return createView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);
	    // Called after super so subclasses can look up children of the view that createView
	    // returned.
	    initViews();
	}
	
	/**
     * 创建Views
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	
	/**
	 * 初始化Views
	 */
	protected abstract void initViews();
	
	/**
	 * 释放我们的资源
	 */
	protected abstract void releaseResources();
	
	@Override
	public void onConfirm(int which) {
	}
	
	@Override
	public void onOKClicked(int reqCode) {
	    
	}
	
	@Override
	public void onDestroy() {
	    // Subclass resources are released before the framework's own teardown runs.
	    releaseResources();
	    super.onDestroy();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // getClass gives the subclass name, so each screen is tracked as its own page, and onPause
	    // ends that same name.
	    Analytics.onPageStart(getActivity(), getClass().getName());
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    Analytics.onPageEnd(getActivity(), getClass().getName());
	}

}
