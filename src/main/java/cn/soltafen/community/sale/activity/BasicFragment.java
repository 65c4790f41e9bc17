/*
 * Base fragment that logs every lifecycle callback under the tag "LifeCycle" and gives subclasses
 * shared view wiring. onViewCreated attaches a ReloadListener to a view with id button when the
 * layout has one. setupRefresh finds the pull-to-refresh scroll view and the network error
 * include, then either shows the error view or calls hideNetworkError, which subclasses override
 * to build their content. findView is the typed lookup that all these steps use.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.util.PriceFormatter;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.veltabex.framework.util.Logger;

public class BasicFragment extends Fragment{

	/**
	 * Assigned by setupRefresh; it stays null until that method runs and finds the view.
	 */
	public PullToRefreshScrollView pullToRefresh;
	/**
	 * Assigned in setupRefresh, so hideNetworkError must not run before it.
	 */
	public LinearLayout networkErrorView;
	public BasicFragment() {
		Logger.log("LifeCycle", getClass().getSimpleName() + " constructor");
	}
	
	/**
	 * Each lifecycle override logs getClass().getSimpleName(), so the log shows the concrete
	 * subclass name, then defers to the Fragment implementation.
	 */
	@Override
	public void onAttach(Activity activity) {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onAttach");
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onCreate");
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onViewCreated");
		super.onViewCreated(view, savedInstanceState);
		// Any exception, such as getView() being null when a subclass returns no view, is printed
		// and the reload button is left without a listener.
		try {
			View button = findView(R.id.button);
			if (button!=null) {
				button.setOnClickListener(new ReloadListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置刷新
	 */
	public void setupRefresh() {
		// Must be called after the view exists, because findView reads getView(). Any exception
		// stops the remaining steps, so a missing tab view means the network check below is
		// skipped.
		try {
			pullToRefresh = findView(R.id.pull_refresh_scrollview);
			networkErrorView = findView(R.id.network_erorr_include);
			if (pullToRefresh != null) {
				// 设置可刷新
				pullToRefresh.setMode(Mode.PULL_FROM_START);
				pullToRefresh.setOnRefreshListener(new PullRefreshListener(this));
				TextView topBuyNow = findView(R.id.productdetail_top_buynow_text);
				topBuyNow.setOnClickListener(new FirstTabClickListener(this));
				TextView topImageDetail = findView(R.id.productdetail_top_imagedetail_text);
				topImageDetail.setOnClickListener(new SecondTabClickListener(this));
				// With no network the error view is shown and the content is not set up. Otherwise
				// hideNetworkError runs, and in overriding subclasses that also loads content.
				if (!PriceFormatter.isNetworkAvailable(getActivity())) {
					networkErrorView.setVisibility(View.VISIBLE);
				}else {
					hideNetworkError();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Subclasses override this to build their content after hiding the error view.
	 * networkErrorView must already be set by setupRefresh.
	 */
	public void hideNetworkError() {
		networkErrorView.setVisibility(View.GONE);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onStart");
		super.onStart();
	}
	
	@Override
	public void onResume() {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onResume");
		super.onResume();
	}
	
	@Override
	public void onPause() {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onPause");
		super.onPause();
	}
	
	@Override
	public void onStop() {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onStop");
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onDestroy");
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onDestroyView");
		super.onDestroyView();
	}
	
	@Override
	public void onDetach() {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onDetach");
		super.onDetach();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onViewStateRestored");
		super.onViewStateRestored(savedInstanceState);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		Logger.log("LifeCycle", getClass().getSimpleName() + " onHiddenChanged hidden = " + hidden);
		super.onHiddenChanged(hidden);
	}
	
	/**
	 * The cast is unchecked, so a wrong target type fails with ClassCastException at the caller's
	 * assignment. It only works while getView() is non-null, that is, between onCreateView and
	 * onDestroyView.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		return (T) getView().findViewById(id);
	}
	
}
