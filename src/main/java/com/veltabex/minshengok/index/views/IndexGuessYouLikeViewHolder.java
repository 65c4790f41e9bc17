/*
 * Shows a home-page floor of group-buy items as a list. The constructor inflates the floor layout
 * and binds its views, and setGrouponItems stores the items and then fills the list. Row taps go
 * to GuessYouLikeItemClickListener, and the more link opens the life tab. refresh is empty, so
 * content arrives only through setGrouponItems.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.index.bean.IndexFloorListResult.IndexFloor;
import com.veltabex.minshengok.index.bean.IndexGrouponResult;
import com.veltabex.minshengok.index.fragments.MainTabFragment;

import java.util.List;

public class IndexGuessYouLikeViewHolder extends BaseFloorView {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_more)
    TextView tvMore;

    /**
     * Assigned before bindData runs, so it is already set when the adapter and the click listener
     * are created.
     */
    List<IndexGrouponResult.GrouponItem> grouponItems;

    public void setGrouponItems(List<IndexGrouponResult.GrouponItem> grouponItems) {
        this.grouponItems = grouponItems;
        bindData();
    }

    public IndexGuessYouLikeViewHolder(MainTabFragment fragment, ViewGroup viewGroup, IndexFloor floor) {
        super(fragment, viewGroup, floor);
        setView(fragment.getInflater().inflate(R.layout.index_floor_guessyoulike, viewGroup, false));
        ButterKnife.bind(this, getView());
    }

    /**
     * This method is private, so setGrouponItems is its only caller. Each call installs a fresh
     * adapter and listener and calls attachView again.
     */
    private void bindData() {
        tvName.setText(floor.getName());
        listView.setAdapter(new GuessYouLikeAdapter(this));
        listView.setOnItemClickListener(new GuessYouLikeItemClickListener(this));
        attachView();
    }

    @Override
    public void refresh() {

    }

    @OnClick(R.id.tv_more)
    public void more() {
        HomeNavigator.startLifeTab(fragment.getActivity());
    }

    static class ViewHolder {
        @Bind(R.id.iv_picutue)
        MsSimpleDraweeView ivPicutue;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_originalPrice)
        TextView tvOriginalPrice;
        @Bind(R.id.tv_saledQty)
        TextView tvSaledQty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
