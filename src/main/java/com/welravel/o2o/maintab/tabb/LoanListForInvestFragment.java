/*
 * Shows the user's investment list as a paged pull-to-refresh list inside the TabB container.
 * requestData and pull-down fetch page 1, and pull-up fetches the next page; every
 * InvestListRequest carries the account id. handleInvestList applies each reply: it takes the page
 * numbers from the server, clears the list for page 1 and turns load-more on or off. Tapping a row
 * posts an ItemClickEvent and shows loading until handleLoanQuery turns the query result into a
 * ScanLoanEvent. The three listeners are registered in createView and removed by
 * unregisterListeners.
 */
package com.welravel.o2o.maintab.tabb;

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
import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.loan.ItemClickEvent;
import com.welravel.o2o.loan.LoanQueryResult;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.util.TimeUtil;

/**
 * 我的投资的tab页
 */
public class LoanListForInvestFragment extends SubFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnPullListener {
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

    /**
     * Built once and kept when the view is recreated, so the same root view and items are
     * returned.
     */
    private InvestListView listView = null;
    /**
     * Each listener holds this fragment; registration in createView is paired with
     * unregisterListeners.
     */
    private final EventListener<LoanQueryResult> loanQueryListener = new LoanQueryListener(this);

    private final EventListener<InvestListEvent> investListListener = new InvestListListener(this);


    private final EventListener<InvestStateEvent> stateListener= new InvestStateListener ( this );

    @Override
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listView == null) {
            listView = new InvestListView(this, inflater);
            listView.setListeners(this);
        }
        /*
       处理投资列表返回结果
     */
        EventBus.getInstance().register(investListListener);
        // Runs on every createView call, not only when listView is first built.
        EventBus.getInstance().register(loanQueryListener);
        EventBus.getInstance().register(stateListener);
        return listView.getRootView();
    }

    @Override
    protected void requestData() {
        // Page numbering starts at 1 here, and page 1 also makes handleInvestList clear the list.
        pageIndex = 0;
        pageIndex++;
        // Loading stays on until handleInvestList clears it.
        listView.setLoading(true);
        EventBus.getInstance().post(
                new InvestListRequest(pageIndex, pageSize, UserManager.getInstance()
                        .getAccountId()));
    }

    @Override
    void setIndex(int index) {
    }

    @Override
    void unregisterListeners() {
        EventBus.getInstance().unregister(investListListener);
        EventBus.getInstance().unregister(loanQueryListener);
        EventBus.getInstance().unregister(stateListener);
    }

    @Override
    public void onPullDown() {
        // 下拉刷新
        if (!listView.isLoading()) {
            // Skipped while a load is running; unlike requestData, it does not switch loading on
            // itself.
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
        pageIndex++;
        // pageIndex is advanced before posting; for example, after page 2 it asks for page 3, and
        // a successful reply then sets pageIndex from the server.
        EventBus.getInstance().post(
                new InvestListRequest(pageIndex, pageSize, UserManager.getInstance()
                        .getAccountId()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        // Null rows and rows that are not an InvestItem are ignored.
        if (obj != null && obj instanceof InvestItem) {
            EventBus.getInstance().post(new ItemClickEvent("LoanListForInvestFragment", ((InvestItem) obj).loanId));
            // Loading is shown until handleLoanQuery clears it.
            listView.setLoading(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons carry the loan id as a String tag; views without one are ignored.
        if (view != null && view.getTag() != null && view.getTag() instanceof String) {
            String loanId = (String) view.getTag();
            EventBus.getInstance().post(new ScanLoanEvent(getActivity(), loanId));
        }
    }

    void handleLoanQuery(LoanQueryResult result) {
        // Cleared first, so loading ends even when result is null; a null result posts nothing.
        listView.setLoading(false);
        if (result != null && result.getLoanInfo() != null) {
            LoanInfo info = result.getLoanInfo();
            // With loan info, the scan event also carries the name and type; without it, only the
            // loan id is sent.
            EventBus.getInstance().post(new ScanLoanEvent(getActivity(), result.getLoanId(), info.getName(), info.getType()));
        } else if (result != null) {
            EventBus.getInstance().post(new ScanLoanEvent(getActivity(), result.getLoanId()));
        }
    }

    void handleInvestList(InvestListEvent result) {
        listView.stopRefresh();
        // 下拉列表的刷新时间
        listView.setRefreshTime(TimeUtil.getCurrentTime());
        listView.setLoading(false);
        // A null reply shows the generic local_unknown message and leaves the list as it is.
        if (result == null) {
            parent.showToast(getString(R.string.local_unknown));
            return;
        }
        if (result.isSuccess()) {
            // The server's page index, count and size replace the local ones, so the next pull-up
            // continues from what was actually returned.
            pageIndex = result.getPageIndex();
            pageCount = result.getPageCount();
            pageSize = result.getPageSize();
            // Page 1 replaces the list; later pages are appended.
            if (pageIndex == 1) {
                listView.clearItems();
            }
            listView.addItems(result.getList());
            // Example: page 2 of 3 turns load-more on, and page 3 of 3 turns it off.
            if (pageIndex < pageCount) {
                listView.enableLoadMore();
            } else {
                listView.disableLoadMore();
            }
        } else {
            // A failed reply keeps the list and shows the server's message.
            parent.showToast(result.getMessage());
        }
    }

}
