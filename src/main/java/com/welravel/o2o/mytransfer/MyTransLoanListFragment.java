/*
 * Loads a paged list of transfers of the kind chosen by the subclass through getListType. Requests
 * go out as TransferListRequest on the EventBus, and the replies come back to handleListResult
 * through listResultListener. That listener is registered in createView and removed in
 * releaseResources. pageIndex is 1-based: initViews and onRefresh go back to page 1, and
 * onLoadMore moves ahead by one. handleListResult replaces the rows for page 1, appends them for
 * later pages and turns load-more on or off against totalPages. Item clicks post a detail or loan
 * event, chosen by list type.
 */
package com.welravel.o2o.mytransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.BaseFragment;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.message.http.TransferListRequest;
import com.welravel.o2o.message.http.TransferListResponse;
import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.event.action.TransferDetailEvent;
import com.welravel.o2o.util.TimeUtil;

import java.util.Map;

public abstract class MyTransLoanListFragment extends
        BaseFragment<MyTransLoanListViewHolder> implements
        AdapterView.OnItemClickListener, OnPullListener {

    /**
     * Number of the page last requested; 0 only before the first request.
     */
    private int pageIndex = 0;

    public abstract int getListType();

    private int pageSize = 10;
    private int totalPages = 0;

    private final EventListener<TransferListResponse> listResultListener =
            new ListResultListener(this);

    @Override
    protected View createView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // The view holder is kept across view recreation so rows already loaded survive, but the
        // listener is registered on each call.
        if (null == viewHolder) {
            viewHolder = new MyTransLoanListViewHolder(this, inflater, getListType());
        }
        EventBus.getInstance().register(listResultListener);

        return viewHolder.getRootView();
    }


    @Override
    protected void initViews() {
        // Reset then increment yields page 1, the first page of a fresh load.
        pageIndex = 0;
        pageIndex++;

        viewHolder.showLoading();
        EventBus.getInstance().post(new TransferListRequest(getListType(), pageIndex, pageSize));
    }


    @Override
    public void onRefresh() {

        // Skips a pull refresh while the initial load is still showing, so two page-1 requests are
        // not in flight together.
        if (viewHolder.isLoading()) {
            return;
        }

        pageIndex = 0;
        pageIndex++;

        EventBus.getInstance().post(new TransferListRequest(getListType(), pageIndex, pageSize));

    }

    @Override
    public void onLoadMore() {

        // Moves to the next page; if that load fails, handleListResult moves pageIndex back.
        pageIndex++;

        EventBus.getInstance().post(new TransferListRequest(getListType(), pageIndex, pageSize));

    }


    final void handleListResult(TransferListResponse response) {

        // All progress indicators stop before the outcome is checked, so none keeps spinning after
        // an error.
        viewHolder.stopRefresh();
        viewHolder.stopLoadMore();
        viewHolder.setRefreshTime(TimeUtil.getCurrentTime());
        viewHolder.hideLoading();

        // A failed load-more steps the page number back so the same page is asked for again.
        if ((null == response || !response.isSuccess()) && pageIndex > 1) {
            pageIndex--;
        }

        if (null == response) {
            viewHolder.showError(getString(R.string.local_unknown));
            return;
        }

        if (response.isSuccess()) {
            totalPages = response.getTotalPages();

            // Page 1 replaces the list; later pages append to it.
            if (pageIndex == 1) {
                viewHolder.clearData();
            }

            viewHolder.addData(
                    response.getList());

            // E.g. with totalPages 3, page 2 keeps load-more on and page 3 turns it off.
            if (pageIndex < totalPages) {
                viewHolder.enableLoadMore();
            } else {
                viewHolder.disableLoadMore();
            }

        } else {
            viewHolder.showError(response.getMessage());
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {

        final Object item = parent.getItemAtPosition(position);

        if (null != item && item instanceof Map) {
            final Map<String, String> data = (Map<String, String>) item;

            // Types 0 and 2 open a transfer by "transId", type 1 opens a loan by "loanId"; a
            // missing key or another type posts nothing.
            if (getListType() == 0) {

                if (null != data.get("transId")) {
                    EventBus.getInstance().post(new TransferDetailEvent(
                            getActivity(), data.get("transId")));
                }

            } else if (1 == getListType()) {

                if (null != data.get("loanId")) {
                    EventBus.getInstance().post(
                            new ScanLoanEvent(getActivity(), data.get("loanId")));
                }
            } else if (2 == getListType()) {

                if (null != data.get("transId")) {
                    EventBus.getInstance().post(
                            new TransferDetailEvent(getActivity(), data.get("transId")));
                }

            }

        }


    }

    @Override
    protected void releaseResources() {
        EventBus.getInstance().unregister(listResultListener);
    }

    /**
     * Exposes the view holder that this fragment creates in createView.
     */
    public MyTransLoanListViewHolder getViewHolder() {
        return viewHolder;
    }

}
