/*
 * A home-screen floor that presents three popular products as images under the floor name. refresh
 * requests products for the current user and shop, passing a callback that receives this holder.
 * bindProducts sets the title, fills the three images from the first three products and then calls
 * attachView. The 'more' link opens the category tab.
 */
package com.veltabex.minshengok.index.views;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.index.bean.IndexFloorListResult.IndexFloor;
import com.veltabex.minshengok.index.bean.IndexGoodBuyResult;
import com.veltabex.minshengok.index.bean.IndexGoodBuyResult.IndexO2OProduct;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

/**
 * 好货专场
 */
public class IndexGoodBuyViewHolder extends BaseFloorView {
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_more) TextView tvMore;
    @Bind(R.id.image1) MsSimpleDraweeView image1;
    @Bind(R.id.image2) MsSimpleDraweeView image2;
    @Bind(R.id.image3) MsSimpleDraweeView image3;

    public IndexGoodBuyViewHolder(MainTabFragment fragment, ViewGroup parent, IndexFloor indexFloor) {
        super(fragment, parent, indexFloor);
        setView(fragment.getInflater().inflate(R.layout.index_floor_goodbuy, parent, false));
        ButterKnife.bind(this, getView());
    }

    @OnClick(R.id.tv_more)
    public void more() {
        HomeNavigator.startCategoryTab(fragment.getActivity());
    }

    @Override
    public void refresh() {
        // Without a signed-in user, NoUserException is swallowed and an empty customer id is sent.
        String customerId = "";
        try {
            customerId = UserManager.getUser().getId();
        } catch (NoUserException ignore) {
        }
        String shoppId = UserManager.getShopId();
        RequestManager.forTag(fragment)
                .send(ApiRequests.loadPopularProducts(customerId, shoppId), new GoodBuyCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }

    void bindProducts(IndexGoodBuyResult result) {
        tvName.setText(floor.getName());
        // With a null list or fewer than three products, only the title is set: the images keep
        // their earlier content and attachView is not called. For example, a list of 2 returns
        // here, while a list of 5 shows items 0 to 2.
        if (result.getProductList() == null || result.getProductList().size() < 3) {
            return;
        }
        bindProductImage(image1, result.getProductList().get(0));
        bindProductImage(image2, result.getProductList().get(1));
        bindProductImage(image3, result.getProductList().get(2));
        attachView();
    }

    private void bindProductImage(MsSimpleDraweeView image, IndexO2OProduct product) {
        // Each image gets its own listener carrying its own product, so a tap acts on the product
        // shown in that image.
        image.setURINoCacheHttp(product.getProductImageUrl());
        image.setOnClickListener(new GoodBuyProductClickListener(this, product));
    }
}
