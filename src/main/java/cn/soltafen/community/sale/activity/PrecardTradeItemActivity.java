/*
 * Shows the prepaid card transaction log one page at a time in a pull-to-refresh list. A pull down
 * sets pageIndex to 1 and a pull up raises it, and both then call loadData. On page 1 the response
 * replaces the shared logs and shownMonths lists. On later pages it appends to them. A page
 * shorter than ten records turns off pull-up, and a failed request rolls pageIndex back. addLogs
 * marks the first record seen for each month, so the adapter can show one month header per month
 * across all loaded pages.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.PrecardTradeAdapter;
import cn.soltafen.community.sale.bean.GetPrepaidCardDealListResponse;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.LoadingDialogHandler;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.PriceFormatter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veltabex.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PrecardTradeItemActivity extends BaseActivity {

    PullToRefreshListView listView;
    /**
     * The adapter is built on this same list object, so rows change by mutating it in place and
     * then calling notifyDataSetChanged; replacing the list would detach it from the adapter.
     */
    List<GetPrepaidCardDealListResponse.CustTxnLog> logs = new ArrayList<GetPrepaidCardDealListResponse.CustTxnLog>();
    PrecardTradeAdapter adapter;
    /**
     * Page number sent with each request, starting at 1. The refresh callbacks change it before
     * loadData reads it.
     */
    int pageIndex = 1;
    String pageSize = "10";
    LinearLayout progressLayout;
    int offset = 0;
    /**
     * Month keys that already have a header row. It is cleared together with logs on page 1, so
     * headers start over after a pull down.
     */
    List<String> shownMonths = new ArrayList<String>();
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_precard_trade_item);
        initViews();
        loadData();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText("预付卡明细");
        listView = (PullToRefreshListView) findViewById(R.id.trade_list);
        // BOTH allows pull down and pull up. Each response then narrows or restores this.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        progressLayout = (LinearLayout) findViewById(R.id.loading_progress_layout);
        adapter = new PrecardTradeAdapter(PrecardTradeItemActivity.this, logs);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request. onFail lowers it again, so the next pull
                // up asks for the same page.
                pageIndex++;
                loadData();
            }

        });
        listView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                    PullToRefreshBase.Mode direction) {
            }

        });
        ((Button) findViewById(R.id.right_panel)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    void loadData() {
        String accessToken = RequestBuilder.getPrepaidCardDealList(pageIndex + "", pageSize);
        ApiClient.send(RequestBuilder.buildRequest(accessToken),
                new LoadingDialogHandler<GetPrepaidCardDealListResponse>(this, false) {

                    @Override
                    public void onResponse(GetPrepaidCardDealListResponse response) {
                        super.onResponse(response);
                        // The refresh indicator is stopped before the code check, so it closes for
                        // every delivered response, successful or not.
                        listView.onRefreshComplete();
                        if (response.getCode() == 0) {
                            if (response != null && response.getBody() != null) {
                                // Page 1 means a fresh load, so the old rows and month markers are
                                // dropped before the new ones are added.
                                if (pageIndex == 1) {
                                    logs.clear();
                                    shownMonths.clear();
                                }
                                // A page with fewer than 10 records counts as the last one. For
                                // example, 7 records show the toast and leave only pull down
                                // enabled. A full page of 10 turns both directions back on.
                                if (response.getBody().getCustTxnLogList().size() < 10) {
                                    ToastUtil.show(PrecardTradeItemActivity.this, "没有更多了");
                                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                } else {
                                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                                }
                                // Runs after any clearing, so on page 1 the month headers are
                                // worked out against an empty shownMonths.
                                addLogs(response.getBody().getCustTxnLogList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(GetPrepaidCardDealListResponse response) {
                        listView.onRefreshComplete();
                        // The page is rolled back only above 1, so a failed first load or refresh
                        // keeps it at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                });
    }

    /**
     * Appends the new records and sets each one's showMonth flag. A record gets true only if its
     * formatted month is not yet in shownMonths, and that month is then recorded. For example,
     * records in months A, A, B give true, false, true. If the next page starts with B, that
     * record gets false.
     */
    private void addLogs(List<GetPrepaidCardDealListResponse.CustTxnLog> newLogs) {
        // The records are added before their flags are set. The list holds the same objects, so
        // the flags set below are still what the adapter reads.
        logs.addAll(newLogs);
        GetPrepaidCardDealListResponse.CustTxnLog tempLog;
        for (int i = 0 ; i < newLogs.size(); i++) {
            tempLog = newLogs.get(i);
            String month = PriceFormatter.formatMonth(tempLog.getIntTxnDt());
            if (shownMonths.contains(month)) {
                tempLog.setShowMonth(false);
            } else {
                tempLog.setShowMonth(true);
                shownMonths.add(month);
            }
        }
    }
}
