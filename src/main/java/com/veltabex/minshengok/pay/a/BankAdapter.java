/*
 * Shows a list of Bank entries as rows with a name, an icon and a radio button. The radio button
 * reflects each bank's isSelected flag. The list is held by reference, so changing it or calling
 * setBanks takes effect only after the caller calls notifyDataSetChanged.
 */
package com.veltabex.minshengok.pay.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.pay.bean.Bank;

import java.util.List;

public class BankAdapter extends BaseAdapter {

    private Context context;
    private List<Bank> banks;

    public BankAdapter(Context context, List<Bank> banks) {
        this.context = context;
        this.banks = banks;
    }

    /**
     * Replaces the list reference without refreshing; the list must not be null because getCount
     * calls size() on it.
     */
    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    /**
     * Returns no item; row data is read from the list only by position inside getView.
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
     * Inflates item_bank and caches its views in a BankViewHolder tag the first time a row is
     * built; recycled rows reuse that holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new BankViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_bank_name_text);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_bank_iv);
            viewHolder.checkBox = (RadioButton) convertView.findViewById(R.id.item_bank_checkbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BankViewHolder) convertView.getTag();
        }

        Bank bank = banks.get(position);
        viewHolder.nameText.setText(bank.getBankName());
        viewHolder.iconView.setImageResource(bank.getIconId());
        // Both branches set the radio state, so a recycled row never keeps the checked mark of the
        // bank it showed before.
        if (bank.isSelected()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        return convertView;
    }

}
