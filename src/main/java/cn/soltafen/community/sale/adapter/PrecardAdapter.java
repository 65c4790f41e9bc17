/*
 * Adapts prepaid card info to the bill row layout. The card id goes in the kind slot, the end date
 * and status on the date line, and the available balance in the amount slot. The list can be
 * swapped through setData, and a null list shows no rows.
 */
package cn.soltafen.community.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.GetPrepaidCardListResponse.PrecardInfo;

import java.util.List;

/**
 * The prepaid cards: number, end date and status, and what each holds.
 */
public class PrecardAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final because setData replaces it; the adapter reads whichever list was set last.
     */
    private List<PrecardInfo> cards;

    public PrecardAdapter(Context context, List<PrecardInfo> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setData(List<PrecardInfo> cards) {
        this.cards = cards;
        // Notifying here means callers that swap the data need no separate refresh call.
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
            // The month header is hidden once, when the row is inflated. This adapter never shows
            // it again, so recycled rows stay without a header.
            convertView.findViewById(R.id.bill_month).setVisibility(View.GONE);
        }
        PrecardInfo card = cards.get(position);
        ((TextView) convertView.findViewById(R.id.bill_type)).setText(card.getCardId());
        ((TextView) convertView.findViewById(R.id.bill_date)).setText("有效期至" + card.getEndDt() + " " + card.getCardStatusName());
        ((TextView) convertView.findViewById(R.id.bill_amount)).setText(card.getCurrAvailAt());
        return convertView;
    }
}
