/*
 * Adapts prepaid card trade logs to item_bill rows in the same shape as the account bills, with
 * the card id added after the date. Each log's showMonth flag, which this adapter only reads,
 * decides whether its month header is visible. The date must be in yyyyMMdd form.
 */
package cn.soltafen.community.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.GetPrepaidCardDealListResponse.CustTxnLog;
import cn.soltafen.community.sale.util.PriceFormatter;

import java.util.List;

/**
 * The prepaid cards' trades: kind, date and card, and amount, under a month header where the
 * trade shows its month.
 */
public class PrecardTradeAdapter extends BaseAdapter {
    private final Context context;
    private final List<CustTxnLog> logs;

    public PrecardTradeAdapter(Context context, List<CustTxnLog> logs) {
        this.context = context;
        this.logs = logs;
    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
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
        CustTxnLog log = logs.get(position);
        TextView month = (TextView) convertView.findViewById(R.id.bill_month);
        month.setVisibility(log.isShowMonth() ? View.VISIBLE : View.GONE);
        // Set even while the header is hidden, so a recycled row's header always matches its
        // current log.
        month.setText(PriceFormatter.formatMonth(log.getIntTxnDt()));
        ((TextView) convertView.findViewById(R.id.bill_type)).setText(log.getTxnTpNm());
        // Cut after the fourth and sixth characters into yyyy-MM-dd, followed by a space and the
        // card id. A string shorter than six characters makes the substring calls throw.
        String date = log.getIntTxnDt();
        ((TextView) convertView.findViewById(R.id.bill_date)).setText(date.substring(0, 4) + "-" + date.substring(4, 6) + "-"
                + date.substring(6) + " " + log.getCardId());
        ((TextView) convertView.findViewById(R.id.bill_amount)).setText(log.getTxnAmt());
        return convertView;
    }
}
