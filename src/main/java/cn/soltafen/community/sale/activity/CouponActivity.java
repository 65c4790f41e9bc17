package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Coupon screen with two tabs. Each tab owns a list, its data and an adapter, and only one list is
 * visible at a time.
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener {

    ListView firstList;

    ListView secondList;

    TextView firstTab;

    TextView secondTab;

    LinearLayout emptyView;

    Button backButton;

    ArrayList<HashMap<String, String>> firstData;

    ArrayList<HashMap<String, String>> secondData;

    SimpleAdapter firstAdapter;

    SimpleAdapter secondAdapter;

    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903064);

        // firstList is bound to the id ending expired_list and secondList to usable_list. The tab
        // ids run the other way: firstTab is tab_usable. selectTab always pairs firstTab with
        // firstList.
        firstList = (ListView) findViewById(R.id.activity_coupon_expired_list);
        secondList = (ListView) findViewById(R.id.activity_coupon_usable_list);

        firstTab = (TextView) findViewById(R.id.activity_coupon_tab_usable);
        firstTab.setOnClickListener(this);
        secondTab = (TextView) findViewById(R.id.activity_coupon_tab_expired);
        secondTab.setOnClickListener(this);
        // Must match the layout's starting state, because selectTab only acts when the tab
        // actually changes.
        currentTab = TAB_FIRST;

        emptyView = (LinearLayout) findViewById(R.id.activity_coupon_empty);

        backButton = (Button) findViewById(R.id.activity_coupon_go_back_button);
        backButton.setOnClickListener(this);

        firstData = new ArrayList<HashMap<String, String>>();
        // The five keys map by position to the five view ids. Both adapters use the same pairing
        // with different row layouts.
        firstAdapter = new SimpleAdapter(this, firstData, //数据来源
                2130903213,//每一行的布局 //动态数组中的数据源的键对应到定义布局的View中
                new String[]{"name", "date", "value", "restriction", "description"},
                new int[]{R.id.shop_coupon_name, R.id.shop_coupon_used, R.id.shop_coupon_value,
                        R.id.shop_coupon_used_array, R.id.shop_coupon_description,});

        // The adapters hold firstData and secondData by reference. The load callback has to fill
        // these same lists and notify the adapters; swapping in new list objects would leave the
        // adapters showing the old ones.
        firstList.setAdapter(firstAdapter);
        firstList.setOnItemClickListener(new CouponFirstClickListener(this));

        secondData = new ArrayList<HashMap<String, String>>();
        secondAdapter = new SimpleAdapter(this, secondData, //数据来源
                2130903214,//每一行的布局 //动态数组中的数据源的键对应到定义布局的View中
                new String[]{"name", "date", "value", "restriction", "description"},
                new int[]{R.id.shop_coupon_name, R.id.shop_coupon_used, R.id.shop_coupon_value,
                        R.id.shop_coupon_used_array, R.id.shop_coupon_description,});

        secondList.setAdapter(secondAdapter);
        secondList.setOnItemClickListener(new CouponSecondClickListener(this));


        loadCoupons();
    }

    /**
     * v must be a row's root RelativeLayout. The arrow turns 180 degrees when the restriction
     * block is shown and 0 when it is hidden.
     */
    private void toggleCouponItem(View v) {
        RelativeLayout rl = (RelativeLayout) v;
        RelativeLayout rt = (RelativeLayout) rl.findViewById(R.id.shop_coupon_restriction);
        rt.setVisibility(rt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        ImageView indicator = (ImageView) rl.findViewById(R.id.shop_coupon_array);
        ToastUtil.rotateImage(indicator, rt.getVisibility() == View.VISIBLE ? 180 : 0);
    }

    private void loadCoupons() {

        ApiClient.request(RequestBuilder.build(RequestBuilder.couponList(SaleApplication.getInstance().getUserId())), new CouponLoadCallback(this, this, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_coupon_tab_usable:
                selectTab(TAB_FIRST);
                break;
            case R.id.activity_coupon_tab_expired:
                selectTab(TAB_SECOND);
                break;
            case R.id.activity_coupon_go_back_button:
                // Returns to the home screen and closes this one.
                SaleApplication.getInstance().navigateHome(this);
                finish();
                break;
        }
    }

    /**
     * Does nothing if tab is already current. With two tabs, any change means switching to the
     * other one. The newly selected tab gets text colour 0xff228bee and the other gets white. The
     * empty view reflects only the newly shown tab's data.
     */
    private void selectTab(int tab) {
        if (currentTab != tab) {
            if (currentTab == TAB_FIRST) {
                secondTab.setBackgroundResource(2130838142);
                firstTab.setBackgroundResource(2130837919);
                secondTab.setTextColor(0xff228bee);
                firstTab.setTextColor(0xffffffff);
                currentTab = TAB_SECOND;
                firstList.setVisibility(View.GONE);
                secondList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(secondData.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                secondTab.setBackgroundResource(2130838141);
                firstTab.setBackgroundResource(2130837920);
                secondTab.setTextColor(0xffffffff);
                firstTab.setTextColor(0xff228bee);
                currentTab = TAB_FIRST;
                secondList.setVisibility(View.GONE);
                firstList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(firstData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }

    static final int TAB_FIRST = 0;

    static final int TAB_SECOND = 1;

    boolean firstTabDefault = true;
}
