package cn.soltafen.community.sale.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks the withdrawal's card: only the tapped card is selected, and the place inputs show when
 * it lacks its bank's place.
 */
class CardItemClickListener2 implements AdapterView.OnItemClickListener {
    final GetCashActivity activity;

    CardItemClickListener2(GetCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < activity.cards.size(); i++) {
            activity.cards.get(i).setSelected(i == position);
        }
        activity.selectedCard = activity.cards.get(position);
        activity.cardAdapter.notifyDataSetChanged();
        activity.updateLocationVisibility();
    }
}
