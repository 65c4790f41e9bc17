/*
 * Shows one paged list of loans for a type chosen by the subclass's getListType. Pages are
 * requested over the EventBus as LoanListRequest and answered by LoanListEvent. pageIndex counts
 * pages from 1. initViews and onRefresh reset it to 1, onLoadMore advances it, and handleLoanList
 * uses it to decide whether to clear the list. All lists share the event type, so replies for
 * other list types are filtered out. Row clicks turn into loan or transfer detail events.
 */
package com.welravel.o2o.myinvest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.bean.InvestItem;
import com.welravel.o2o.event.net.LoanListEvent;
import com.welravel.o2o.event.net.LoanListRequest;
import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.event.page.TagClickEvent;
import com.welravel.o2o.event.action.TransferDetailEvent;
import com.welravel.o2o.framework.base.BaseFragment;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.util.AppUtil;
import com.welravel.o2o.util.TimeUtil;

public abstract class LoanListFragment extends BaseFragment<LoanListViewHolder> implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnPullListener {
    /**
     * Starts at 0 but is set to 1 before every first-page request. A failed page moves it back
     * one, so the next load-more asks for the same page again.
     */
    private int pageIndex = 0;
    /**
     * Fixed at 20 rows per request.
     */
    private int pageSize = 20;
    private int totalPages = 0;

    private final EventListener<LoanListEvent> loanListListener = new EventListener<LoanListEvent>() {

        @Override
        public void handleEvent(LoanListEvent event) {
            // Sibling fragments of other list types share this event type, so only replies whose
            // type matches this fragment's are handled.
            if (getListType().equals(event.getListType())) {
                handleLoanList(event);
            }
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.viewHolder == null) {
            this.viewHolder = new LoanListViewHolder(this, inflater, this.getListType());
        }
        // Paired with the unregister in releaseResources.
        EventBus.getInstance().register(this.loanListListener);
        return this.viewHolder.getRootView();
    }

    @Override
    protected void initViews() {
        // Reset and increment give pageIndex 1, so handleLoanList clears the list before adding
        // the reply.
        this.pageIndex = 0;
        this.pageIndex++;
        this.viewHolder.showLoading();
        EventBus.getInstance().post(new LoanListRequest(this.getListType(), this.pageIndex, this.pageSize));
    }

    @Override
    public void onRefresh() {
        // Ignored while a refresh is running. Otherwise it restarts from page 1, which replaces
        // the list contents.
        if (!this.viewHolder.isRefreshing()) {
            this.pageIndex = 0;
            this.pageIndex++;
            EventBus.getInstance().post(new LoanListRequest(this.getListType(), this.pageIndex, this.pageSize));
        }
    }

    @Override
    public void onLoadMore() {
        // Advances before the request. For example, with 2 pages shown it asks for page 3.
        this.pageIndex++;
        EventBus.getInstance().post(new LoanListRequest(this.getListType(), this.pageIndex, this.pageSize));
    }

    final void handleLoanList(LoanListEvent event) {
        // All progress indicators are stopped first, whatever the outcome.
        this.viewHolder.hideLoading();
        this.viewHolder.stopRefresh();
        this.viewHolder.setRefreshTime(TimeUtil.getCurrentTime());
        this.viewHolder.stopLoadMore();
        if (event == null) {
            this.viewHolder.showError(this.getString(StringRes.local_unknown));
        } else {
            if (event.isSuccess()) {
                this.totalPages = event.getTotalPages();
                // Only a first-page reply clears old rows; later pages append.
                if (this.pageIndex == 1) {
                    this.viewHolder.clearData();
                }
                this.viewHolder.addData(event.getLoanList());

                // With totalPages 3: at page 2 load-more stays on, and at page 3 it is turned off.
                if (this.pageIndex < totalPages) {// 当页数没有结束时允许加载更多
                    this.viewHolder.enableLoadMore();
                } else { // 当页数达到总页数时
                    this.viewHolder.disableLoadMore();
                }
            } else {
                this.viewHolder.showError(event.getErrorMessage());
                // Undoes onLoadMore's increment. For example, if page 3 fails, pageIndex goes back
                // to 2. A failed first page stays at 1.
                if (this.pageIndex > 1) {
                    this.pageIndex--;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object itemObject = parent.getItemAtPosition(position);
        if (itemObject != null) {
            if (itemObject instanceof InvestItem) {
                InvestItem item = (InvestItem) itemObject;
                if ("ret".equals(getListType())) {
                    // In the "ret" list, an empty or "0" transferId opens the loan itself, and any
                    // other value opens the transfer detail.
                    if (AppUtil.isEmpty(item.transferId) || "0".equals(item.transferId)) {
                        EventBus.getInstance().post(new ScanLoanEvent(getActivity(), item.loanId));
                    } else {
                        EventBus.getInstance().post(new TransferDetailEvent(getActivity(), item.transferId));
                    }
                } else if ("sub".equals(getListType())) {
                    EventBus.getInstance().post(new ScanLoanEvent(getActivity(), item.loanId));
                } else if ("set".equals(getListType())) {
                    EventBus.getInstance().post(new ScanLoanEvent(getActivity(), item.loanId));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with a String post a TagClickEvent. Untagged or non-String tags are
        // ignored.
        if (view != null && view.getTag() != null && view.getTag() instanceof String) {
            EventBus.getInstance().post(new TagClickEvent(getActivity(), (String) view.getTag()));
        }
    }

    @Override
    protected void releaseResources() {
        EventBus.getInstance().unregister(this.loanListListener);
    }

    /**
     * 持有者需要重写此方法，确定加载数据的type
     *
     * @return 列表类型
     */
    public abstract String getListType();
}
