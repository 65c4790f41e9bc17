/*
 * Lets the user choose a community shop. One of three static start methods launches it, each
 * putting a mode into the intent. It shows the current shop, loaded by the id stored in
 * UserManager, and nearby shops loaded from coordinates. It can also open list and map pickers,
 * whose results return through onActivityResult. A picked shop reaches onShopSelected, which acts
 * by mode: a confirm dialog in select mode, a server bind to the passed user in complete-info
 * mode, and in switch mode either a confirm dialog for a logged-in user or a local change followed
 * by finish. Server responses arrive through callback classes that are handed this activity.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.location.LocationHelper;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.personal.EmptyHolder;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.List;

public class SelectShopActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The three mode values are compared by content with the extra read in onCreate; any other
	 * value makes onShopSelected do nothing.
	 */
	private final static String MODE_SELECT = "MODE_SELECT";
	private final static String MODE_COMPLETE_PERSONALINFO = "MODE_COMPLETE_PERSONALINFO";
	private final static String MODE_SWITCH_SHOP = "MODE_SWITCH_SHOP";

	LinearLayout currentShopLayout;
	LinearLayout currentShopLayoutWithTitle;
	private LinearLayout nearbyShopLayout;
	LinearLayout nearbyShopLayoutWithTitle;

	private TextView selectByListView;
	private TextView selectByMapView;
	/**
	 * Filled only in complete-info mode, from the intent; bindShopToUser sends it as the user id.
	 */
	private String userId;
	String mode;
	LayoutInflater layoutInflater;
	/**
	 * updateUserShop sends nothing while this is null.
	 */
	CommunityShop currentShop;

	public static void start(Context context) {
		Intent intent = new Intent(context, SelectShopActivity.class);
		intent.putExtra("SelectShopActivity.mode", MODE_SELECT);
		context.startActivity(intent);
	}

	public static void startCompletePersonalInfo(Context context, String user) {
		Intent intent = new Intent(context, SelectShopActivity.class);
		intent.putExtra("SelectShopActivity.mode", MODE_COMPLETE_PERSONALINFO);
		intent.putExtra("userId", user);
		context.startActivity(intent);
	}

	public static void startSwitchShop(Context context) {
		Intent intent = new Intent(context, SelectShopActivity.class);
		intent.putExtra("SelectShopActivity.mode", MODE_SWITCH_SHOP);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_shop);
		setTitleRes(R.string.store_top_title);
		// Starting the activity without one of the start methods leaves mode null, and onCreate
		// then throws.
		mode = getIntent().getStringExtra("SelectShopActivity.mode");
		if (mode == null) {
			throw new IllegalArgumentException("未传入Mode");
		}
		if (TextUtils.equals(mode, MODE_COMPLETE_PERSONALINFO)) {
			userId = getIntent().getStringExtra("userId");
		}
		currentShopLayout = (LinearLayout) findViewById(R.id.current_shop_layout);
		nearbyShopLayout = (LinearLayout) findViewById(R.id.nearby_shop_layout);
		currentShopLayoutWithTitle = (LinearLayout) findViewById(R.id.current_shop_layout_with_title);
		nearbyShopLayoutWithTitle = (LinearLayout) findViewById(R.id.nearby_shop_layout_with_title);

		selectByListView = (TextView) findViewById(R.id.tv_select_shop_by_list);
		selectByMapView = (TextView) findViewById(R.id.tv_select_shop_by_map);
		selectByListView.setOnClickListener(this);
		selectByMapView.setOnClickListener(this);
		layoutInflater = LayoutInflater.from(this);
		// Both loads start independently: the current shop by id now, and nearby shops once a
		// location comes back through SelectShopLocationListener.
		refreshCurrentShop();
		requestLocation();
	}

	private void requestLocation() {
		LocationHelper helper = LocationHelper.getInstance();
		helper.requestLocation(new SelectShopLocationListener(this));
	}

	//显示当前门店
	final void refreshCurrentShop() {
		// An empty or null stored shop id hides the whole current-shop section. Otherwise old
		// entries are cleared first, so repeated refreshes do not stack copies.
		if (!TextUtils.isEmpty(UserManager.getShopId())) {
			currentShopLayout.removeAllViews();
			loadCurrentShop(UserManager.getShopId());
		} else {
			currentShopLayoutWithTitle.setVisibility(View.GONE);
		}
	}
	//加载当前门店  请求连接
	private void loadCurrentShop(String string) {
		RequestManager.forTag(this).newGsonRequest(ApiRequests.getCommunityShopInfo(string), new ShopInfoLoadCallback(this, this));
	}
	//显示附近门店
	void renderNearbyShops(List<CommunityShop> shops) {
		// shops must be non-null; an empty list hides the nearby section instead of showing an
		// empty title.
		if (shops.isEmpty()) {
			nearbyShopLayoutWithTitle.setVisibility(View.GONE);
		} else {
			// Clearing first makes each call replace the previous list rather than append to it.
			nearbyShopLayout.removeAllViews();
			for (CommunityShop shop : shops) {
				View shopItem = layoutInflater.inflate(R.layout.item_shop, null);
				TextView id = (TextView) shopItem.findViewById(R.id.tv_item_shop_id);
				TextView name = (TextView) shopItem.findViewById(R.id.tv_item_shop_name);
				TextView address = (TextView) shopItem.findViewById(R.id.tv_item_shop_address);
				Button select = (Button) shopItem.findViewById(R.id.btn_item_shop_select);
				id.setText(shop.getCommunityShopId());
				name.setText(shop.getCommunityShopName());
				address.setText(shop.getCommunityShopAddress());
				// Each button gets its own listener, which keeps that loop's shop.
				select.setOnClickListener(createShopItemClickListener(shop));
				nearbyShopLayout.addView(shopItem);
				// The divider is attached straight to the layout after every item, the last
				// included. Three shops give six children: item, divider, item, divider, item,
				// divider.
				layoutInflater.inflate(R.layout.horizontal_divider_content, nearbyShopLayout, true);
			}
			nearbyShopLayoutWithTitle.setVisibility(View.VISIBLE);
		}
	}
	//附近门店  请求连接
	void loadShopsAtLocation(String lat, String lng) {
		RequestManager.forTag(this).newGsonRequest(ApiRequests.searchShopByCoordinate(lat, lng), new NearbyShopCallback(this,this));
	}

	View.OnClickListener createShopItemClickListener(final CommunityShop shop) {
		return new ShopItemClickListener(this,shop);
	}

	void onShopSelected(final CommunityShop shop) {

		if (MODE_SELECT.equals(mode)) {
			// A null shop is ignored here and in switch mode, so no dialog appears.
			if (shop != null) {
				DialogFactory.showConfirm(this, "", "确定选择门店:" + shop.getCommunityShopName() + "吗？", "确定", new ShopConfirmDialogListener(this,shop), "取消", null);
			}
		} else if (MODE_COMPLETE_PERSONALINFO.equals(mode)) {
			bindShopToUser(shop);
		} else if (MODE_SWITCH_SHOP.equals(mode)) {
			if (shop != null) {
				if (UserManager.isLoggedIn()) {
					DialogFactory.showConfirm(this, "", "确定要更换门店到" + shop.getCommunityShopName() + "吗？", "确定", new ShopSwitchConfirmListener(this,shop), "取消", null);
				} else {
					// When no one is logged in, nothing is sent to the server. The id is stored
					// locally, an EmptyHolder event is posted on the EventManager, and the screen
					// closes.
					UserManager.setShopId(shop.getCommunityShopId());
					ToastUtil.showToast(this, "恭喜您！成功更换门店到" + shop.getCommunityShopName());
					EventManager.getInstance().post(new EmptyHolder());
					finish();
				}
			}
		}
	}

	/**
	 * Falls back to an empty id when no user is logged in; the NoUserException is only printed.
	 */
	private String getUserIdSafe() {
		String userId = "";
		try {
			userId = UserManager.requireUser().getId();
		} catch (NoUserException e) {
			e.printStackTrace();
		}
		return userId;
	}

	/**
	 * Despite its name, this queries the cart product count. It uses the cart key from
	 * MallNavigator, or the user id when that key is empty. userId stays null if no user is logged
	 * in, so the key can be null too.
	 */
	void loadNearbyShopsForUser() {
		String userId = null;
		try {
			userId = UserManager.requireUser().getId();
		} catch (NoUserException e) {
			e.printStackTrace();
		}
		String key = MallNavigator.getCartKey(this);
		if (TextUtils.isEmpty(key)) {
			key = userId;
		}
		RequestManager.forTag(this).newGsonRequest(TradeRequests.queryCartProductNum(userId, key), new CartCheckCallback(this));
	}

	/**
	 * Uses the same key fallback as above and sends a clean-by-cart-key request;
	 * SelectShopCallback handles the reply.
	 */
	final void loadCommunityShops() {
		String userId = null;
		try {
			userId = UserManager.requireUser().getId();
		} catch (NoUserException e) {
			e.printStackTrace();
		}
		String key = MallNavigator.getCartKey(this);
		if (TextUtils.isEmpty(key)) {
			key = userId;
		}
		RequestManager.forTag(this).newGsonRequest(ApiRequests.cleanByCartKey(userId, key), new SelectShopCallback(this,this));
	}

	final void updateUserShop() {
		if (currentShop != null) {
			RequestManager.forTag(this).newGsonRequest(ApiRequests.updateShopId(getUserIdSafe(), currentShop.getCommunityShopId()), new ChangeShopCallback(this,this));
		}
	}

	private void bindShopToUser(final CommunityShop shop) {
		// Uses the userId from the intent, which is set only in complete-info mode.
		RequestManager.forTag(this).newGsonRequest(ApiRequests.updateShopId(userId, shop.getCommunityShopId()), new BindShopCallback(this, this,shop));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_select_shop_by_list: {
				Intent intent = new Intent(this, SelectShopByListActivity.class);
				// The list picker uses request code 1 and the map picker 0; onActivityResult
				// treats both the same.
				startActivityForResult(intent, 1);
			}
			break;
			case R.id.tv_select_shop_by_map:
				Intent intent = new Intent(this, SelectShopByMapActivity.class);
				startActivityForResult(intent, 0);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 0:
			case 1: {
				// Only a RESULT_OK result is handled, and its data is then expected to carry the
				// shop. A cancelled picker leaves this screen unchanged.
				if (resultCode == RESULT_OK) {
					CommunityShop shop = (CommunityShop) data.getSerializableExtra("communityShop");
					onShopSelected(shop);
				}
			}
			break;
		}
	}
}
