/*
 * Shows the user's bill list for a date range in a pull-to-refresh list that loads pages from the
 * server. initDateRange picks the range, and loadBills requests the page given by pageNo and
 * pageSize. The results arrive through BillQueryCallback, presumably into appendBills, which adds
 * them to the shared bills list. The listeners attached in initViews get this activity, and they
 * drive refresh, paging and month filtering through the package-visible fields.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.BillListAdapter;
import cn.soltafen.community.sale.bean.AccountTradeItemResponse;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.util.DateRangeUtil;
import cn.soltafen.community.sale.util.PriceFormatter;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountTradeItemActivity extends BaseActivity {

    PullToRefreshListView listView;
    /**
     * Holds bills by reference, so changes made to bills through appendBills show up once the
     * adapter is notified.
     */
    BillListAdapter adapter;

    Button filterButton;
    LinearLayout emptyView;
    
    String beginDate;
    String endDate;
    
    List<AccountTradeItemResponse.SelBill> bills = new ArrayList<AccountTradeItemResponse.SelBill>();
    
    // 用于标示显示月份提示，校验月份是否已显示
    List<String> shownMonths = new ArrayList<String>();
    /**
     * Every month key ever seen across all appendBills calls. Unlike shownMonths, it is never
     * cleared, so each month counts toward monthCount only once.
     */
    List<String> monthKeys = new ArrayList<String>();
    
    int pageNo = 1;
    String pageSize = "10";
    
    /**
     * Zero selects the default date range. Any other value is passed to DateRangeUtil.monthRange
     * to choose a single month.
     */
    int monthOffset = 0;
    /**
     * Running total of the distinct months found, weighted by the flag passed to appendBills.
     */
    int monthCount = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_trade_item);
        
        initViews();
        initDateRange();
        loadBills();
    }

    /**
     * 初始化view
     */
    private void initViews(){
        listView = (PullToRefreshListView)findViewById(R.id.listView);
        // BOTH enables pull-down and pull-up, both handled by BillListRefreshListener.
        listView.setMode(Mode.BOTH);
        adapter = new BillListAdapter(this, bills);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new BillListRefreshListener(this));
        emptyView = (LinearLayout)findViewById(R.id.ll_empty);
        listView.setOnPullEventListener(new BillListPullListener(this));
        filterButton = (Button)findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(new BillFilterClickListener(this));
    }
    
    /**
     * 设置起始查询日期
     */
    final void initDateRange(){
        if(monthOffset==0){
            beginDate = DateRangeUtil.defaultBeginDate();
            endDate = DateRangeUtil.defaultEndDate();
        }else{
            Map<String,String> monthRange = DateRangeUtil.monthRange(monthOffset);
            // monthRange returns a map whose "first" and "last" entries are the bounds of that
            // month.
            beginDate = monthRange.get("first");
            endDate = monthRange.get("last");
        }
    }
    
    /**
     * 从后台获得数据
     */
    void loadBills(){
        // The page number is sent as a string. The range and page come from the fields at call
        // time, so set them before calling.
        ApiClient.execute(RequestBuilder.build(RequestBuilder.billList(beginDate, endDate, pageSize, String.valueOf(pageNo))), new BillQueryCallback(this, this, false));
    }
    
    /**
     * 一个插入列表数据的方法
     */
    void appendBills(List<AccountTradeItemResponse.SelBill> dataList, int flag){
        bills.addAll(dataList);
        // The loop walks the whole list, not just the new items, so month headers are recomputed
        // after every append. For example, bills dated Mar, Mar, Feb get showMonth true, false,
        // true. If a later page adds another Feb bill, it gets false.
        for (int i = 0; i < bills.size(); i++) {
            AccountTradeItemResponse.SelBill bill = bills.get(i);
            String monthKey = PriceFormatter.formatMonth(bill.getInt_txn_dt());
            if (shownMonths.contains(monthKey)) {
                bill.setShowMonth(false);
            }else {
                if (!monthKeys.contains(monthKey)) {
                    // A month key not seen in any earlier call adds flag to monthCount. With flag
                    // 1 and two new months, monthCount grows by 2.
                    monthCount += flag;
                    monthKeys.add(monthKey);
                }
                bill.setShowMonth(true);
                shownMonths.add(monthKey);
            }
        }
        // Clearing here makes the next call start its header marking from the top of the list
        // again.
        shownMonths.clear();
    }
    
}
