/*
 * Shows the user's current shop as a row on the shop selection screen once its details load. On
 * success it rebuilds a CommunityShop from the result and the shop id held by UserManager,
 * inflates an item_shop row, and adds it to currentShopLayout before making that section with its
 * title visible.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.personal.bean.ShopInfoResult;
import com.veltabex.minshengok.user.UserManager;

class ShopInfoLoadCallback extends BaseTask<ShopInfoResult> {
    final SelectShopActivity activity;

    ShopInfoLoadCallback(SelectShopActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopInfoResult shopInfoResult) {
        //用户的当前门店信息
        if (shopInfoResult != null) {
            // The shop id comes from UserManager rather than the result; fields the result lacks,
            // such as coordinates, distance and delivery ability, are set to empty strings.
            CommunityShop shop = new CommunityShop();
            shop.setCommunityShopId(UserManager.getShopId());
            shop.setCommunityShopName(shopInfoResult.getCommunityShopName());
            shop.setCityCode(shopInfoResult.getCityCode());
            shop.setCityName(shopInfoResult.getCityName());
            shop.setCommunityShopAddress(shopInfoResult.getCommunityShopAddress());
            shop.setDeliveryAbility("");
            shop.setCommunityShopLat("");
            shop.setCommunityShopLng("");
            shop.setDistance("");

            View view = activity.layoutInflater.inflate(R.layout.item_shop, null);
            TextView shopIdView = (TextView) view.findViewById(R.id.tv_item_shop_id);
            TextView shopNameView = (TextView) view.findViewById(R.id.tv_item_shop_name);
            TextView shopAddressView = (TextView) view.findViewById(R.id.tv_item_shop_address);
            Button selectButton = (Button) view.findViewById(R.id.btn_item_shop_select);
            // The select button is shown and wired to the rebuilt shop only when mode is
            // MODE_SELECT or MODE_COMPLETE_PERSONALINFO; any other mode, null included, hides it.
            if ("MODE_SELECT".equals(activity.mode) || "MODE_COMPLETE_PERSONALINFO".equals(activity.mode)) {
                selectButton.setVisibility(View.VISIBLE);
                selectButton.setOnClickListener(activity.createShopItemClickListener(shop));
            } else {
                selectButton.setVisibility(View.GONE);
            }

            shopIdView.setText(UserManager.getShopId());
            shopNameView.setText(shopInfoResult.getCommunityShopName());
            shopAddressView.setText(shopInfoResult.getCommunityShopAddress());

            // addView appends, so each successful load adds another row to the layout.
            activity.currentShopLayout.addView(view);
            activity.currentShopLayoutWithTitle.setVisibility(View.VISIBLE);
        }
    }
}
