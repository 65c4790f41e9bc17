/*
 * Adapts a list of bound bank cards to item_bank_card rows. Each card's bank code is looked up in
 * BankCatalog for the icon and display name, and the card's own bank name is used when the code is
 * unknown. The radio button follows each card's isSelected flag, so the owner changes the
 * selection by updating the cards and calling notifyDataSetChanged.
 */
package cn.soltafen.community.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.AccountCard;

import com.veltabex.minshengok.pay.BankCatalog;
import com.veltabex.minshengok.pay.bean.Bank;

import java.util.List;

/**
 * The bound bank cards (none when the list is null): the bank's icon and name as the program's
 * catalogue has them, the card number, and a radio button for the selected card.
 */
public class AccountCardAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, not copied; a null list counts as empty in getCount.
     */
    private final List<AccountCard> cards;

    public AccountCardAdapter(Context context, List<AccountCard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
        }
        AccountCard card = cards.get(position);
        // The null check below handles codes that the catalogue does not contain.
        Bank bank = BankCatalog.findBankByNo(card.getBeBankCode());
        // The image is cleared for an unknown bank, so a recycled row does not keep the icon of
        // the card it showed before.
        if (bank != null) {
            ((ImageView) convertView.findViewById(R.id.item_bank_iv)).setImageResource(bank.getIconId());
        } else {
            ((ImageView) convertView.findViewById(R.id.item_bank_iv)).setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.item_bank_name_text)).setText(bank == null ? card.getBeBankName() : bank.getBankName());
        ((TextView) convertView.findViewById(R.id.item_bank_card_code_text)).setText(card.getBankNo());
        ((RadioButton) convertView.findViewById(R.id.item_bank_checkbox)).setChecked(card.isSelected());
        return convertView;
    }
}
