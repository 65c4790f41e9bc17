/*
 * Starts the mall's screens with explicit Intents, putting each id or keyword into a named extra
 * for the target activity. Every start method adds FLAG_ACTIVITY_NEW_TASK when it is given an
 * Application context. The class also keeps the shopping-cart cache key under "cartkey" through
 * PreferenceHelper. It can open a web product list in a WebView through WebViewLauncher.
 */
package com.veltabex.minshengok.mall;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.veltabex.minshengok.mall.activity.MallSearchActivity;
import com.veltabex.minshengok.mall.activity.ProductListActivtiy;
import com.veltabex.minshengok.mall.activity.ShopCartActivity;
import com.veltabex.minshengok.mall.activity.SingleProductActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.prefs.PreferenceHelper;
import com.veltabex.minshengok.webview.WebViewLauncher;

/**
 * 跳转
 */
public class MallNavigator {


    /**
     * 打开商品列表
     */
    public static void startProductListByCategory(Context context, String productCategoryId) {
        Intent intent = new Intent(context, ProductListActivtiy.class);
        // ProductListActivtiy is started both from here and from startProductListByKeyword. The
        // two differ only in the extra they set: "productCategoryId" here, "keyWord" there.
        intent.putExtra("productCategoryId", productCategoryId);
        // An Application context has no task of its own, and Android refuses to start an activity
        // from it without NEW_TASK.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startProductListByKeyword(Context context, String productCategoryName) {
        Intent intent = new Intent(context, ProductListActivtiy.class);
        // The category name travels as a search keyword, not as an id.
        intent.putExtra("keyWord", productCategoryName);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开商品详情
     */
    public static void startSingleProduct(Context context, String noid, String activityNo, String communityShopId,
                                          String communitySaleId) {
        Intent intent = new Intent(context, SingleProductActivity.class);
        intent.putExtra("noid", noid);
        intent.putExtra("activityNo", activityNo);
        // A null or empty shop id falls back to the current user's shop from UserManager. Any
        // other value is passed on unchanged.
        intent.putExtra("communityShopId", TextUtils.isEmpty(communityShopId) ? UserManager.getShopId() : communityShopId);
        intent.putExtra("communitySaleId", communitySaleId);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开购物车
     */
    public static void startShoppingCart(Context context) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 购物车缓存key
     */
    public static String getCartKey(Context context) {
        // Returns an empty string when no key has been stored yet. setCartKey writes the same
        // "cartkey" entry.
        return PreferenceHelper.getString(context, "cartkey", "");
    }

    public static void setCartKey(Context context, String key) {
        PreferenceHelper.putString(context, "cartkey", key);
    }

    /**
     * 打开搜索页面
     */
    public static void startMallSearch(Context context) {
        Intent searchIntent = new Intent(context, MallSearchActivity.class);
        // addFlags is used instead of setFlags, so the NEW_TASK flag below is added to
        // NO_ANIMATION rather than replacing it. The other start methods carry no other flag, so
        // setFlags is enough for them.
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (context instanceof Application) {
            searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(searchIntent);
    }

    /**
     * 打开商品列表
     */
    public static void openProductListPage(Context context, String shopNo, String categoryId) {
        // The values are concatenated without URL encoding. For example, shopNo "S1" and
        // categoryId "7" give "...productList.html?shop=S1&category=7". A null value appears as
        // the text "null".
        String url = "http://mall.example/page/mso2o/productList.html?"
                + "shop=" + shopNo
                + "&category=" + categoryId;
        WebViewLauncher.openWebView(url, context);
    }
}
