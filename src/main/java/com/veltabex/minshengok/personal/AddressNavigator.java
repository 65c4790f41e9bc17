/*
 * Static helpers that start the address screens and the shop selection screen, and hand a chosen
 * shop back to the code that started the selection. openShopSelector and selectShopByList each
 * store their listener in a static field before the shop screen starts. deliverShop and
 * deliverShopToList later pass the shop to that stored listener and then clear it, so each
 * listener hears at most one result.
 */
package com.veltabex.minshengok.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltabex.minshengok.personal.activity.AddAddressActivity;
import com.veltabex.minshengok.personal.activity.EditAddressListActivity;
import com.veltabex.minshengok.personal.activity.SelectShopActivity;
import com.veltabex.minshengok.personal.bean.CommunityShop;

/**
 * Helpers to navigate into different address management and related activities.
 */
public class AddressNavigator {
	
    public static void openAddAddress(Activity activity) {
    	activity.startActivity(new Intent(activity, AddAddressActivity.class));
    }

    public static void openEditAddressList(Activity activity) {
        Intent intent=new Intent(activity, EditAddressListActivity.class);
        intent.putExtra("address", true);
    	activity.startActivity(intent);
    }

    /**
     * Static, so only one listener can be pending. A second openShopSelector call replaces the first.
     */
    static ShopResultListener shopListener;

    public static void openShopSelector(Context context, ShopResultListener listener) {
        shopListener = listener;
        startShopSelect(context);
    }
    
    /**
     * Holds the callback for selectShopByList. As with shopListener, a later call replaces a
     * callback that is still pending.
     */
    static ShopCallback shopCallback;
    
    public static void selectShopByList(Context context, String cityName, ShopCallback callback){
    	shopCallback=callback;
    	SelectShopActivity.startCompletePersonalInfo(context, cityName);
    }

    private static void startShopSelect(Context context) {
        SelectShopActivity.start(context);
    }

    public static void deliverShop(CommunityShop shop) {
        if (shopListener != null) {
            shopListener.onResult(shop);
            // Cleared after delivery, so a second deliverShop does nothing until openShopSelector
            // sets a new listener.
            shopListener=null;
        }
    }

    public static void deliverShopToList(CommunityShop shop) {
        if (shopCallback != null) {
            shopCallback.onShopSelected(shop);
            shopCallback=null;
        }
    }

}
