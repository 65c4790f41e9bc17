/*
 * Rebuilds the cart screen from the server cart list. One pass records each product in parallel
 * lists of product numbers, quantities, activity, shop and sale ids, sums the quantities and
 * groups products by supplier into productGroups. The groups then go to a new adapter on the list
 * view and, when there are products, updateCart receives the joined lists and the total.
 * toggleEditMode runs after each success, while a request error only sets the empty state.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ListUtil;
import com.veltabex.minshengok.mall.adapter.ShopCartListAdapter;
import com.veltabex.minshengok.mall.bean.ShopCartList;

import java.util.ArrayList;

class ShopCartListCallback extends BaseTask<ShopCartList> {
    final ShopCartActivity activity;

    ShopCartListCallback(ShopCartActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopCartList shopCartList) {
        if (shopCartList != null) {
            int nums = 0;
            // The five lists stay index-aligned, so entry i of each comes from the same product
            // and the joined strings line up item by item.
            activity.productNos = new ArrayList<>();
            activity.quantities = new ArrayList<>();
            activity.activityNos = new ArrayList<>();
            activity.communityShopIds = new ArrayList<>();
            activity.communitySaleIds = new ArrayList<>();
            for (int i = 0; i < shopCartList.getProducts().size(); i++) {
                // A fresh list for each product; it becomes a new group only when no group yet
                // holds this supplier.
                activity.products = new ArrayList<>();
                String supplierId = shopCartList.getProducts().get(i).getSupplierId();
                ShopCartList.ProductsEntity entity = shopCartList.getProducts().get(i);
                activity.productNos.add(entity.getProductNo());
                activity.quantities.add(entity.getNum() + "");
                activity.activityNos.add(entity.getActivityNo());
                activity.communityShopIds.add(entity.getCommunityShopId());
                activity.communitySaleIds.add(entity.getCommunitySaleId());
                // Example: items with quantities 2 and 3 give nums 5.
                nums += entity.getNum();
                // For a supplier already seen, the product is appended to each group whose inner
                // scan finds that supplier; the break ends only that group's scan.
                if (!ShopCartActivity.accessHasSupplier(activity, supplierId)) {
                    activity.products.add(entity);
                    activity.productGroups.add(activity.products);
                } else {
                    for (int j = 0; j < activity.productGroups.size(); j++) {
                        for (int k = 0; k < activity.productGroups.get(j).size(); k++) {
                            if (supplierId.equals(activity.productGroups.get(j).get(k).getSupplierId())) {
                                activity.productGroups.get(j).add(entity);
                                break;
                            }
                        }
                    }
                }
            }
            // The adapter is rebuilt on every reply and then given the same groups again through
            // setGroups before the redraw.
            activity.adapter = new ShopCartListAdapter(activity, activity.productGroups, activity);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.setGroups(activity.productGroups);
            activity.adapter.notifyDataSetChanged();

            ShopCartActivity.accessShowCartList(activity, shopCartList);
            // An empty cart skips updateCart, so it is never called with empty joined lists.
            if (shopCartList.getProducts().size() > 0) {

                activity.updateCart(ListUtil.join(activity.productNos),
                        ListUtil.join(activity.quantities),
                        ListUtil.join(activity.communityShopIds),
                        ListUtil.join(activity.communitySaleIds),
                        ListUtil.join(activity.activityNos), nums);
            }
        }
        activity.toggleEditMode();
    }

    @Override
    public void onError(BaseRequest request, com.android.volley.VolleyError error) {
        // On a request error only the empty state is set; toggleEditMode does not run here.
        ShopCartActivity.accessSetEmptyState(activity, true);
    }
}
