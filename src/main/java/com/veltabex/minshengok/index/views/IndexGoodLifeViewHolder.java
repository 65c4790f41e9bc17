/*
 * Shows a home-page floor of group-buy items in a grid. The constructor inflates the floor layout
 * and binds its views, and setGrouponItems stores the list and then fills the grid through
 * bindData. Tapping a cell opens a detail page in a web view, built from that item's goods and
 * store codes. The more link switches to the life tab. refresh is empty, so content arrives only
 * when setGrouponItems is called from outside.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.view.NoScrollGridview;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.index.bean.IndexFloorListResult.IndexFloor;
import com.veltabex.minshengok.index.bean.IndexGrouponResult;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.webview.WebViewLauncher;

import java.net.URLEncoder;
import java.util.List;

public class IndexGoodLifeViewHolder extends BaseFloorView  implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.gv_product)
    NoScrollGridview gvProduct;

    /**
     * onItemClick indexes this list by the clicked position, so it must be set before any cell can
     * be tapped.
     */
    List<IndexGrouponResult.GrouponItem> grouponItems;

    public void setGrouponItems(List<IndexGrouponResult.GrouponItem> grouponItems) {
        this.grouponItems = grouponItems;
        bindData();
    }

    public IndexGoodLifeViewHolder(MainTabFragment fragment, ViewGroup viewGroup, IndexFloor floor) {
        super(fragment, viewGroup, floor);
        // attachToRoot is false, so viewGroup only supplies layout params and the view is not
        // added to it here.
        setView(fragment.getInflater().inflate(R.layout.index_floor_goodlife, viewGroup, false));
        ButterKnife.bind(this, getView());
    }

    @Override
    public void refresh() {

    }

    public void bindData() {
        tvName.setText(floor.getName());
        // A new adapter is created on every call, so repeated setGrouponItems calls rebuild the
        // grid and call attachView again.
        gvProduct.setAdapter(new GoodLifeGridAdapter(this));
        gvProduct.setOnItemClickListener(this);
        attachView();
    }

    @OnClick(R.id.tv_more)
    public void more() {
        HomeNavigator.startLifeTab(fragment.getActivity());
    }

    /**
     * 打开商品页面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IndexGrouponResult.GrouponItem item = grouponItems.get(position);
        // Each code is URL-encoded before it replaces its placeholder; for example, a store code
        // "A B" becomes "A+B". The one-argument encode uses the platform default charset.
        String url = "http://groupon.example/groupon/detail.html?goodsCode=${goodsCode}&storeCode=${storeCode}".replace("${goodsCode}", URLEncoder.encode(item.getGoodsCode())).replace("${storeCode}", URLEncoder.encode(item.getStoreCode()));
        WebViewLauncher.openWebView(url, fragment.getActivity());
    }

    static class ViewHolder {
        @Bind(R.id.iv_product_image)
        MsSimpleDraweeView ivProductImage;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_price)
        TextView tvProductPrice;
        @Bind(R.id.tv_product_marketprice)
        TextView tvProductMarketprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
