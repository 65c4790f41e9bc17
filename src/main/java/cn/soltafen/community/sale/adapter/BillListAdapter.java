/*
 * Adapts SelBill entries to item_bill rows showing a month header, kind, date and amount. Each
 * bill's showMonth flag, which this adapter only reads, decides whether its header is visible. The
 * date string must be in yyyyMMdd form for the slicing below.
 */
package cn.soltafen.community.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.AccountTradeItemResponse.SelBill;
import cn.soltafen.community.sale.util.PriceFormatter;

import java.util.List;

/**
 * The bills: kind, date and amount, under a month header where the bill shows its month.
 */
public class BillListAdapter extends BaseAdapter {
    private final Context context;
    private final List<SelBill> bills;

    public BillListAdapter(Context context, List<SelBill> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
        }
        SelBill bill = bills.get(position);
        TextView month = (TextView) convertView.findViewById(R.id.bill_month);
        month.setVisibility(bill.isShowMonth() ? View.VISIBLE : View.GONE);
        // The header text is set even when the header is hidden, so a recycled row always carries
        // the month of its current bill.
        month.setText(PriceFormatter.formatMonth(bill.getInt_txn_dt()));
        ((TextView) convertView.findViewById(R.id.bill_type)).setText(bill.getTxn_tp_nm());
        // A yyyyMMdd string is cut after its fourth and sixth characters into yyyy-MM-dd, and
        // anything after the eighth character stays on the day part. A string shorter than six
        // characters throws StringIndexOutOfBoundsException.
        String date = bill.getInt_txn_dt();
        ((TextView) convertView.findViewById(R.id.bill_date)).setText(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6));
        ((TextView) convertView.findViewById(R.id.bill_amount)).setText(bill.getTxn_amt());
        return convertView;
    }
}
