/*
 * Shows a home-page mall floor as a product grid that loads its own data. refresh sends a request
 * for the floor's product list, tagged with the fragment, through a MallCallback built with this
 * holder. showResult sets the title, fills the grid from the result's list and calls attachView. A
 * cell tap reads its product from the stored adapter and opens that product's page, and the more
 * link switches to the category tab.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.framework.view.NoScrollGridview;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.index.bean.IndexProductResult;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.request.ApiRequests;

/**
 * 商城
 * 楼层
 */
public class IndexMallViewHolder extends BaseFloorView implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.gv_product)
    NoScrollGridview gvProduct;

    /**
     * Replaced on every showResult, and onItemClick reads products from it, so taps rely on
     * showResult having run.
     */
    MallAdapter adapter;

    @Override
    public void refresh() {
        // The floor id is sent as a string. Errors are shown by a ToastErrorHandler, and the
        // fragment's loading view is passed to the callback.
        RequestManager.forTag(fragment).newGsonRequest(ApiRequests.loadProductList(String.valueOf(floor.getId())), new MallCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }

    public void showResult(IndexProductResult pr) {
        tvName.setText(floor.getName());
        adapter = new MallAdapter(this, pr.getList());
        gvProduct.setAdapter(adapter);
        gvProduct.setOnItemClickListener(this);
        attachView();
    }

    @OnClick(R.id.tv_more)
    public void more() {
        HomeNavigator.startCategoryTab(fragment.getActivity());
    }

    /**
     * 打开商品页面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IndexProductResult.IndexProduct ip = (IndexProductResult.IndexProduct) adapter.getItem(position);
        // Only the product id is passed; the other three arguments are empty strings.
        MallNavigator.startSingleProduct(fragment.getActivity(), ip.getProductId(), "", "", "");
    }

    /**
     * Passes null for fragment, parent and floor and inflates nothing, so refresh and the click
     * handlers need a holder built with real values.
     */
    protected IndexMallViewHolder() {
        super(null, null, null);
    }

    static class IndexProductItemViewHolder {
        @Bind(R.id.iv_product_image)
        MsSimpleDraweeView ivProductImage;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_price)
        TextView tvProductPrice;
        @Bind(R.id.tv_product_marketprice)
        TextView tvProductMarketprice;

        IndexProductItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
