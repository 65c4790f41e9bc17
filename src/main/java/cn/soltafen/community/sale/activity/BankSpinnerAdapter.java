package cn.soltafen.community.sale.activity;

import android.widget.ArrayAdapter;

import com.veltabex.minshengok.pay.bean.Bank;

/**
 * The banks a new card may be of, by name.
 */
class BankSpinnerAdapter extends ArrayAdapter<String> {
    BankSpinnerAdapter(ChargeBindCardActivity activity) {
        super(activity, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (Bank bank : activity.banks) {
            add(bank.getBankName());
        }
    }
}
