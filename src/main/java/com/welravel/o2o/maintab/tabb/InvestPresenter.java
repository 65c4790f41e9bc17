package com.welravel.o2o.maintab.tabb;

import android.view.LayoutInflater;

/** The invest list's view for the invest-only tab. */
public class InvestPresenter extends InvestListView {
    public InvestPresenter(TabBOnlyInvestFragment fragment, LayoutInflater inflater) {
        super(fragment, inflater);
    }
}
