/*
 * Supplies image views for a rolling banner, each showing one URI from the list given at
 * construction. With infinite looping on, getCount reports Integer.MAX_VALUE and getRealPosition
 * folds any position back into the list by modulo, so scrolling never reaches an end. With looping
 * off, positions map one to one. Each bound image gets a click listener that opens the big-image
 * screen.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;

import java.util.List;

public class RollImageAdapter extends BaseAdapter {

    private boolean infiniteLoop = false;
    public Context context;
    public List<String> uris;
    private int count;
    String[] imagePaths;

    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }

    public RollImageAdapter(Context context, List<String> uris,String[] imagePaths) {
        this.context = context;
        this.uris = uris;
        // count is fixed here, so later changes to uris are not reflected in getCount or in the
        // modulo.
        this.count = uris.size();
        this.imagePaths = new String[imagePaths.length];
        this.imagePaths = imagePaths;
    }

    public String getUrl(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return infiniteLoop ? Integer.MAX_VALUE : count;
    }

    /**
     * get position of item
     *
     * @param position
     * @return
     */
    final int getRealPosition(final int position) {
        // Example: with 4 images, position 10 gives 10 % 4 = 2; a count of 0 with looping on
        // throws ArithmeticException.
        return infiniteLoop ? position % count : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        RollImageHolder holder;
        // New views store their holder as a tag and recycled ones reuse it, so only the URI and
        // the click listener are set on each bind.
        if (view == null) {
            holder = new RollImageHolder(this);
            MsSimpleDraweeView image = (MsSimpleDraweeView) View.inflate(context,R.layout.rollimage_item, null);
            holder.image = image;
            holder.image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.
                    LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            view = image;
            view.setTag(holder);
        } else {
            holder = (RollImageHolder) view.getTag();
        }

        holder.image.setURI(uris.get(getRealPosition(position)));

        holder.image.setOnClickListener(new BigImageClickListener(this, position));

        return view;
    }

    /**
     * @param infiniteLoop the infiniteLoop to set
     * @return
     */
    public RollImageAdapter setInfiniteLoop(boolean infiniteLoop) {
        // Returns this so the call can be chained after the constructor.
        this.infiniteLoop = infiniteLoop;
        return this;
    }

}
