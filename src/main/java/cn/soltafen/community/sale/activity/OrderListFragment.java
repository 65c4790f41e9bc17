/*
 * Fragment form of the order list. It binds the list and bottom bar, enables pulling at both ends,
 * and requests pages of 5 orders for the stored user id. Its paging and loading fields are
 * package-visible for FragmentRefreshListener, FragmentPullEventListener and
 * FragmentOrderCallback, which receive this fragment. isLoading blocks a new request while it is
 * set.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.OrderAdapter;
import cn.soltafen.community.sale.bean.OrderManager;
import cn.soltafen.community.sale.bean.Orders;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.view.PullToRefreshListViewSection;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class OrderListFragment extends BasicFragment {
    PullToRefreshListViewSection listView;
    LinearLayout bottomBar;

    OrderAdapter adapter;
    OrderManager orderManager;

    ArrayList<Orders> orders;
    boolean allChecked = false;
    int page = 1;
    boolean isLoading = false;
    int totalCount = 0;
    boolean hasMore = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound once the fragment's view exists, and then the first page is requested.
        initViews();
        loadOrders();
    }

    private void initViews() {
        listView = (PullToRefreshListViewSection) findView(R.id.orderListView);
        bottomBar = (LinearLayout) findView(R.id.rlHeadMoney);

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new FragmentRefreshListener(this));
        listView.setOnPullEventListener(new FragmentPullEventListener(this));
    }

    final void loadOrders() {
        if (!isLoading) {
            // Only ever set to true here, so further loads are ignored while it stays true.
            isLoading = true;
            String userId = SaleApplication.getInstance().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                ApiClient.send(RequestBuilder.build(RequestBuilder.orderList(userId, "5",
                        new StringBuilder(String.valueOf(page)).toString())),
                        new FragmentOrderCallback(this, this.getActivity(), false));
            }
        }
    }

    public void setBottomBarVisible(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
        if (isVisible) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }
}
