/*
 * Shows the user's stored cards as list rows. Each row gives the bank's name and icon, looked up
 * through BankCatalog by the card's bank number. It also shows the last four characters of the
 * stored card number with a debit or credit label, and a radio button for the card's isSelected
 * flag. The card list is shared by reference, so after setCards or any change to the list the
 * caller must call notifyDataSetChanged to redraw it.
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
import com.veltabex.minshengok.pay.bean.Bank;
import com.veltabex.minshengok.pay.bean.BingdingResponse;

import java.util.List;

public class CardInfoAdapter extends BaseAdapter {

    private Context context;
    private List<BingdingResponse.ResultMapEntity.DataEntity.CardInfosEntity> cards;
    private boolean enabled = true;

    public CardInfoAdapter(Context context, List<BingdingResponse.ResultMapEntity.DataEntity.CardInfosEntity> banks) {
        this.context = context;
        this.cards = banks;
    }

    /**
     * Accepts null; getCount then reports 0, so getView is never asked for a row.
     */
    public void setCards(List<BingdingResponse.ResultMapEntity.DataEntity.CardInfosEntity> cards) {
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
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
     * Inflates item_bank_card and stores a CardViewHolder in the tag the first time a row is
     * built; recycled rows read the holder back from the tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CardViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_bank_name_text);
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.item_bank_card_code_text);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_bank_iv);
            viewHolder.checkBox = (RadioButton) convertView.findViewById(R.id.item_bank_checkbox);
            viewHolder.closeButton = (Button) convertView.findViewById(R.id.item_bank_close);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) convertView.getTag();
        }

        BingdingResponse.ResultMapEntity.DataEntity.CardInfosEntity card = cards.get(position);
        Bank bank = BankCatalog.findBankByNo(card.getBankNo());
        viewHolder.nameText.setText(bank.getBankName());
        viewHolder.iconView.setImageResource(bank.getIconId());

        // Keeps the last four characters, for example "6222020012345678" gives "5678"; a stored
        // number shorter than four characters would throw StringIndexOutOfBoundsException.
        String lastCode = card.getStorableCardNo().substring(card.getStorableCardNo().length() - 4);
        // Card type "1" is labeled 借记卡 (debit card), and any other value is labeled 信用卡 (credit
        // card); a null type throws NullPointerException. For example, type "1" with "5678"
        // displays "5678 借记卡".
        String typeStr = card.getCardType().equals("1") ? "借记卡" : "信用卡";
        viewHolder.codeText.setText(lastCode + " " + typeStr);

        // Set in both branches so a recycled row drops the checked state of its previous card.
        if (card.isSelected()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        return convertView;
    }
}
