/*
 * List adapter that shows one image per URL from the array given at construction, reusing item
 * views through a holder kept in each view's tag. With looping on, it reports Integer.MAX_VALUE
 * items and maps each position back onto the URLs by modulo, so scrolling appears endless.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.minshengok.mall.bean.ProductVo.ProductImageListEntity;

import java.util.List;

public class RollImagePagerAdapter extends BaseAdapter {
    public Context context;
    public List<ProductImageListEntity> images;
    /**
     * Length of the URL array, fixed when the adapter is built.
     */
    private int count;
    private String urls[];
    private boolean loop = false;

    public RollImagePagerAdapter(Context context, String[] string) {
        this.context = context;
        urls = string;
        count = string.length;
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return loop ? Integer.MAX_VALUE : count;
    }

    /**
     * With loop on and 3 URLs, position 7 maps to 7 % 3 = 1; with loop off the position is
     * returned unchanged.
     */
    public int toRealPosition(int position) {
        if (loop) {
            position = position % count;
        }
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageHolder holder = null;
        if (view == null) {
            holder = new ImageHolder(this);
            view = View.inflate(context, R.layout.rollimage_big_item, null);
            holder.image = (MsSimpleDraweeView) view;
            holder.image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        holder.image.setURI(urls[toRealPosition(position)]);
        // The click listener receives the raw position, not the one mapped by toRealPosition.
        holder.image.setOnClickListener(new IndexClickListener(this, position));
        return view;
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public RollImagePagerAdapter setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }
}
