/*
 * Screen for changing the user's community shop. It shows the current community and shop names and
 * lets the user pick a shop on a map or from a list, each opened for a result. The returned shop's
 * id is sent with the user id to the API, and ShopSwitchCallback, given this activity, handles the
 * reply. logout closes every activity, empties the shop cache and restarts MainActivity.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.soltafen.community.sale.MainActivity;
import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.api.ApiClient;
import cn.soltafen.community.sale.api.ApiRequestBuilder;
import cn.soltafen.community.sale.bean.CommunityShop;
import cn.soltafen.community.sale.view.AlphaButton;

public class SwitchShopActivity extends BaseActivity implements View.OnClickListener {
	private TextView communityText;
	private TextView shopText;
	private AlphaButton mapButton;
	private AlphaButton confirmShopButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_switch_shop);
		mapButton = (AlphaButton) findViewById(R.id.map_select_button);
		mapButton.setOnClickListener(this);
		shopText = (TextView) findViewById(R.id.shop_text);
		shopText.setOnClickListener(this);
		communityText = (TextView) findViewById(R.id.community_text);
		communityText.setText(SaleApplication.getInstance().getCommunityName());
		shopText.setText(SaleApplication.getInstance().getShopName());
		confirmShopButton = (AlphaButton) findViewById(R.id.list_select_button);
		confirmShopButton.setOnClickListener(this);
	}

	private void switchShop(String communityShopId) {
		ApiClient.request(
				ApiRequestBuilder.build(ApiRequestBuilder.switchShopParams(SaleApplication.getInstance()
						.getUserId(), communityShopId)), new ShopSwitchCallback(this,
						this));
	}

	final void logout() {
		BaseActivity.finishAllActivities();
		SaleApplication.getInstance().setShopCache("");
		Intent intent = new Intent(this, MainActivity.class);
		// NEW_TASK with CLEAR_TOP starts MainActivity in a task and removes any activities above
		// an existing instance of it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.map_select_button:
				Intent mapIntent = new Intent(this,
						SelectShopByMapActivity.class);
				// Request code 0 marks the map picker and 1 marks the list picker;
				// onActivityResult treats both the same way.
				startActivityForResult(mapIntent, 0);
				break;
			case R.id.list_select_button:
				Intent listIntent = new Intent(this,
						SelectShopByListActivity.class);
				startActivityForResult(listIntent, 1);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CommunityShop shop;
		switch (requestCode) {
			case 0:
				// Only RESULT_OK is handled, so a cancelled picker changes nothing; with RESULT_OK
				// the data must carry a CommunityShop under "shop", or the id lookup fails.
				if (resultCode == Activity.RESULT_OK) {
					shop = (CommunityShop) data.getSerializableExtra("shop");
					switchShop(shop.getCommunityShopId());
				}
				break;
			case 1:
				if (resultCode == Activity.RESULT_OK) {
					shop = (CommunityShop) data.getSerializableExtra("shop");
					switchShop(shop.getCommunityShopId());
				}
				break;
		}
	}
}
