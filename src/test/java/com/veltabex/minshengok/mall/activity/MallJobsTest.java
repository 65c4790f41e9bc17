package com.veltabex.minshengok.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.accounts.AccountActivity;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.index.bean.IndexButtonResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.soltafen.community.sale.R;

public class MallJobsTest extends AppTest {

    /** Home (located at shop 1001) → the function floor's button of that name; returns the screen it opens. */
    static <T extends Activity> T homeButton(String name) {
        return homeButton(startToHome(), name);
    }

    static <T extends Activity> T homeButton(HomeActivity home, String name) {
        setLocation(39.9219, 116.4551, "北京市", "110105");
        waitUntil(() -> home.findViewById(R.id.gridview) != null
                && ((GridView) home.findViewById(R.id.gridview)).getCount() > 0);
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (name.equals(((IndexButtonResult.IndexButton) grid.getItemAtPosition(i)).getName())) {
                grid.performItemClick(null, i, i);
                return next();
            }
        }
        throw new AssertionError("no button " + name);
    }

    /** The screen the app starts once the requests now running have answered. */
    /** A tap on a view of a dialog or list row; the main looper then runs (debounced clicks wait for it). */
    static void tap(View view) {
        assertTrue(view.performClick());
        idleFor(0);
    }

    /** Lets the clock run while the screen is drawn each frame, as the display would, so animations that run from drawing end. */
    static void frames(Activity activity, long millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            idleFor(16);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static String first(ProductListActivtiy list) {
        waitUntil(() -> list.result != null);
        return list.result.getProductList().get(0).getName();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String texts(ViewGroup group) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            sb.append(sb.length() == 0 ? "" : ",").append(((TextView) group.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    /** Searches from the search screen by its button; returns the list it opens. */
    static ProductListActivtiy search(MallSearchActivity search, String keyword) {
        type(search, R.id.et_search, keyword);
        click(search, R.id.iv_search);
        assertTrue(search.isFinishing());
        return next();
    }

    @Test
    public void searchKeepsHistoryShowsHotWordsAndOpensTheList() {
        ProductListActivtiy list = homeButton("矿泉水");
        click(list, R.id.common_search);
        MallSearchActivity search = next();
        waitUntil(() -> search.searchHotwordLayout.getChildCount() > 0);
        assertEquals("薯片,矿泉水,奇异果,抽纸,洗衣液", texts(search.searchHotwordLayout));
        assertEquals(View.VISIBLE, search.searchNoHistory.getVisibility());
        list = search(search, "薯片");
        assertEquals("薯片", text(list, R.id.common_search));
        first(list);
        assertEquals(2, list.result.getProductList().size());

        click(list, R.id.common_search);
        MallSearchActivity again = next();
        waitUntil(() -> again.searchHotwordLayout.getChildCount() > 0);
        again.searchHotwordLayout.getChildAt(2).performClick();
        assertTrue(again.isFinishing());
        list = next();
        assertEquals("佳沛 新西兰金果 6个装", first(list));

        click(list, R.id.common_search);
        MallSearchActivity third = next();
        assertEquals("奇异果,薯片", texts(third.searchHistoryLayout));
        click(third, R.id.search_clear_history);
        assertEquals(0, third.searchHistoryLayout.getChildCount());
        assertEquals(View.VISIBLE, third.searchNoHistory.getVisibility());
        type(third, R.id.et_search, "  ");
        click(third, R.id.iv_search);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(third.isFinishing());
        list = search(third, "榴莲");
        waitUntil(list.plRlEmpty::isShown);
        assertEquals(View.GONE, list.plListView.getVisibility());

        click(list, R.id.common_search);
        assertEquals("榴莲", texts(((MallSearchActivity) next()).searchHistoryLayout));
    }

    @Test
    public void productListSortsSwitchesAndLoadsMore() {
        ProductListActivtiy list = homeButton("矿泉水");
        assertEquals("巴黎水 含气天然矿泉水 330ml", first(list));
        assertEquals(20, list.result.getProductList().size());
        click(list, R.id.tab_sort_by_sales);
        assertEquals("农夫山泉 天然矿泉水 350ml", first(list));
        click(list, R.id.tab_sort_by_price);
        assertEquals("农夫山泉 天然矿泉水 350ml", first(list));
        click(list, R.id.tab_sort_by_price);
        assertEquals("依云 天然矿泉水 500ml×24 整箱", first(list));
        assertTrue(list.sortPriceDownIv.isSelected());

        // the last row reached: the next page is appended
        list.plListView.setSelection(list.plListView.getCount() - 2);
        idleFor(100);
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(list.plListView, "mOnScrollListener"))
                .onScrollStateChanged(list.plListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> list.result.getProductList().size() == 21);
        assertEquals(22, list.plListView.getCount());

        click(list, R.id.switch_view_mode_rl);
        assertEquals(View.VISIBLE, list.plGridView.getVisibility());
        assertEquals(View.GONE, list.plListView.getVisibility());
        // the mode is kept: the next list opens as a grid
        click(list, R.id.common_search);
        ProductListActivtiy next = search(next(), "薯片");
        first(next);
        assertEquals(View.VISIBLE, next.plGridView.getVisibility());
        assertEquals(2, next.gridAdapter.getCount());
    }

    static TextView chip(ViewGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (name.contentEquals(((TextView) group.getChildAt(i)).getText())) {
                return (TextView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name + " in " + texts(group));
    }

    /** Taps a filter item and waits for the list it reloads; returns its count. */
    static int pick(ProductListActivtiy list, View item) {
        item.performClick();
        idleFor(0);
        waitUntil(() -> list.result != null);
        return list.result.getToalCount();
    }

    @Test
    public void filterDrawerReloadsTheList() {
        ProductListActivtiy list = homeButton("矿泉水");
        first(list);
        click(list, R.id.filter_rl);
        frames(list, 600);
        waitUntil(list.findViewById(R.id.pl_filter_main_layout)::isShown);
        assertTrue(list.mDrawerLayout.isDrawerOpen(Gravity.RIGHT));
        ViewGroup brands = list.findViewById(R.id.pl_filter_layout_brand_item);
        ViewGroup prices = list.findViewById(R.id.pl_filter_layout_prices);
        ViewGroup properties = list.findViewById(R.id.pl_filter_property_layout);
        assertEquals("农夫山泉,百岁山,依云", texts(brands));
        assertEquals("饮料冲调", texts(list.findViewById(R.id.pl_filter_layout_categorie_item)));
        assertEquals("0-10元,10-30元,30元以上", texts(prices));
        assertEquals(2, properties.getChildCount());
        assertEquals(5, pick(list, chip(brands, "依云")));
        assertEquals("共5件", text(list, R.id.pl_filter_amount));
        assertEquals(2, pick(list, chip(prices, "10-30元")));
        ViewGroup size = properties.getChildAt(0).findViewById(R.id.layout_propertyValues);
        assertEquals(1, pick(list, chip(size, "小包装")));
        assertEquals("依云 天然矿泉水 玻璃瓶 750ml", first(list));

        assertEquals(21, pick(list, list.findViewById(R.id.pl_filter_reset)));
        assertEquals(3, pick(list, chip(prices, "30元以上")));
        // applying keeps the preset price
        assertEquals(3, pick(list, list.findViewById(R.id.pl_filter_ensure)));
        assertEquals("30元以上", texts(prices).split(",")[0]);
        assertTrue(prices.getChildAt(0).isSelected());

        type(list, R.id.pl_filter_minPrice, "10");
        type(list, R.id.pl_filter_maxPrice, "5");
        assertFalse(chip(prices, "30元以上").isSelected());
        assertEquals(6, pick(list, list.findViewById(R.id.pl_filter_ensure)));
        assertEquals("5", text(list, R.id.pl_filter_minPrice));
        frames(list, 600);
        assertFalse(list.mDrawerLayout.isDrawerOpen(Gravity.RIGHT));
    }

    /** Home (located at shop 1001) → the first product of the 好物推荐 floor. */
    public static SingleProductActivity homeProduct() {
        HomeActivity home = startToHome();
        setLocation(39.9219, 116.4551, "北京市", "110105");
        waitUntil(() -> floor(home.getWindow().getDecorView(), "好物推荐") != null);
        floor(home.getWindow().getDecorView(), "好物推荐").findViewById(R.id.image1).performClick();
        SingleProductActivity detail = next();
        waitUntil(() -> detail.product != null);
        return detail;
    }

    /** The home floor whose title reads name, or null. */
    static View floor(View view, String name) {
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View floor = view;
            while (floor.findViewById(R.id.image1) == null) {
                floor = (View) floor.getParent();
            }
            return floor;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = floor(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void productDetailShowsTheProductAndAddsToTheCart() {
        SingleProductActivity detail = homeProduct();
        assertEquals("乐事薯片 原味 70g", text(detail, R.id.text_product_name));
        assertEquals("6.50", text(detail, R.id.text_special_price));
        assertEquals("¥7.90", text(detail, R.id.text_market_price));
        assertEquals("每人限购10件", text(detail, R.id.text_limit_num));
        assertEquals("满49减5", texts((ViewGroup) ((ViewGroup) detail.findViewById(R.id.layout_reduction_list)).getChildAt(0)));
        waitUntil(() -> "现货".equals(text(detail, R.id.text_address_state)));
        assertEquals("50", detail.dialogHolder.tvRepertoryNum.getText().toString());

        // the carousel's image opens the gallery of the large images
        ViewGroup carousel = detail.findViewById(R.id.viewflow);
        carousel.getChildAt(0).performClick();
        BigProductImageActivity gallery = next();
        assertEquals(3, gallery.imageUrls.length);
        assertEquals("http://img.example/product/100001_1_large.png", gallery.imageUrls[0]);
        assertEquals("1/3", text(gallery, R.id.single_pro_text_navi) + text(gallery, R.id.single_pro_text_navi_all));

        // the SKU dialog: plus up to the limit of 10, then a typed number, clamped, and minus
        click(detail, R.id.layout_choose);
        assertTrue(detail.skuDialog.isShowing());
        SingleProductActivity.ViewHolder sku = detail.dialogHolder;
        for (int i = 0; i < 10; i++) {
            tap(sku.singleBtnAdd);
        }
        assertEquals("10", sku.singleBtnNum.getText().toString());
        assertEquals("本商品最多只能购买10件!", ShadowToast.getTextOfLatestToast());
        tap(sku.singleBtnNum);
        Dialog numDialog = ShadowDialog.getLatestDialog();
        EditText number = numDialog.findViewById(R.id.v_num);
        number.setText("99");
        assertEquals("10", number.getText().toString());
        tap(numDialog.findViewById(R.id.btn_reduce));
        tap(numDialog.findViewById(R.id.btn_reduce));
        tap(numDialog.findViewById(R.id.btn_ok));
        assertEquals("8", sku.singleBtnNum.getText().toString());

        // adding asks for login first, then the badges show the cart's count
        tap(sku.btnAddCart);
        logIn(next(), PHONE, PASSWORD);
        waitUntil(() -> "8".contentEquals(sku.tvCartNum.getText()));
        assertEquals("8", text(detail, R.id.badge));
        tap(sku.ivClose);
        // the page's own quantity (1) goes in after the stock check
        click(detail, R.id.button_add_cart);
        waitUntil(() -> "9".equals(text(detail, R.id.badge)));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());

        // pulled up past the bottom: the web part loads and the page gets the product's data
        ViewGroup container = detail.findViewById(R.id.container);
        container.getChildAt(0).scrollTo(0, 100000);
        drag(container, 400, 60);
        waitUntil(() -> !detail.productDetailContent.isEmpty());
        WebView web = detail.findViewById(R.id.webview_details);
        assertEquals("http://shop.example/page/o2o/productDetail.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/page/o2o/xxx.xx?callback=getProductDetail"));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:getProductDetail('\\u003cdiv class=\\u0022detail\\u0022\\u003e\\u003ch3\\u003e乐事薯片 原味 70g"));

        // buy now: the stock check, then the checkout of this product
        click(detail, R.id.button_buy);
        AccountActivity checkout = next();
        assertEquals("100001", checkout.getIntent().getStringExtra("productnos"));
        assertEquals("1", checkout.getIntent().getStringExtra("productnums"));
    }

    /** A slow finger drag on the view from one height to another. */
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The cart's row of the product of that name. */
    static View cartRow(ShopCartActivity cart, String name) {
        for (int g = 0; g < cart.listView.getChildCount(); g++) {
            ViewGroup lines = cart.listView.getChildAt(g).findViewById(R.id.cartsingle_lv);
            for (int i = 0; i < lines.getChildCount(); i++) {
                if (name.contentEquals(((TextView) lines.getChildAt(i).findViewById(R.id.cartsingle_goods_name)).getText())) {
                    return lines.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Home → 水果 → 佳沛 (supplier 鲜果坊) added to the cart, logging in; Home → 好物推荐 → 乐事 (supplier
     * 民生OK自营) ×8 added; Home's cart button → the cart.
     */
    public static ShopCartActivity cartOfTwoSuppliers() {
        HomeActivity home = startToHome();
        ProductListActivtiy fruit = homeButton(home, "水果");
        first(fruit);
        fruit.plListView.performItemClick(fruit.plListView.getChildAt(0), 0, 0);
        SingleProductActivity kiwi = next();
        waitUntil(() -> kiwi.product != null);
        click(kiwi, R.id.button_add_cart);
        logIn(next(), PHONE, PASSWORD);
        waitUntil(() -> "1".equals(text(kiwi, R.id.badge)));

        floor(home.getWindow().getDecorView(), "好物推荐").findViewById(R.id.image1).performClick();
        SingleProductActivity chips = next();
        waitUntil(() -> chips.product != null);
        click(chips, R.id.layout_choose);
        for (int i = 1; i < 8; i++) {
            tap(chips.dialogHolder.singleBtnAdd);
        }
        tap(chips.dialogHolder.btnAddCart);
        waitUntil(() -> "9".equals(text(chips, R.id.badge)));

        click(home, R.id.shopcart_rl);
        ShopCartActivity cart = next();
        waitUntil(() -> cart.adapter != null && cart.listView.getChildCount() == 2);
        return cart;
    }

    @Test
    public void cartGroupsBySupplierChangesQuantitiesAndChecksOut() {
        ShopCartActivity cart = cartOfTwoSuppliers();
        assertEquals("鲜果坊", text(cart.listView.getChildAt(0), R.id.cartsingle_market_name_tv));
        assertEquals("民生OK自营", text(cart.listView.getChildAt(1), R.id.cartsingle_market_name_tv));
        // 39.90 + 8 × 6.50, less 5 of 满49减5
        waitUntil(() -> "86.90".equals(text(cart, R.id.money_num)));
        assertEquals("￥5.00", text(cart, R.id.old_money_num));
        assertEquals("去结算(9)", text(cart, R.id.btn_buy));

        // plus, minus and a typed number (clamped to the limit of 10) change the line on the stand-in
        tap(cartRow(cart, "乐事薯片 原味 70g").findViewById(R.id.single_btn_add));
        waitUntil(() -> "93.40".equals(text(cart, R.id.money_num)));
        tap(cartRow(cart, "乐事薯片 原味 70g").findViewById(R.id.single_btn_reduce));
        waitUntil(() -> "86.90".equals(text(cart, R.id.money_num)));
        tap(cartRow(cart, "乐事薯片 原味 70g").findViewById(R.id.single_btn_num));
        Dialog numDialog = ShadowDialog.getLatestDialog();
        ((EditText) numDialog.findViewById(R.id.v_num)).setText("30");
        assertEquals("此商品最多只能购买10件！", ShadowToast.getTextOfLatestToast());
        tap(numDialog.findViewById(R.id.btn_ok));
        waitUntil(() -> "去结算(11)".equals(text(cart, R.id.btn_buy)));
        assertEquals("99.90", text(cart, R.id.money_num));
        assertEquals("10", text(cartRow(cart, "乐事薯片 原味 70g"), R.id.single_btn_num));

        // a line unchecked leaves it out of the total; check all takes it back
        tap(cartRow(cart, "佳沛 新西兰金果 6个装").findViewById(R.id.cartsingle_goods_cb));
        waitUntil(() -> "60.00".equals(text(cart, R.id.money_num)));
        assertFalse(cart.buy_cb.isChecked());
        click(cart, R.id.buy_cb);
        waitUntil(() -> "99.90".equals(text(cart, R.id.money_num)));

        // a line opens its detail
        tap(cartRow(cart, "佳沛 新西兰金果 6个装").findViewById(R.id.bottom_cartsingle));
        assertEquals("200001", ((SingleProductActivity) next()).productId);

        // edit mode: the checked line is deleted
        click(cart, R.id.edit);
        assertEquals("完成", text(cart, R.id.edit));
        assertTrue(cart.bottomDeleteRl.isShown());
        tap(cartRow(cart, "佳沛 新西兰金果 6个装").findViewById(R.id.cartsingle_goods_cb));
        click(cart, R.id.btn_delete);
        waitUntil(() -> cart.listView.getChildCount() == 1 && "去结算(10)".equals(text(cart, R.id.btn_buy)));
        assertEquals("编辑", text(cart, R.id.edit));

        // check out: the checkout of the checked lines opens and the cart closes
        click(cart, R.id.btn_buy);
        waitUntil(cart::isFinishing);
        AccountActivity checkout = next();
        assertEquals("100001", checkout.getIntent().getStringExtra("productnos"));
        assertEquals("10", checkout.getIntent().getStringExtra("productnums"));
    }

    @Test
    public void aSoldOutProductShowsSoAndCannotBeBought() {
        ProductListActivtiy fruit = homeButton("水果");
        first(fruit);
        fruit.plListView.performItemClick(fruit.plListView.getChildAt(1), 1, 1);
        SingleProductActivity apples = next();
        waitUntil(() -> "无货".equals(text(apples, R.id.text_address_state)));
        assertEquals("山东烟台红富士苹果 2.5kg", text(apples, R.id.text_product_name));
        assertTrue(apples.findViewById(R.id.image_sold_out).isShown());
        assertFalse(apples.findViewById(R.id.button_buy).isEnabled());
        assertFalse(apples.findViewById(R.id.button_add_cart).isEnabled());
    }

    @Test
    public void addingUpToThePurchaseLimitUsesItUp() {
        SingleProductActivity detail = homeProduct();
        for (int i = 0; i < 9; i++) {
            click(detail, R.id.image_increase);
        }
        assertEquals("10", text(detail, R.id.text_quantity));
        assertFalse(detail.findViewById(R.id.image_increase).isEnabled());
        click(detail, R.id.image_increase);
        assertEquals("本商品最多只能购买10件!", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(detail, R.id.text_quantity));
        click(detail, R.id.image_decrease);
        assertEquals("9", text(detail, R.id.text_quantity));
        click(detail, R.id.image_increase);

        click(detail, R.id.button_add_cart);
        logIn(next(), PHONE, PASSWORD);
        waitUntil(() -> "10".equals(text(detail, R.id.badge)));
        assertFalse(detail.findViewById(R.id.button_add_cart).isEnabled());
    }

    @Test
    public void quantitiesOverTheStockAreRefusedOrFallBackToIt() {
        ProductListActivtiy list = homeButton("矿泉水");
        click(list, R.id.common_search);
        list = search(next(), "家庭装");
        assertEquals("农夫山泉 饮用天然水 家庭装 4L", first(list));
        list.plListView.performItemClick(list.plListView.getChildAt(0), 0, 0);
        SingleProductActivity water = next();
        waitUntil(() -> water.product != null);
        // 4 of a stock of 3 (limit 6): the stock check refuses before any login is asked
        for (int i = 0; i < 3; i++) {
            click(water, R.id.image_increase);
        }
        click(water, R.id.button_add_cart);
        waitUntil(() -> "库存不足，仅剩3件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        for (int i = 0; i < 3; i++) {
            click(water, R.id.image_decrease);
        }
        click(water, R.id.button_add_cart);
        logIn(next(), PHONE, PASSWORD);
        waitUntil(() -> "1".equals(text(water, R.id.badge)));
        click(water, R.id.layout_cart);
        ShopCartActivity cart = next();
        waitUntil(() -> cart.adapter != null && cart.listView.getChildCount() == 1);

        // 5 typed in the cart: the line is set to the stock of 3
        ShadowToast.reset();
        tap(cartRow(cart, "农夫山泉 饮用天然水 家庭装 4L").findViewById(R.id.single_btn_num));
        Dialog numDialog = ShadowDialog.getLatestDialog();
        ((EditText) numDialog.findViewById(R.id.v_num)).setText("5");
        tap(numDialog.findViewById(R.id.btn_ok));
        waitUntil(() -> "去结算(3)".equals(text(cart, R.id.btn_buy)));
        assertEquals("库存不足，仅剩3件", ShadowToast.getTextOfLatestToast());
        assertEquals("29.70", text(cart, R.id.money_num));
        assertEquals("3", text(cartRow(cart, "农夫山泉 饮用天然水 家庭装 4L"), R.id.single_btn_num));
    }
}
