package com.welravel.o2o.maintab.tabb;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.model.InvestParams;

/** The transfer market: the invest list's view, its rows the transfers, each with its buy button (tagged with the transfer's id). */
public class TransferListView extends InvestListView {
    public TransferListView(Fragment fragment, LayoutInflater inflater) {
        super(fragment, inflater);
    }

    @Override
    void bindRow(View row, Object item) {
        InvestParams transfer = (InvestParams) item;
        ((TextView) row.findViewById(R.id.item_title)).setText(transfer.title);
        ((TextView) row.findViewById(R.id.item_rate)).setText(transfer.rate + "%");
        ((TextView) row.findViewById(R.id.item_info)).setText(transfer.copies + "份 · " + transfer.price + "元/份");
        TextView button = (TextView) row.findViewById(R.id.item_button);
        button.setText(R.string.tabb_buy);
        button.setTag(transfer.productId);
    }
}
