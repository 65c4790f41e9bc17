/*
 * Shows bank-card query results as list rows. Each row gives the bank's name and icon, looked up
 * through BankCatalog by the result's bank code, the last four characters of the formatted card
 * number, and a radio button for the result's isSelected flag. Every row is labeled 借记卡 (debit
 * card) whatever the entry holds. Results are shared by reference and setResults does not redraw,
 * so the caller must call notifyDataSetChanged.
 */
package com.veltabex.minshengok.pay.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.pay.BankCatalog;
import com.veltabex.minshengok.pay.CardNoFormatter;
import com.veltabex.minshengok.pay.bean.Bank;
import com.veltabex.minshengok.pay.bean.QueryBankNumberInfo;

import java.util.List;

public class QueryCardAdapter extends BaseAdapter {

    private Context context;
    private List<QueryBankNumberInfo.ResultEntity> results;

    public QueryCardAdapter(Context context, List<QueryBankNumberInfo.ResultEntity> results) {
        this.context = context;
        this.results = results;
    }

    /**
     * Null is accepted; getCount then returns 0, so no row is requested.
     */
    public void setResults(List<QueryBankNumberInfo.ResultEntity> results) {
        this.results = results;
    }

    @Override
    public int getCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the same item_bank_card layout as the stored-card list, with holder views cached in the
     * row tag for reuse.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QueryCardViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new QueryCardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_bank_name_text);
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.item_bank_card_code_text);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_bank_iv);
            viewHolder.checkBox = (RadioButton) convertView.findViewById(R.id.item_bank_checkbox);
            viewHolder.closeButton = (Button) convertView.findViewById(R.id.item_bank_close);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (QueryCardViewHolder) convertView.getTag();
        }

        QueryBankNumberInfo.ResultEntity card = results.get(position);
        Bank bank = BankCatalog.findBankByNo(card.getBankCode());
        viewHolder.nameText.setText(bank.getBankName());
        viewHolder.iconView.setImageResource(bank.getIconId());

        // The suffix is cut from the string CardNoFormatter.format returns, not the raw number, so
        // that string must be at least four characters long or substring throws.
        String formattedNo = CardNoFormatter.format(card.getCardNo());
        String lastCode = formattedNo.substring(formattedNo.length() - 4);
        viewHolder.codeText.setText(lastCode + " 借记卡");

        // Both states are written explicitly so a reused row does not carry over the previous
        // result's check mark.
        if (card.isSelected()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        return convertView;
    }

}
