/*
 * Base for the pages inside TabBFragment that fetch their data through requestData. reload fetches
 * at once when the view exists; otherwise it sets pendingLoad so that onViewCreated fetches later.
 * A page rebuilt from saved state always fetches again.
 */
package com.welravel.o2o.maintab.tabb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

abstract public class SubFragment extends Fragment {

    /**
     * Subclass reply handlers call this to show toasts, so it needs to be set before replies
     * arrive.
     */
    protected TabBFragment parent = null;
    private boolean viewCreated = false;
    /**
     * Set by reload before the view exists and consumed once in onViewCreated.
     */
    private boolean pendingLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // A restored page fetches again whether or not reload was called.
        if (null != savedInstanceState) {
            requestData();
        } else if (pendingLoad) {
            pendingLoad = false;
            requestData();
        }
    }

    public void reload() {
        if (viewCreated) {
            requestData();
        } else {
            pendingLoad = true;
        }
    }

    abstract View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState);

    abstract void setIndex(int index);

    protected abstract void requestData();

    abstract void unregisterListeners();
}
