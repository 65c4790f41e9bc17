/*
 * Shows the coupons passed in the launching Intent and lets the user confirm one of them. Coupons
 * are split by status into valid and invalid lists, each with its own ListView and adapter. The
 * coupon already stored in SaleApplication is pre-marked. Only the valid list reacts to item
 * clicks. The confirm button writes the choice back to SaleApplication based on selectedIndex and
 * closes the screen.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.CouponAdapter;
import cn.soltafen.community.sale.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity implements View.OnClickListener {

    TextView validTab;
    TextView invalidTab;
    boolean validTabSelected = true;;
    ListView validListView;
    ListView invalidListView;
    CouponAdapter validAdapter;
    CouponAdapter invalidAdapter;
    List<Coupon> coupons;
    List<Coupon> validCoupons = new ArrayList<Coupon>();
    List<Coupon> invalidCoupons = new ArrayList<Coupon>();
    Button confirmButton;
    /**
     * Index into validCoupons; -1 stands for no pick, and in that case confirm leaves the stored
     * coupon unchanged.
     */
    int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_card);
        initViews();
        // Must run before setupAdapters, which builds the adapters from the lists filled here.
        loadCoupons();
        setupAdapters();
    }

    private void initViews() {
        validListView = (ListView) findViewById(R.id.coupon_valid_listview);
        invalidListView = (ListView) findViewById(R.id.coupon_invalid_listview);
        selectedIndex = -1;
        validTab = (TextView) findViewById(R.id.coupon_valid_tab);
        invalidTab = (TextView) findViewById(R.id.coupon_invalid_tab);
        validListView.setOnItemClickListener(new CouponItemClickListener(this));
        confirmButton = (Button) findViewById(R.id.coupon_confirmButton);
        confirmButton.setOnClickListener(this);
    }

    private void loadCoupons() {
        Intent intent = getIntent();
        coupons = intent.getParcelableArrayListExtra("Coupons");
        // A coupon with the same card number as the stored one is marked with selected "0", the
        // value the confirm handler treats as chosen.
        if (coupons != null && SaleApplication.getInstance().getSelectedCoupon() != null){
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getCardNo().equals(SaleApplication.getInstance().getSelectedCoupon().getCardNo())) {
                    coupons.get(i).setSelected("0");
                }
            }
        }
        // Status "Y" puts a coupon in validCoupons, and any other status sends it to
        // invalidCoupons. A missing extra leaves both lists empty.
        if (coupons != null) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getStatus().equals("Y")) {
                    validCoupons.add(coupons.get(i));
                } else {
                    invalidCoupons.add(coupons.get(i));
                }
            }
        }
    }

    private void setupAdapters() {
        validAdapter = new CouponAdapter(this, validCoupons);
        invalidAdapter = new CouponAdapter(this, invalidCoupons);
        validListView.setAdapter(validAdapter);
        invalidListView.setAdapter(invalidAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.coupon_confirmButton:
            // Only the coupon at selectedIndex is examined. For example, with selectedIndex 1, a
            // selected value of "0" stores that coupon and any other value clears the stored
            // coupon. An index past the end of validCoupons changes nothing.
            if (selectedIndex != -1) {
                for (int i = 0; i < validCoupons.size(); i++) {
                    if (i == selectedIndex) {
                        if (validCoupons.get(i).getSelected().equals("0")) {
                            SaleApplication.getInstance().setSelectedCoupon(validCoupons.get(i));
                        }
                        else {
                            SaleApplication.getInstance().setSelectedCoupon(null);
                        }
                    }
                }
            }
            // Finishes whether or not a coupon was picked. No result is set, because the choice is
            // passed through SaleApplication.
            finish();
            break;

        default:
            break;
        }

    }

}
