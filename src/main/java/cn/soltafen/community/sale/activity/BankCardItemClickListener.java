package cn.soltafen.community.sale.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking a bound card: it alone is selected, and no bank of the new-card list.
 */
class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    private final OrderPayByBankCardFragment fragment;

    BankCardItemClickListener(OrderPayByBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.resetBankSelection();
        fragment.resetCardSelection();
        fragment.bankCards.get(position).setSelected(true);
        fragment.bankCardAdapter.notifyDataSetChanged();
    }
}
