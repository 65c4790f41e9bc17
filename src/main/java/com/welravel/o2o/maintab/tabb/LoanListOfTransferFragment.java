/*
 * Shows the transfer list as a paged pull-to-refresh list inside the TabB container, using the
 * same paging as the investment list but with no account id. requestData and pull-down ask for
 * page 1, and pull-up asks for the next page. handleTransferList takes the page numbers from a
 * successful reply; on a null or failed reply it steps pageIndex back, so the failed page is asked
 * for again. Tapping a row or a tagged view posts a TransferDetailEvent for that item. Both
 * listeners are registered in createView and removed by unregisterListeners.
 */
package com.welravel.o2o.maintab.tabb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.welravel.o2o.R;
import com.welravel.o2o.model.InvestParams;
import com.welravel.o2o.event.net.TransferListEvent;
import com.welravel.o2o.event.net.TransferListRequest;
import com.welravel.o2o.event.action.TransferDetailEvent;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.util.TimeUtil;

/**
 * 债权转让列表
 *
 */
public class LoanListOfTransferFragment extends SubFragment implements View.OnClickListener,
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
     * Created once and reused when the view is rebuilt.
     */
    private TransferListView listView = null;

    /**
     * Each listener holds this fragment for the replies it handles.
     */
    private final EventListener<TransferListEvent> transferListListener = new TransferListListener(this);
    private final EventListener<TransferStateEvent> transferStateListener = new TransferStateListener(this);

    @Override
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listView == null) {
            listView = new TransferListView(this, inflater);
            listView.setListeners(this);
        }
        /*
       处理转让列表返回结果
     */
        EventBus.getInstance().register(transferListListener);
        // Registered on every createView call and paired with unregisterListeners.
        EventBus.getInstance().register(transferStateListener);
        return listView.getRootView();
    }

    @Override
    protected void requestData() {
        // Starts over at page 1 and shows loading until a reply arrives.
        pageIndex = 0;
        pageIndex++;
        listView.setLoading(true);
        EventBus.getInstance().post(new TransferListRequest(pageIndex, pageSize));
    }

    @Override
    void setIndex(int index) {
    }

    @Override
    void unregisterListeners() {
        EventBus.getInstance().unregister(transferListListener);
        EventBus.getInstance().unregister(transferStateListener);
    }

    @Override
    public void onPullDown() {
        // 下拉刷新
        if (!listView.isLoading()) {
            // Runs only when no load is in progress; loading is not switched on here.
            Analytics.onEvent(getActivity(), "event_id_pull_down_list");
            pageIndex = 0;
            pageIndex++;
            EventBus.getInstance().post(new TransferListRequest(pageIndex, pageSize));
        }
    }

    @Override
    public void onPullUp() {
        // 上拉刷新
        pageIndex++;
        // pageIndex is advanced first; handleTransferList steps it back if this page fails.
        EventBus.getInstance().post(new TransferListRequest(pageIndex, pageSize));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        // Rows are InvestParams and are opened by productId; null rows and other row types are
        // ignored.
        if (obj != null && obj instanceof InvestParams) {
            EventBus.getInstance().post(new TransferDetailEvent(getActivity(), ((InvestParams) obj).productId));
        }
    }

    @Override
    public void onClick(View view) {
        // Tagged views carry the id as a String, and that id is passed to TransferDetailEvent
        // unchanged.
        if (view != null && view.getTag() != null && view.getTag() instanceof String) {
            String loanId = (String) view.getTag();
            EventBus.getInstance().post(new TransferDetailEvent(getActivity(), loanId));
        }
    }

    void handleTransferList(TransferListEvent result) {
        listView.stopRefresh();
        // 下拉列表的刷新时间
        listView.setRefreshTime(TimeUtil.getCurrentTime());
        listView.setLoading(false);
        // Rollback example: a pull-up moved pageIndex from 2 to 3, and a failed reply brings it
        // back to 2, so the next pull-up asks for 3 again. The rollback only applies above page 1.
        if ((result == null || !result.isSuccess()) && pageIndex > 1) {
            pageIndex--;
        }
        if (result == null) {
            // A null reply shows the generic message and leaves the list untouched.
            parent.showToast(getString(R.string.local_unknown));
        } else if (result.isSuccess()) {
            // Server values replace the local paging state.
            pageIndex = result.getPageIndex();
            pageCount = result.getPageCount();
            pageSize = result.getPageSize();
            // Page 1 replaces the list and later pages are appended; load-more stays on while
            // pageIndex is below pageCount.
            if (pageIndex == 1) {
                listView.clearItems();
            }
            listView.addItems(result.getList());
            if (pageIndex < pageCount) {
                listView.enableLoadMore();
            } else {
                listView.disableLoadMore();
            }
        } else {
            // A failed reply shows the server's message.
            parent.showToast(result.getMessage());
        }
    }

}
