/*
 * Adapts a list of InformationListEntity name/value pairs to rows of two TextViews. getView
 * recycles rows by keeping a ViewHolder in each row's tag, so ButterKnife lookups happen only when
 * a row is first inflated.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.mall.bean.ProductInformation.InformationListEntity;

import java.util.List;

public class ProductInformationAdapter extends BaseAdapter {
    private List<InformationListEntity> entities;
    private Context context;

    public ProductInformationAdapter(Context context, List<InformationListEntity> entities) {
        this.entities = entities;
        this.context = context;
    }

    @Override
    public int getCount() {
        // entities is not null-checked, so the constructor must receive a list; an empty list
        // gives zero rows.
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    public InformationListEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Row IDs are positions, so an item's ID changes if rows shift.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the row, which the list does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_information, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InformationListEntity entity = entities.get(i);
        holder.product_information_name_tv.setText(entity.getName());
        holder.product_information_num_tv.setText(entity.getValue());
        return convertView;
    }

    static final class ViewHolder {
        @Bind(R.id.product_information_num_tv)
        TextView product_information_num_tv;
        @Bind(R.id.product_information_name_tv)
        TextView product_information_name_tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
