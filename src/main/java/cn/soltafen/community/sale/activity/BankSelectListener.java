package cn.soltafen.community.sale.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The new card's bank: kept with its code, which the bind and the confirm send.
 */
class BankSelectListener implements AdapterView.OnItemSelectedListener {
    final ChargeBindCardActivity activity;

    BankSelectListener(ChargeBindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedBank = activity.banks.get(position);
        activity.bankCode = activity.selectedBank.getBankNo();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
