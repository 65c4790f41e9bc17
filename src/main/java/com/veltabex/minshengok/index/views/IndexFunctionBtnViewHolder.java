/*
 * A home-screen floor showing a grid of function buttons fetched for this floor's id. refresh
 * sends the request with a callback that receives this holder. bindButtons installs a fresh
 * adapter over the result, registers this holder as the item click listener and calls attachView.
 * A tap looks up the button at the tapped position and opens its link using the button's link type
 * and URL.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.minshengok.index.LinkNavigator;
import com.veltabex.minshengok.index.bean.IndexButtonResult;
import com.veltabex.minshengok.index.bean.IndexButtonResult.IndexButton;
import com.veltabex.minshengok.index.bean.IndexFloorListResult.IndexFloor;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.request.ApiRequests;

/**
 * 功能模块
 */
public class IndexFunctionBtnViewHolder extends BaseFloorView implements AdapterView.OnItemClickListener {
    @Bind(R.id.gridview) GridView gridView;

    public IndexFunctionBtnViewHolder(MainTabFragment fragment, ViewGroup parent, IndexFloor indexFloor) {
        super(fragment, parent, indexFloor);
        setView(fragment.getInflater().inflate(R.layout.index_floor_function_btn, parent, false));
        ButterKnife.bind(this, getView());
    }

    @Override
    public void refresh() {
        RequestManager.forTag(fragment)
                .send(ApiRequests.loadButtonList(floor.getId()), new FunctionBtnCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }

    /**
     * Each call replaces any previous adapter, so a repeated refresh rebinds the grid rather than
     * appending to it.
     */
    void bindButtons(IndexButtonResult result) {
        FunctionBtnAdapter adapter = new FunctionBtnAdapter(this, result);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        attachView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the grid's current adapter, so it matches what bindButtons last
        // installed.
        IndexButton indexButton = (IndexButton) gridView.getItemAtPosition(position);
        LinkNavigator.openLink(fragment.getActivity(), indexButton.getLinkType(), indexButton.getLinkUrl());
    }

    static class ViewHolder {
        @Bind(R.id.img_icon) MsSimpleDraweeView imgIcon;
        @Bind(R.id.tv_name) TextView tvName;

        /**
         * The holder is stored as the view's tag, so any code holding the cell view can get its
         * holder back through getTag().
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
