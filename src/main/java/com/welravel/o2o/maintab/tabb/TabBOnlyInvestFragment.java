/*
 * Shows the user's investment list as a full tab page, with InvestPresenter holding the list view.
 * The base class delivers an intent to loadData, which fetches page 1 once unless forced.
 * Pull-down refetches page 1 and pull-up asks for the page after pageIndex. handleInvestList
 * applies each reply: it takes the page numbers from the server, clears the list on page 1 and
 * toggles load-more. Row taps post an ItemClickEvent and show loading until handleLoanQuery turns
 * the result into a ScanLoanEvent. Listeners are registered once when the presenter is created and
 * removed in releaseResources when the fragment is destroyed.
 */
package com.welravel.o2o.maintab.tabb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.welravel.o2o.R;
import com.welravel.o2o.model.InvestItem;
import com.welravel.o2o.entity.LoanInfo;
import com.welravel.o2o.event.net.InvestListEvent;
import com.welravel.o2o.event.net.InvestListRequest;
import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.loan.ItemClickEvent;
import com.welravel.o2o.loan.LoanQueryResult;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.util.TimeUtil;
import com.welravel.o2o.maintab.TabPageFragment;

/**
 * 理财tab页的我的投资
 *
 */
public class TabBOnlyInvestFragment extends TabPageFragment<InvestPresenter> implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnPullListener {
    /**
     * Sent as the source name in ItemClickEvent.
     */
    static String fragmentName = "TabBOnlyInvestFragment";
    /**
     * 当前页
     */
    private int pageIndex = 0;
    /**
     * 每页显示条数
     */
    private int pageSize = 20;
    /**
     * 总页数
     */
    private int pageCount = 0;

    private static final EventListener<Event> refreshListener = new TabBOnlyRefreshListener();
    private static final EventListener<Event> reloadListener = new TabBOnlyReloadListener();
    /**
     * Each instance listener holds this fragment and stays registered from presenter creation
     * until onDestroy.
     */
    private final EventListener<LoanQueryResult> loanQueryListener = new TabBOnlyLoanQueryListener(this);
    private final EventListener<InvestListEvent> investListListener = new TabBOnlyInvestListListener(this);
    private final EventListener<InvestStateEvent> investStateListener = new TabBOnlyInvestStateListener(this);

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter and bus listeners are set up only on the first createView, so a rebuilt
        // view does not register them again.
        if (null == presenter) {
            presenter = new InvestPresenter(this, inflater);
            presenter.setListeners(this);
            /*
           处理投资列表返回结果
         */
            EventBus.getInstance().register(investListListener);
            EventBus.getInstance().register(loanQueryListener);
            EventBus.getInstance().register(investStateListener);
        }
        return presenter.getRootView();
    }

    @Override
    protected void loadData(Intent intent) {
        if (null != intent) {
            boolean forceLoad = intent.getBooleanExtra("KEY_FORECE_LOAD_DATA", false);
            // Loads once per fragment; the KEY_FORECE_LOAD_DATA extra forces another load from
            // page 1.
            if (!dataLoaded || forceLoad) {
                dataLoaded = true;
                loadInvestList();
            }
        }
    }

    @Override
    protected void restoreState() {
        // A restored fragment counts as loaded, so a later unforced intent does not refetch.
        dataLoaded = true;
    }

    @Override
    public void onConfirm(int dialogId) {
        super.onConfirm(dialogId);
    }

    @Override
    protected void releaseResources() {
        // Runs from the base onDestroy and matches the one-time registration in createView.
        EventBus.getInstance().unregister(investListListener);
        EventBus.getInstance().unregister(loanQueryListener);
        EventBus.getInstance().unregister(investStateListener);
    }

    @Override
    public void onPullDown() {
        // 下拉刷新
        if (!presenter.isLoading()) {
            // Runs only when no load is in progress; pull-down does not switch loading on itself.
            Analytics.onEvent(getActivity(), "event_id_pull_down_list");
            pageIndex = 0;
            pageIndex++;
            EventBus.getInstance().post(
                    new InvestListRequest(pageIndex, pageSize, UserManager.getInstance()
                            .getAccountId()));
        }
    }

    @Override
    public void onPullUp() {
        // 上拉刷新
        // The next page is requested without advancing pageIndex; handleInvestList then sets
        // pageIndex from the server's answer.
        EventBus.getInstance().post(
                new InvestListRequest(pageIndex + 1, pageSize, UserManager.getInstance()
                        .getAccountId()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        // Null rows and rows that are not an InvestItem are ignored.
        if (obj != null && obj instanceof InvestItem) {
            EventBus.getInstance().post(new ItemClickEvent(fragmentName, ((InvestItem) obj).loanId));
            // Loading stays on until handleLoanQuery clears it.
            presenter.setLoading(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Tagged views carry the loan id as a String and post a ScanLoanEvent directly, without a
        // loan query.
        if (view != null && view.getTag() != null && view.getTag() instanceof String) {
            String loanId = (String) view.getTag();
            EventBus.getInstance().post(new ScanLoanEvent(getActivity(), loanId));
        }
    }

    protected void loadInvestList() {
        // Resets to page 1 and shows loading until handleInvestList clears it.
        pageIndex = 0;
        pageIndex++;
        presenter.setLoading(true);
        EventBus.getInstance().post(
                new InvestListRequest(pageIndex, pageSize, UserManager.getInstance()
                        .getAccountId()));
    }

    void handleInvestList(InvestListEvent result) {
        // Refresh and loading are ended before the result is checked, so a null reply still ends
        // them.
        presenter.stopRefresh(); //handle pull refresh.
        // 下拉列表的刷新时间
        presenter.setRefreshTime(TimeUtil.getCurrentTime());
        presenter.setLoading(false);
        if (result == null) {
            // A null reply shows the generic local_unknown text and keeps the list.
            showToast(getString(R.string.local_unknown));
            return;
        }
        if (result.isSuccess()) {
            // Example: a reply for page 2 of 5 sets pageIndex to 2, appends its items and keeps
            // load-more on, so the next pull-up asks for page 3.
            pageIndex = result.getPageIndex();
            pageCount = result.getPageCount();
            pageSize = result.getPageSize();
            // Page 1 replaces what is shown, as after a pull-down.
            if (pageIndex == 1) {
                presenter.clearItems();
            }
            presenter.addItems(result.getList());
            if (pageIndex < pageCount) {
                presenter.enableLoadMore();
            } else {
                presenter.disableLoadMore();
            }
        } else {
            // A failed reply leaves pageIndex unchanged, so a later pull-up asks for the same next
            // page.
            showToast(result.getMessage());
        }
    }

    void handleLoanQuery(LoanQueryResult result) {
        // Loading is cleared first; a null result posts nothing.
        presenter.setLoading(false);
        if (result != null && result.getLoanInfo() != null) {
            LoanInfo info = result.getLoanInfo();
            // Loan info adds the name and type to the scan event; without it, only the id is sent.
            EventBus.getInstance().post(new ScanLoanEvent(getActivity(), result.getLoanId(), info.getName(), info.getType()));
        } else if (result != null) {
            EventBus.getInstance().post(new ScanLoanEvent(getActivity(), result.getLoanId()));
        }
    }
}
