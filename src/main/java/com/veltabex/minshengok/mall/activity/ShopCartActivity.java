/*
 * Shows the signed-in user's cart as grouped items and keeps checkout totals in step with each
 * item's checked flag. onResume resolves the user, then loadCartList requests the cart under the
 * stored cart key, or under the user id when no key is stored. Callbacks in this package reach the
 * private methods through the static access methods. Changing checks runs collectChecked, which
 * gathers the checked items into parallel lists and asks the server for a live price that
 * refreshTotal displays. Edit mode swaps the checkout bar for a delete bar, and deletion and
 * checkout each act on the checked items in the adapter.
 */
package com.veltabex.minshengok.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.FormatUtil;
import com.veltabex.framework.util.ListUtil;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.accounts.AccountNavigator;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.adapter.ShopCartListAdapter;
import com.veltabex.minshengok.mall.adapter.ShopCartSingleListAdapter;
import com.veltabex.minshengok.mall.bean.ShopCartList;
import com.veltabex.minshengok.request.MallApiRequests;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseActivity {

    @Bind(R.id.edit)
    TextView btn_edit;

    @Bind(R.id.btn_buy)
    Button btnBuy;

    @Bind(R.id.money_num)
    TextView moneyNum;
    @Bind(R.id.old_money_num)
    TextView oldmoneyNum;
    @Bind(R.id.buy_cb)
    CheckBox buy_cb;

    @Bind(R.id.delete_cb)
    CheckBox delete_cb;

    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.top_bottom_buy)
    RelativeLayout bottomBuyRl;
    @Bind(R.id.top_bottom_delete)
    RelativeLayout bottomDeleteRl;
    @Bind(R.id.bottom_rl)
    RelativeLayout bottomRL;

    @Bind(R.id.shopcart_null)
    RelativeLayout shopcartNull;
    @Bind(R.id.shopcart_null_ll)
    LinearLayout shopcartNullLL;

    /**
     * Looked up by id in initViews on every resume rather than bound by the view binder.
     */
    ListView listView;
    /**
     * Filled from the current user in onResume; it is also the fallback cart key when none is
     * stored.
     */
    public String userId = "";  //用户ID
    /**
     * Parallel lists rebuilt by collectChecked and openAccount; index k in each list describes the
     * same checked item, in group-then-item order.
     */
    List<String> productNos, quantities, activityNos, communityShopIds,
            communitySaleIds;

    List<ShopCartList.ProductsEntity> products = new ArrayList<>();
    /**
     * Replaced with an empty list on each load and scanned by hasSupplier.
     */
    List<List<ShopCartList.ProductsEntity>> productGroups = new ArrayList<>();
    /**
     * initViews sets this to true on every resume, so the first toggleEditMode call after that
     * switches to checkout mode.
     */
    boolean isEditMode;   //是否为编辑模式

    /**
     * Grouped cart items; the check, total, delete and checkout methods below all read item state
     * through its groups.
     */
    ShopCartListAdapter adapter;

    // Entry points for the request callbacks of this package
    static void accessRefreshTotal(ShopCartActivity activity, double totalPrice, double discountedPrice, int totalNum) {
        // The separate callback classes can't call the private methods behind these accessors, so
        // each accessor just forwards to its instance method.
        activity.refreshTotal(totalPrice, discountedPrice, totalNum);
    }

    static void accessShowCartList(ShopCartActivity activity, ShopCartList cartList) {
        activity.showCartList(cartList);
    }

    static void accessSetEmptyState(ShopCartActivity activity, boolean isEmpty) {
        activity.setEmptyState(isEmpty);
    }

    static boolean accessHasSupplier(ShopCartActivity activity, String supplierId) {
        return activity.hasSupplier(supplierId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcart);
        // Binding here runs ShopCartActivity$$ViewBinder, which fills the bound fields and
        // installs click listeners before any request can touch them.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so returning to the screen reloads the cart; with no signed-in
            // user the screen closes instead.
            userId = UserManager.requireUser().getId();
            initViews();
        } catch (NoUserException e) {
            e.printStackTrace();
            finish();
        }

    }


    private void initViews() {
        isEditMode=true;
        listView = (ListView) findViewById(R.id.shopcart_lv);

        loadCartList();
    }

    /**
     * 从购物车移除单个商品
     * @param productNo
     * @param groupPosition
     * @param childPosition
     */
    public void removeFromCart(String productNo,int groupPosition,int childPosition) {

        // The stored cart key wins; a null or empty key falls back to the user id, the same rule
        // loadCartList and deleteShopCart use.
        String cartKey = MallNavigator.getCartKey(this);
        if (TextUtils.isEmpty(cartKey)) {
            cartKey = userId;
        }
        // AddCartCallback gets the positions so that on success it removes exactly that row from
        // the adapter and recomputes totals.
        RequestManager.forTag(this).execute(TradeRequests.cleanCart(userId, productNo, cartKey), new AddCartCallback(this,this,groupPosition,childPosition));
    }


    /**
     * 修改购物车价格
     *
     * @param productNos
     * @param quantities
     * @param communityShopIds
     * @param communitySaleIds
     * @param activityNos
     * @param totalNum
     */
    public void updateCart(String productNos, String quantities, String communityShopIds, String communitySaleIds, String activityNos, int totalNum) {
        // With nothing checked there is nothing to price, so totals are zeroed locally without a
        // request; otherwise the joined lists go to the server and totalNum is passed on to
        // ProductPriceCallback.
        if (totalNum == 0) {
            refreshTotal(0.0, 0.0, totalNum);
        } else {
            RequestManager.forTag(this).execute(TradeRequests.calculateRealtimePrice(productNos, quantities, communityShopIds, communitySaleIds, activityNos), new ProductPriceCallback(this,this,totalNum));
        }
    }

    public void collectChecked() {
        // The lists are replaced rather than cleared, so a holder of the previous lists keeps
        // their old contents.
        productNos = new ArrayList<>();
        quantities = new ArrayList<>();
        activityNos = new ArrayList<>();
        communityShopIds = new ArrayList<>();
        communitySaleIds = new ArrayList<>();
        // With no groups, no price update is sent and the displayed totals keep their last values.
        if (adapter.getGroups() != null && adapter.getGroups().size() > 0) {
            int totalNum = 0;
            // Example: groups [[A checked num 2], [B unchecked num 1, C checked num 3]] give
            // productNos [A, C], quantities [2, 3] and totalNum 5.
            for (int i = 0; i < adapter.getGroups().size(); i++) {
                for (int j = 0; j < adapter.getGroups().get(i).size(); j++) {
                    ShopCartList.ProductsEntity products = adapter.getGroup(i).get(j);
                    if (products.getIsChecked()) {
                        totalNum += products.getNum();
                        productNos.add(adapter.getGroup(i).get(j).getProductNo());
                        quantities.add(adapter.getGroup(i).get(j).getNum() + "");
                        activityNos.add(adapter.getGroup(i).get(j).getActivityNo());
                        communityShopIds.add(adapter.getGroup(i).get(j).getCommunityShopId());
                        communitySaleIds.add(adapter.getGroup(i).get(j).getCommunitySaleId());
                    }
                }
            }
            // Each list becomes one string so the price request covers all checked items at once;
            // positions still line up across the five strings.
            updateCart(ListUtil.join(productNos), ListUtil.join(quantities), ListUtil.join(communityShopIds), ListUtil.join(communitySaleIds), ListUtil.join(activityNos), totalNum);
        }
    }


    public void updateSingleProduct(final ShopCartSingleListAdapter singleListAdapter,
                                    final int position, final String productNo, final String activityNo,
                                    final String communityShopId, final String communitySaleId,
                                    final int num) {
        // Asks whether num units of the SKU can be bought; RepertoryNumCallback gets the row's
        // adapter and position so it can act on that row when the reply comes.
        RequestManager.forTag(this).execute(MallApiRequests.isSkuCanBuy(communitySaleId, communityShopId, num + ""),
                new RepertoryNumCallback(this,this,productNo, activityNo, communityShopId, communitySaleId, num, singleListAdapter, position));

    }


    private void refreshTotal(double totalPrice, double discountedPrice, int totalNum) {
        // Once no groups remain the totals show zero, and the checkout button keeps its last text.
        if (adapter.getGroups().size() > 0) {
            btnBuy.setText("去结算(" + totalNum + ")");
            // The doubles are turned into strings with Java's default formatting and parsed back
            // in showPrices, so both must be finite numbers.
            showPrices(totalPrice + "", discountedPrice + "");

        }else{
            showPrices("0","0");
        }
    }

    /**
     * 购物车列表
     */
    final void loadCartList() {
        // hasSupplier returns false until something fills this fresh list again.
        productGroups = new ArrayList<>();
        String cartKey = MallNavigator.getCartKey(this);
        if (TextUtils.isEmpty(cartKey)) {
            cartKey = userId;
        }
        // The reply goes to ShopCartListCallback, which reaches showCartList through
        // accessShowCartList.
        RequestManager.forTag(this).execute(TradeRequests.getCart(userId, cartKey), new ShopCartListCallback(this,this));
    }

    /**
     * 判断是否含有厂商
     *
     * @param supplierId
     * @return
     */
    private boolean hasSupplier(String supplierId) {
        // Checks every item even after a match; the result is false for an empty productGroups,
        // and supplierId must be non-null because equals is called on it.
        boolean cishu = false;
        for (int i = 0; i < productGroups.size(); i++) {
            for (int j = 0; j < productGroups.get(i).size(); j++) {
                if (supplierId.equals(productGroups.get(i).get(j).getSupplierId())) {
                    cishu = true;
                }
            }
        }
        return cishu;
    }

    /**
     * 显示购物车列表
     *
     * @param cartList
     */
    private void showCartList(ShopCartList cartList) {
        // The checkout box is ticked and the button count sums every product's quantity whatever
        // its checked flag; e.g. quantities 2 and 3 show 去结算(5).
        if (cartList.getProducts().size() > 0) {
            setEmptyState(false);
            buy_cb.setChecked(true);
            int totalNum = 0;
            for (int i = 0; i < cartList.getProducts().size(); i++) {
                totalNum += cartList.getProducts().get(i).getNum();
            }
            btnBuy.setText("去结算(" + totalNum + ")");
            // moneyNum shows the total minus price and oldmoneyNum shows ￥ plus total price minus
            // it; e.g. 100 and 80 put 80 and ￥20 through formatTwoDecimals.
            moneyNum.setText(FormatUtil.formatTwoDecimals(cartList.getTotalMinusPrice()));
            oldmoneyNum.setText("￥" + FormatUtil.formatTwoDecimals(cartList.getTotolPrice() - cartList.getTotalMinusPrice()));
        } else {
            setEmptyState(true);
        }
    }

    @OnClick(R.id.shopcart_null_ll)
    public void gotoSingleProduct(){
        HomeNavigator.startHome(this);
    }

    private void setEmptyState(boolean isEmpty) {
        // Shows either the empty-cart panel or the edit button with the bottom bar, never both.
        if (!isEmpty) {
            shopcartNull.setVisibility(View.GONE);
            btn_edit.setVisibility(View.VISIBLE);
            bottomRL.setVisibility(View.VISIBLE);
        } else {
            shopcartNull.setVisibility(View.VISIBLE);
            btn_edit.setVisibility(View.GONE);
            bottomRL.setVisibility(View.GONE);
        }
    }


    /**
     * 更改结算CheckBox
     */
    public void updateBuyCheckBox() {
        // isAllChecked stays true when there are no items, so the group count is also tested;
        // without it an empty cart would tick the box.
        boolean isAllChecked = true;
        for (int i = 0; i < adapter.getGroups().size(); i++) {
            for (int j = 0; j < adapter.getGroups().get(i).size(); j++) {
                ShopCartList.ProductsEntity products = adapter.getGroup(i).get(j);
                if (!products.getIsChecked()) {
                    isAllChecked = false;
                }
            }
        }
        if (isAllChecked && adapter.getGroups().size() > 0) {
            buy_cb.setChecked(true);
        } else {
            buy_cb.setChecked(false);
        }

        // Totals are recomputed here because the check that led to this call also changed what is
        // being bought.
        collectChecked();
        adapter.notifyDataSetChanged();
    }


    /**
     * 更改删除CheckBox
     */
    public void updateDeleteCheckBox() {
        // Same all-checked test as updateBuyCheckBox, but no price request follows, because the
        // delete bar shows no totals.
        boolean isAllChecked = true;
        for (int i = 0; i < adapter.getGroups().size(); i++) {
            for (int j = 0; j < adapter.getGroups().get(i).size(); j++) {
                ShopCartList.ProductsEntity products = adapter.getGroup(i).get(j);
                if (!products.getIsChecked()) {
                    isAllChecked = false;
                }
            }
        }
        if (isAllChecked && adapter.getGroups().size() > 0) {
            delete_cb.setChecked(true);
        } else {
            delete_cb.setChecked(false);
        }
        adapter.notifyDataSetChanged();

    }

    private void showPrices(String oldPrice, String newPrice) {
        // oldPrice is the full price and the second figure is the saving; e.g. "120.0" and "100.0"
        // show 100 and ￥20. Both strings must parse as doubles or parseDouble throws.
        moneyNum.setText(FormatUtil.formatTwoDecimals(newPrice));
        oldmoneyNum.setText("￥" + FormatUtil.formatTwoDecimals(Double.parseDouble(oldPrice) - Double.parseDouble(newPrice)));
    }


    @OnClick(R.id.edit)
    public void showDelete() {
        toggleEditMode();
    }

    public void toggleEditMode() {
        // Entering edit mode shows delete toggles and unchecks every item, so nothing starts
        // marked for deletion; leaving it checks every item, so checkout starts with the whole
        // cart.
        if (isEditMode) {
            btn_edit.setText("编辑");
            isEditMode = false;
            bottomBuyRl.setVisibility(View.VISIBLE);
            bottomDeleteRl.setVisibility(View.GONE);
        } else {
            btn_edit.setText("完成");
            isEditMode = true;
            bottomBuyRl.setVisibility(View.GONE);
            bottomDeleteRl.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < adapter.getGroups().size(); i++) {
            for (int j = 0; j < adapter.getGroups().get(i).size(); j++) {
                ShopCartList.ProductsEntity products = adapter.getGroup(i).get(j);
                if (isEditMode) {
                    products.setIsShowDelete(true);
                    products.setIsChecked(false);
                } else {
                    products.setIsShowDelete(false);
                    products.setIsChecked(true);
                }
            }
        }

        // Only leaving edit mode runs updateBuyCheckBox, which ticks the checkout box when items
        // exist and requests totals for the fully checked cart.
        if (isEditMode) {
            delete_cb.setChecked(false);
        } else {
            updateBuyCheckBox();
        }

        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.delete_cb)
    public void selAllDeleteShopCart() {
        // The box has already toggled by the time the click is handled, so its new state is what
        // gets copied to every item.
        boolean isChecked = delete_cb.isChecked();
        if (adapter.getGroups().size() > 0) {
            for (int i = 0; i < adapter.getGroups().size(); i++) {
                for (int j = 0; j < adapter.getGroups().get(i).size(); j++) {
                    adapter.getGroup(i).get(j).setIsChecked(isChecked);
                }
            }
        }
        // Unlike selAllShopCart, no totals are recomputed here.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.buy_cb)
    public void selAllShopCart() {
        boolean isChecked = buy_cb.isChecked();
        if (adapter.getGroups().size() > 0) {
            for (int i = 0; i < adapter.getGroups().size(); i++) {
                for (int j = 0; j < adapter.getGroups().get(i).size(); j++) {

                    adapter.getGroup(i).get(j).setIsChecked(isChecked);
                }
            }
        }
        // Requests a price for the new selection; unchecking everything leads to zero totals and a
        // count of 0 without a request.
        collectChecked();

        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_delete)
    public void deleteShopCart() {
        boolean have = false;
        // Checked product numbers from all groups are gathered and joined with commas into a
        // single delete request.
        List<String> listProduct = new ArrayList<>();
        for (int i = 0; i < adapter.getGroups().size(); i++) {
            for (int j = 0; j < adapter.getGroups().get(i).size(); j++) {
                if (adapter.getGroup(i).get(j).getIsChecked()) {
                    have = true;
                    listProduct.add(adapter.getGroup(i).get(j).getProductNo());
                }
            }
        }
        if (have) {
            String productNo = ListUtil.join(listProduct, ",");
            String cartKey = MallNavigator.getCartKey(this);
            if (TextUtils.isEmpty(cartKey)) {
                cartKey = userId;
            }
            deleteCartItems(userId, productNo, cartKey);
        } else {
            // With nothing checked no request is made; only this toast is shown.
            ToastUtil.showToast(this, "请选择要删除的商品");
        }
    }

    public void deleteCartItems(String userId, String productNo, String cart_key) {
        // ShopCartAddCallback handles a bulk delete, whereas removeFromCart uses AddCartCallback
        // with positions for a single row.
        RequestManager.forTag(this).execute(TradeRequests.cleanCart(userId, productNo, cart_key), new ShopCartAddCallback(this,this));
    }

    @OnClick(R.id.btn_buy)
    public void openAccount() {
        // Rebuilds the same parallel lists as collectChecked, but with no quantity total, and
        // hands them to the account flow; with no checked item it shows a toast instead.
        boolean cishu = false;
        productNos = new ArrayList<>();
        quantities = new ArrayList<>();
        activityNos = new ArrayList<>();
        communityShopIds = new ArrayList<>();
        communitySaleIds = new ArrayList<>();
        if (adapter.getGroups() != null) {
            for (int i = 0; i < adapter.getGroups().size(); i++) {
                for (int j = 0; j < adapter.getGroups().get(i).size(); j++) {
                    if (adapter.getGroup(i).get(j).getIsChecked()) {
                        cishu = true;
                        productNos.add(adapter.getGroup(i).get(j).getProductNo());
                        quantities.add(adapter.getGroup(i).get(j).getNum() + "");
                        activityNos.add(adapter.getGroup(i).get(j).getActivityNo());
                        communityShopIds.add(adapter.getGroup(i).get(j).getCommunityShopId());
                        communitySaleIds.add(adapter.getGroup(i).get(j).getCommunitySaleId());
                    }
                }
            }
        }
        if (cishu) {
            AccountNavigator.launchWithLists(this, productNos, quantities, activityNos, communityShopIds, communitySaleIds, "1");
        } else {
            ToastUtil.showToast(this, "请选择结算的商品");
        }

    }
}
