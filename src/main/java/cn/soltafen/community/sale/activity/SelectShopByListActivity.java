/*
 * Drives a three-step drill-down from cities to districts to shops in one fragment container, with
 * stage recording the step as 1, 2 or 3. showDistricts and showShops move forward, fill the next
 * list, put the chosen name on the previous tab and set the stage. Back presses and tab taps undo
 * these steps one at a time through backToDistricts and backToCities. returnShop ends the activity
 * with the chosen shop as the "shop" extra and RESULT_OK.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CityModel;
import cn.soltafen.community.sale.bean.CommunityShop;

public class SelectShopByListActivity extends BaseActivity implements View.OnClickListener {
    CityListFragment cityFragment;
    DistrictListFragment districtFragment;
    ShopListFragment shopFragment;
    LinearLayout topBar;
    TextView cityTab;
    TextView districtTab;
    TextView shopTab;

    /**
     * onBackPressed and the tab taps branch on this value, and only 1, 2 and 3 are ever assigned.
     */
    private int stage = 1; // 1: cities, 2: districts, 3: shops
    private Button mapButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_by_list);
        bindViews();
        // A new city fragment is created on each onCreate; the district and shop fragments are
        // created lazily later.
        cityFragment = new CityListFragment();
        f().a()
                .a(R.id.shopListFragmentContainer, cityFragment)
                .b();
        stage = 1; // list of city
    }

    private void bindViews() {
        mapButton = (Button) findViewById(R.id.buttonSwitchMap);
        mapButton.setOnClickListener(this);
        cityTab = (TextView) findViewById(R.id.textCities);
        districtTab = (TextView) findViewById(R.id.textDistricts);
        shopTab = (TextView) findViewById(R.id.textShops);
        topBar = (LinearLayout) findViewById(R.id.shopListTopBar);
        cityTab.setOnClickListener(this);
        districtTab.setOnClickListener(this);
    }

    public void showDistricts(CityModel city) {
        FragmentTransaction transaction = f().a();
        transaction.a(R.anim.fragment_push_left_in, R.anim.fragment_push_left_out);
        // The district fragment is created on the first call and reused afterwards, with its data
        // replaced on each call.
        if (districtFragment == null) {
            districtFragment = new DistrictListFragment();
            transaction.a(R.id.shopListFragmentContainer, districtFragment);
        } else {
            transaction.c(districtFragment);
        }
        // The districts are set on both branches, so a reused fragment shows the newly chosen
        // city's districts.
        districtFragment.setDistricts(city.getDistrictList());
        // The city tab shows the chosen city until backToCities puts the prompt text back.
        cityTab.setText(city.getCityName());
        districtTab.setSelected(true);
        transaction
                .b(cityFragment)
                .b();
        stage = 2;
    }

    public void showShops(CityModel.District district) {
        FragmentTransaction transaction = f().a();
        transaction.a(R.anim.fragment_push_left_in, R.anim.fragment_push_left_out);
        // Like the district fragment, the shop fragment is built once and reused; each call gives
        // it the chosen district's code.
        if (shopFragment == null) {
            shopFragment = new ShopListFragment();
            transaction.a(R.id.shopListFragmentContainer, shopFragment);
        } else {
            transaction.c(shopFragment);
        }
        shopFragment.setCommunityId(district.getDistrictCode());
        districtTab.setText(district.getDistrictName());
        shopTab.setSelected(true);
        transaction
                .b(districtFragment)
                .b();
        stage = 3;
    }

    public void returnShop(CommunityShop shop) {
        Intent data = new Intent();
        data.putExtra("shop", shop);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        switch (stage) {
            case 1:
                super.onBackPressed();
                break;
            case 2:
                backToCities();
                break;
            case 3:
                backToDistricts();
                break;
        }
    }

    /**
     * This undoes showDistricts: it restores the city prompt, deselects the district tab and
     * returns to stage 1.
     */
    private void backToCities() {
        FragmentTransaction transaction = f().a();
        transaction.a(R.anim.fragment_pop_left_in, R.anim.fragment_pop_left_out);
        cityTab.setText("选择城市");
        districtTab.setSelected(false);
        transaction
                .b(districtFragment)
                .c(cityFragment)
                .b();
        stage = 1;
    }

    /**
     * This undoes showShops: it restores the district prompt, deselects the shop tab and returns
     * to stage 2.
     */
    private void backToDistricts() {
        FragmentTransaction transaction = f().a();
        transaction.a(R.anim.fragment_pop_left_in, R.anim.fragment_pop_left_out);
        districtTab.setText("选择区");
        shopTab.setSelected(false);
        transaction
                .b(shopFragment)
                .c(districtFragment)
                .b();
        stage = 2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSwitchMap:
                // This is a plain start, so a shop picked on the map does not come back through
                // this activity.
                startActivity(new Intent(this, SelectShopByMapActivity.class));
                break;
            case R.id.textCities:
                // From stage 3 both steps run in order, so each undo is applied once and stage
                // ends at 1. A tap on the current stage's own tab does nothing.
                if (stage == 2) {
                    backToCities();
                } else if (stage == 3) {
                    backToDistricts();
                    backToCities();
                }
                break;
            case R.id.textDistricts:
                if (stage == 3) {
                    backToDistricts();
                }
                break;
        }
    }
}
