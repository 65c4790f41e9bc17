/*
 * Lets the user pick a community shop in one of three modes, read from the KEY_MODE extra: return
 * the chosen shop to the caller, bind it to a user id passed in, or switch the app's current shop.
 * onCreate reads the mode, shows the shop held by SaleApplication, and asks ShopManager for a
 * list. The list and map buttons open SelectShopByListActivity and SelectShopByMapActivity, whose
 * "shop" results come back through onActivityResult. A row button and a sub-activity result both
 * end in onShopSelected, which branches on mode. Network replies go to callback objects that are
 * each given this activity.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;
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
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.CommunityShop;
import cn.soltafen.community.sale.bean.ConfirmCommunityShopSwitchContent;
import cn.soltafen.community.sale.manager.ShopManager;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.ToastUtil;

import java.util.List;

public class SelectShopActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onCreate throws when this extra is absent, so every launch must set it; the three static
     * start methods each do.
     */
    public static final String KEY_MODE = "SelectShopActivity.mode";
    private static final String MODE_SELECT = "MODE_SELECT";
    private static final String MODE_SWITCH_SHOP = "MODE_SWITCH_SHOP";
    private static final String MODE_COMPLETE_PERSONALINFO = "MODE_COMPLETE_PERSONALINFO";

    /**
     * Both request codes are handled alike in onActivityResult; SelectShopByMapActivity also
     * reuses REQUEST_LIST when it opens the list screen itself.
     */
    static final int REQUEST_MAP = 0;
    static final int REQUEST_LIST = 1;
    private LayoutInflater inflater;

    private String mode;
    private String userId;
    private LinearLayout currentShopContainer;
    private LinearLayout shopListContainer;
    private LinearLayout currentShopSection;
    LinearLayout shopListSection;
    private TextView listSwitchButton;
    private TextView mapSwitchButton;

    /**
     * submitShopSwitch uses this field and sends no request while it is null; it is
     * package-visible and not assigned within this class.
     */
    CommunityShop currentShop;

    /**
     * The caller gets the chosen shop back as the serializable "shop" extra with RESULT_OK.
     */
    public static void startSelect(Activity from, int requestCode) {
        Intent intent = new Intent(from, SelectShopActivity.class);
        intent.putExtra(KEY_MODE, MODE_SELECT);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * The userId extra is read in onCreate only in this mode, and bindShopToUser later sends it
     * with the shop id.
     */
    public static void startCompletePersonalInfo(Activity from, String userId, int requestCode) {
        Intent intent = new Intent(from, SelectShopActivity.class);
        intent.putExtra(KEY_MODE, MODE_COMPLETE_PERSONALINFO);
        intent.putExtra("userId", userId);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * This is a plain start rather than a for-result start, so no result goes back; a pick changes
     * the app-wide shop instead.
     */
    public static void startSwitchShop(Context from) {
        Intent intent = new Intent(from, SelectShopActivity.class);
        intent.putExtra(KEY_MODE, MODE_SWITCH_SHOP);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_result);
        mode = getIntent().getStringExtra(KEY_MODE);
        if (mode == null) {
            throw new IllegalArgumentException("未传入Mode");
        }
        // userId stays null in the other two modes, which never read it.
        if (TextUtils.equals(mode, MODE_COMPLETE_PERSONALINFO)) {
            userId = getIntent().getStringExtra("userId");
        }
        currentShopContainer = (LinearLayout) findViewById(R.id.containerCurrentShop);
        shopListContainer = (LinearLayout) findViewById(R.id.containerShops);
        currentShopSection = (LinearLayout) findViewById(R.id.panelCurrentShopSection);
        shopListSection = (LinearLayout) findViewById(R.id.panelShopSection);
        listSwitchButton = (TextView) findViewById(R.id.shopListSwitchButton);
        mapSwitchButton = (TextView) findViewById(R.id.shopMapSwitchButton);

        listSwitchButton.setOnClickListener(this);
        mapSwitchButton.setOnClickListener(this);
        inflater = LayoutInflater.from(this);
        // The current-shop section is set up first, so its visibility is already decided while the
        // list request is pending.
        showCurrentShop();
        loadShops();
    }

    private void loadShops() {
        ShopManager.getInstance().loadShops(new ShopListCallback(this));
    }

    private void showCurrentShop() {
        // The section is hidden when there is no current shop or its id is empty; the code below
        // can then assume a non-null shop with an id.
        if (SaleApplication.getInstance().getCommunityShop2() == null ||
                TextUtils.isEmpty(SaleApplication.getInstance().getCommunityShop2().getCommunityShopId())) {
            currentShopSection.setVisibility(View.GONE);
            return;
        }
        // Clearing first means a repeated call replaces the row instead of adding a second one.
        currentShopContainer.removeAllViews();
        View itemView = inflater.inflate(R.layout.item_shop, null);
        TextView id = (TextView) itemView.findViewById(R.id.textShopId);
        TextView name = (TextView) itemView.findViewById(R.id.textShopName);
        TextView address = (TextView) itemView.findViewById(R.id.textShopAddress);
        Button button = (Button) itemView.findViewById(R.id.buttonSelectShop);
        // The select button is shown only in the two picking modes; in switch mode the
        // current-shop row is display-only.
        if (MODE_SELECT.equals(mode) || MODE_COMPLETE_PERSONALINFO.equals(mode)) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(createShopClickListener(SaleApplication.getInstance().getCommunityShop2()));
        } else {
            button.setVisibility(View.GONE);
        }
        id.setText(SaleApplication.getInstance().getCommunityShop2().getCommunityShopId());
        name.setText(SaleApplication.getInstance().getCommunityShop2().getCommunityShopName());
        address.setText(SaleApplication.getInstance().getCommunityShop2().getCommunityShopAddress());
        currentShopContainer.addView(itemView);
        currentShopSection.setVisibility(View.VISIBLE);
    }

    private void showShopList(List<CommunityShop> shops) {
        // This returns before the container is cleared, so rows from an earlier call stay inside
        // the hidden section.
        if (shops.isEmpty()) {
            shopListSection.setVisibility(View.GONE);
            return;
        }
        shopListContainer.removeAllViews();
        for (CommunityShop shop : shops) {
            View itemView = inflater.inflate(R.layout.item_shop, null);
            TextView id = (TextView) itemView.findViewById(R.id.textShopId);
            TextView name = (TextView) itemView.findViewById(R.id.textShopName);
            TextView address = (TextView) itemView.findViewById(R.id.textShopAddress);
            Button button = (Button) itemView.findViewById(R.id.buttonSelectShop);
            id.setText(shop.getCommunityShopId());
            name.setText(shop.getCommunityShopName());
            address.setText(shop.getCommunityShopAddress());
            button.setOnClickListener(createShopClickListener(shop));
            shopListContainer.addView(itemView);
            // With attachToRoot true, the divider goes straight into the container after each row,
            // including the last one.
            inflater.inflate(R.layout.item_divider, shopListContainer, true);
        }
        shopListSection.setVisibility(View.VISIBLE);
    }

    void loadShopsByLocation(String longitude, String latitude) {
        ApiClient.request(RequestBuilder.build(RequestBuilder.nearbyShops(longitude, latitude)),
                new ShopSearchCallback(this, this, false));
    }

    /**
     * Each row gets its own listener that holds this activity and that row's shop.
     */
    private View.OnClickListener createShopClickListener(final CommunityShop shop) {
        return new ShopClickListener(this, shop);
    }

    /**
     * Select mode returns the shop and finishes. Complete-info mode sends a bind request. Switch
     * mode asks a logged-in user to confirm through SwitchConfirmListener; otherwise it stores the
     * shop locally, shows a toast and goes home.
     */
    final void onShopSelected(CommunityShop shop) {
        if (MODE_SELECT.equals(mode)) {
            Intent intent = new Intent();
            intent.putExtra("shop", shop);
            setResult(RESULT_OK, intent);
            finish();
        } else if (MODE_COMPLETE_PERSONALINFO.equals(mode)) {
            bindShopToUser(shop);
        } else if (MODE_SWITCH_SHOP.equals(mode)) {
            if (SaleApplication.getInstance().isLoggedIn()) {
                ToastUtil.showConfirmDialog(this, "", "确定要更换门店到" + shop.getCommunityShopName() + "吗？",
                        "确定", "取消", new SwitchConfirmListener(this, shop), null);
            } else {
                SaleApplication.getInstance().setCommunityShop2(shop);
                ToastUtil.show(getApplicationContext(), "恭喜您！成功更换门店到" + shop.getCommunityShopName());
                // finish does not stop this method, so HomeActivity is still launched on the home
                // tab afterwards.
                finish();
                HomeActivity.launchWithTab(this, R.id.btn_home);
            }
        }
    }

    void loadShopsForSwitch() {
        ApiClient.request(RequestBuilder.build(RequestBuilder.shopsForSwitch(SaleApplication.getInstance().getUserId())),
                new SwitchShopsCallback(this, this, false));
    }

    /**
     * The two "1" flags are checked in order. needHandleOrder "1" only shows the message and
     * stops. Otherwise needClearShopCart "1" shows a dialog whose ClearCartConfirmListener gets
     * this activity. Any other pair submits at once; for example, "0" and "0" leads straight to
     * submitShopSwitch.
     */
    void handleSwitchConfirm(ConfirmCommunityShopSwitchContent content) {
        if (content.getNeedHandleOrder().equals("1")) {
            ToastUtil.showMessage(this, content.getErrorMsg(), null);
        } else {
            if (content.getNeedClearShopCart().equals("1")) {
                ToastUtil.showDialog(this, "温馨提示", content.getErrorMsg(),
                        new ClearCartConfirmListener(this));
            } else {
                submitShopSwitch();
            }
        }
    }

    final void loadShopsForUser() {
        ApiClient.request(RequestBuilder.build(RequestBuilder.shopsForUser(SaleApplication.getInstance().getUserId())),
                new UserShopsCallback(this, this, false));
    }

    /**
     * This sends the logged-in user's id with currentShop's id, and the reply goes to
     * ShopSwitchCallback.
     */
    final void submitShopSwitch() {
        if (currentShop != null) {
            ApiClient.request(RequestBuilder.build(RequestBuilder.switchShop(
                            SaleApplication.getInstance().getUserId(), currentShop.getCommunityShopId())),
                    new ShopSwitchCallback(this, this, false));
        }
    }

    /**
     * userId comes from the launching intent; the shop is also handed to BindShopCallback with the
     * reply.
     */
    private void bindShopToUser(CommunityShop shop) {
        ApiClient.request(RequestBuilder.build(RequestBuilder.bindShop(userId, shop.getCommunityShopId())),
                new BindShopCallback(this, this, false, shop));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopListSwitchButton:
                startActivityForResult(new Intent(this, SelectShopByListActivity.class), REQUEST_LIST);
                break;
            case R.id.shopMapSwitchButton:
                startActivityForResult(new Intent(this, SelectShopByMapActivity.class), REQUEST_MAP);
                break;
        }
    }

    /**
     * A result that is not RESULT_OK is ignored, so backing out of the map or list leaves this
     * screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_MAP:
            case REQUEST_LIST:
                if (resultCode == RESULT_OK) {
                    CommunityShop shop = (CommunityShop) data.getSerializableExtra("shop");
                    onShopSelected(shop);
                }
                break;
        }
    }
}
