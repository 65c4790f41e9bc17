package cn.soltafen.community.sale.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking a bank for a new card: it alone is selected, and no bound card.
 */
class BankItemClickListener implements AdapterView.OnItemClickListener {
    private final OrderPayByBankCardFragment fragment;

    BankItemClickListener(OrderPayByBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.resetCardSelection();
        fragment.resetBankSelection();
        fragment.banks.get(position).setSelected(true);
        fragment.bankAdapter.notifyDataSetChanged();
    }
}
