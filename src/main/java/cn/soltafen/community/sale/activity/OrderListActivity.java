/*
 * Lists the signed-in user's orders in a sectioned pull-to-refresh list, with select-all and batch
 * delete in a bottom bar. The paging and loading fields, the order list, the adapter and
 * orderManager are package-visible and shared with the listener and callback classes that receive
 * this activity. loadOrders sets isLoading and sends one request for a page of 10. The static
 * needRefresh lets any code ask for a reload, which runs at the next onStart. Other classes call
 * deleteOrder, payOrder, openOrderDetail and setBottomBarVisible.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.OrderAdapter;
import cn.soltafen.community.sale.bean.CreatOrderData;
import cn.soltafen.community.sale.bean.OrderManager;
import cn.soltafen.community.sale.bean.Orders;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.OrderStatusMap;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.PullToRefreshListViewSection;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity implements View.OnClickListener {
    PullToRefreshListViewSection listView;
    OrderAdapter adapter;

    OrderManager orderManager;
    ArrayList<Orders> orders;

    RelativeLayout emptyLayout;

    LinearLayout bottomBar;
    ImageView checkAllImage;
    TextView checkAllText;
    Button deleteButton;

    boolean allChecked = false;
    int page = 1;
    /**
     * This class only ever sets it to true, and loadOrders does nothing while it stays true.
     */
    boolean isLoading = false;
    int totalCount = 0;
    boolean hasMore = false;

    /**
     * Static, so it is shared by every instance and can be set without a reference to this screen.
     */
    public static boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        initViews();
        loadOrders();
    }

    @Override
    protected void onStart() {
        // If the flag is already set when the activity is created, onCreate's load has set
        // isLoading. This call then does nothing, and the flag is just cleared.
        if (needRefresh) {
            loadOrders();
            needRefresh = false;
        }
        super.onStart();
    }

    private void initViews() {
        listView = (PullToRefreshListViewSection) findViewById(R.id.orderListView);
        checkAllImage = (ImageView) findViewById(R.id.ivCheckAll);
        checkAllText = (TextView) findViewById(R.id.tvCheckAll);
        checkAllImage.setOnClickListener(this);
        checkAllText.setOnClickListener(this);
        deleteButton = (Button) findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.orderEmpty);
        bottomBar = (LinearLayout) findViewById(R.id.rlHeadMoney);

        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnRefreshListener(new OrderListRefreshListener(this));
        listView.setOnPullEventListener(new OrderListPullEventListener(this));

    }

    final void loadOrders() {
        if (!isLoading) {
            isLoading = true;
            String userId = SaleApplication.getInstance().getUserId();
            // Nothing is sent when no user id is stored.
            if (!TextUtils.isEmpty(userId)) {
                ApiClient.send(RequestBuilder.build(RequestBuilder.orderList(userId, "10",
                        new StringBuilder(String.valueOf(page)).toString())),
                        new OrderListCallback(this, this, false));
            }
        }
    }

    private void deleteSelectedOrders() {
        // Builds a comma-separated list of the checked ids. For example, checked orders 7 and 9
        // give ",7,9", which becomes "7,9".
        StringBuilder ids = new StringBuilder();
        ArrayList<Orders> newOrders = new ArrayList<Orders>();
        // orders must already be assigned, because it is iterated without a null check.
        for (Orders order : orders) {
            if (order.isCheck()) {
                ids.append("," + order.getOrderId());
            } else {
                newOrders.add(order);
            }
        }

        String idStr = ids.toString().replaceFirst(",", "");
        // With nothing checked, a "select orders to delete" toast is shown and no request is sent.
        if (TextUtils.isEmpty(idStr)) {
            ToastUtil.showToast(this, "请选择删除订单!");
        } else {
            ApiClient
                    .send(RequestBuilder.build(RequestBuilder.deleteOrders(idStr)),
                            new DeleteOrdersCallback(this, this, false));
        }

    }

    private void setAllChecked(boolean checked) {
        boolean hasEditable = false;

        // Only orders whose status maps to a non-null value in editableStatuses get their check
        // flag changed.
        for (Orders order : orders) {
            if (OrderStatusMap.editableStatuses.get(order.getOrderStatus()) != null) {
                order.setCheck(checked);
                hasEditable = true;
            }
        }

        // Selecting all when no order is editable shows a toast and leaves allChecked and the icon
        // unchanged. Deselecting always updates both.
        if (checked && !hasEditable) {
            ToastUtil.showToast(this, "当前没有可编辑的订单！");
        } else {
            allChecked = checked;
            if (checked) {
                checkAllImage.setImageResource(R.drawable.chosen);
            } else {
                checkAllImage.setImageResource(R.drawable.anchor);
            }
        }
    }

    public void deleteOrder(String orderId) {
        // Removes a single order by sending the cancel request, handled by DeleteOrderCallback.
        ApiClient.send(RequestBuilder.build(RequestBuilder.cancelOrder(orderId)),
                new DeleteOrderCallback(this, this, false));
    }

    public void payOrder(int index) {
        Intent intent = new Intent(this, OrderPayActivity.class);

        // index must be a valid position in orders. Only the order's id, price and pay type are
        // copied into the extra.
        Orders order = orders.get(index);
        CreatOrderData creatOrderData = new CreatOrderData();
        creatOrderData.setOrderId(order.getOrderId());
        creatOrderData.setOrderPrice(order.getOrderPrice());
        creatOrderData.setPayType(order.getPayType());
        intent.putExtra("CreatOrderData", creatOrderData);

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnBack:
            if (orders != null && orders.size() <= 0) {
            }

            break;
        case R.id.ivCheckAll:
        case R.id.tvCheckAll:
            // Toggles the selection state, so repeated taps alternate between select-all and
            // clear-all.
            setAllChecked(!allChecked);
            break;
        case R.id.btnDelete:
            deleteSelectedOrders();
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // The same payment marker that the detail screen forwards. With it, Back goes to the home
        // screen and closes this list.
        if ("PayResultActivity".equals(getIntent().getStringExtra(
                "PayResultActivity"))) {
            finishActivity();
        } else {
            super.onBackPressed();
        }
    }

    public void openOrderDetail(String orderId) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    private void finishActivity() {
        SaleApplication.getInstance().navigateHome(this);
        finish();
    }

    public void setBottomBarVisible(boolean isVisible) {
        // Both values are handled explicitly, so the bar is shown or removed from layout as
        // requested.
        if (isVisible) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }
}
