/*
 * Lists IDCard entries by name, using the item_dialog_address row layout and AddressViewHolder for
 * view reuse. The list is fixed at construction and must be non-null, because getCount reads its
 * size directly. Changes made to the shared list show up only after the caller calls
 * notifyDataSetChanged.
 */
package com.veltabex.minshengok.pay.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.pay.bean.IDCard;

import java.util.ArrayList;

public class IdCardAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<IDCard> cards;

    public IdCardAdapter(Context context, ArrayList<IDCard> IDCard) {
        this.context = context;
        this.cards = IDCard;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    /**
     * Returns no item; rows read each IDCard from the list by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates the row and caches its views in an AddressViewHolder tag on first use; recycled
     * rows reuse that tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new AddressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_address, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.dialog_adress_item_text);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.dialog_adress_item_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }

        // Each time a row is bound, its name is overwritten, so recycled rows never show a stale
        // name.
        IDCard iDCard = cards.get(position);
        viewHolder.nameText.setText(iDCard.getName());

        return convertView;
    }

}
