/*
 * A three-step picker, city then district then shop, built from fragments added to one container.
 * They are shown and hidden rather than replaced, and step records which one is visible.
 * showDistricts and showShops move forward and reuse a fragment once it exists. The back button
 * and taps on the nav labels move back. finishWithShop returns the chosen shop under the
 * communityShop key with RESULT_OK, the key SelectShopActivity reads. A shop chosen on the map is
 * passed back the same way.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.bean.CityModel;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.personal.fragment.CityListFragment;
import com.veltabex.minshengok.personal.fragment.DistrictFragment;
import com.veltabex.minshengok.personal.fragment.ShopListFragment;

public class SelectShopByListActivity extends BaseActivity implements View.OnClickListener {
	private Button mapButton;
	/**
	 * 1 means the city list is showing, 2 districts, 3 shops; onBackPressed and onClick branch on
	 * it.
	 */
	private int step = 1;
	TextView cityText;
	TextView districtText;
	TextView shopText;
	LinearLayout navLayout;
	CityListFragment cityFragment;
	DistrictFragment districtFragment;
	ShopListFragment shopFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoplist);
		bindViews();
		// After recreation the fragment manager has already restored the fragments, so they are
		// found by tag instead of adding a duplicate city fragment.
		if (savedInstanceState != null) {
			cityFragment = (CityListFragment) getFragmentManager().findFragmentByTag("cityFragment");
		}
		if (cityFragment == null) {
			cityFragment = new CityListFragment();
			getFragmentManager().beginTransaction().add(R.id.container, cityFragment, "cityFragment").commitAllowingStateLoss();
		} else {
			// A restored picker starts again at the city list; restored later steps are hidden
			// and reused.
			FragmentTransaction ft = getFragmentManager().beginTransaction().show(cityFragment);
			districtFragment = (DistrictFragment) getFragmentManager().findFragmentByTag("districtFragment");
			shopFragment = (ShopListFragment) getFragmentManager().findFragmentByTag("shopFragment");
			if (districtFragment != null) {
				ft.hide(districtFragment);
			}
			if (shopFragment != null) {
				ft.hide(shopFragment);
			}
			ft.commitAllowingStateLoss();
		}
		// Set to 1 in both branches to match the city list that is now showing.
		step = 1;
	}

	private void bindViews() {
		mapButton = (Button) findViewById(R.id.btn_choose_by_map);
		mapButton.setOnClickListener(this);
		cityText = (TextView) findViewById(R.id.tv_city);
		districtText = (TextView) findViewById(R.id.tv_district);
		shopText = (TextView) findViewById(R.id.tv_shop);
		navLayout = (LinearLayout) findViewById(R.id.nav_layout);
		cityText.setOnClickListener(this);
		districtText.setOnClickListener(this);
	}

	public void showDistricts(CityModel c) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// The first call creates and adds the district fragment; later calls show the existing
		// one. Either way it gets the new city's districts.
		if (districtFragment == null) {
			districtFragment = new DistrictFragment();
			ft.add(R.id.container, districtFragment, "districtFragment");
		} else {
			ft.show(districtFragment);
		}
		districtFragment.setDistricts(c.getDistrictList());
		cityText.setText(c.getCityName());
		districtText.setSelected(true);
		// The city list is hidden in the same transaction, so only one step is visible at a time.
		ft.hide(cityFragment).commitAllowingStateLoss();
		step = 2;
	}

	public void showShops(CityModel.District d) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if (shopFragment == null) {
			shopFragment = new ShopListFragment();
			ft.add(R.id.container, shopFragment, "shopFragment");
		} else {
			ft.show(shopFragment);
		}
		// The shop list is given the district code through setCityName.
		shopFragment.setCityName(d.getDistrictCode());
		districtText.setText(d.getDistrictName());
		shopText.setSelected(true);
		// Relies on showDistricts having run first, so districtFragment is not null.
		ft.hide(districtFragment).commitAllowingStateLoss();
		step = 3;
	}

	public void finishWithShop(CommunityShop shop) {
		Intent data = new Intent();
		data.putExtra("communityShop", shop);
		setResult(RESULT_OK, data);
		finish();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful map result is handled; it passes the shop straight back to the caller,
		// skipping the list steps.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			finishWithShop((CommunityShop) data.getSerializableExtra("communityShop"));
		}
	}

	@Override
	public void onBackPressed() {
		switch (step) {
			case 1:
				// At the first step, back leaves the picker with the default behaviour, and no
				// result is set.
				super.onBackPressed();
				break;
			case 2:
				showCities();
				break;
			case 3:
				showDistrictsAgain();
				break;
		}
	}

	private void showCities() {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		cityText.setText("选择城市");
		districtText.setSelected(false);
		// Assumes step 2 or 3 has been reached, so districtFragment exists.
		ft.hide(districtFragment).show(cityFragment).commitAllowingStateLoss();
		step = 1;
	}

	private void showDistrictsAgain() {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		districtText.setText("选择区");
		shopText.setSelected(false);
		// Assumes step 3 has been reached, so shopFragment exists.
		ft.hide(shopFragment).show(districtFragment).commitAllowingStateLoss();
		step = 2;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_choose_by_map: {
				Intent intent = new Intent(this, SelectShopByMapActivity.class);
				// A shop chosen on the map comes back through onActivityResult.
				startActivityForResult(intent, 0);
			}
			break;
			case R.id.tv_city: {
				// From step 3, tapping the city label goes back twice. showDistrictsAgain hides
				// the shops and sets step 2, then showCities hides the districts and sets step 1.
				// Both labels end up reset.
				if (step == 2) {
					showCities();
				} else if (step == 3) {
					showDistrictsAgain();
					showCities();
				}
			}
			break;
			case R.id.tv_district: {
				// The district label acts only at step 3; at steps 1 and 2 a tap does nothing.
				if (step == 3) {
					showDistrictsAgain();
				}
			}
			break;
		}
	}
}
