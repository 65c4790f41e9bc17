/*
 * Counts the requests running against one LoadingView, showing it when the first is added and
 * hiding it when the list empties. Instances are shared per view through a static map, so
 * BaseTasks built with the same view share one list. For a LoadingDialog, cancelling the dialog
 * cancels every tracked request through LoadingCancelListener.
 */
package com.veltabex.framework.network.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.veltabex.framework.request.BaseRequest;

public class LoadingManager {
	/**
	 * One manager per view; an entry is removed once its view is dismissed.
	 */
	private static Map<LoadingView, LoadingManager> loadingManagers = new HashMap<LoadingView, LoadingManager>();

	List<BaseRequest> requests = new ArrayList<BaseRequest>();
	private Boolean loading = false;
	LoadingView view;

	private LoadingManager(LoadingView view) {
		this.view = view;
		// Only LoadingDialog exposes a dialog here, so other views get no cancel handling.
		if (view != null && view instanceof LoadingDialog) {
			((LoadingDialog) view).dialog
					.setOnCancelListener(new LoadingCancelListener(this));
		}
	}

	/**
	 * Returns null for a null view and otherwise finds or creates the manager.
	 */
	public static LoadingManager getInstance(LoadingView view) {
		LoadingManager mgr = null;
		if (view == null) {
			mgr = null;
		} else if (loadingManagers.containsKey(view)) {
			mgr = loadingManagers.get(view);
		} else {
			mgr = new LoadingManager(view);
			loadingManagers.put(view, mgr);
		}

		return mgr;
	}

	/**
	 * Shows the view only on the first add while not loading; later adds just grow the list.
	 */
	public synchronized void addRequest(BaseRequest request) {
		requests.add(request);
		if (this.view != null) {
			if (!loading) {
				this.view.showLoading();
				loading = true;
			}
		}
	}

	/**
	 * An early return below skips the dismiss check even if the list is now empty.
	 */
	public synchronized void removeRequest(BaseRequest request) {
		requests.remove(request);
		// When it was delivered and then cancelled, the request is still removed but the view is
		// left as it is.
		if (request.hasHadResponseDelivered() && request.isCanceled()) {
			return;
		}

		if (requests.isEmpty()) {
			if (this.view != null && loading) {
				this.view.dismissLoading();
				loading = false;
				// Dropping the entry means the next getInstance for this view builds a new manager
				// and attaches a new cancel listener.
				loadingManagers.remove(this.view);
			}
		}
	}

}
