/*
 * Makes the tapped card the top-up's card on the charge screen.
 */
package cn.soltafen.community.sale.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks the top-up's card: only the tapped card is selected.
 */
class CardItemClickListener implements AdapterView.OnItemClickListener {
    final ChargeActivity activity;

    CardItemClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every card's flag is rewritten, so any earlier choice is cleared; tapping position 2 of
        // three cards leaves false, false, true.
        for (int i = 0; i < activity.accountCards.size(); i++) {
            activity.accountCards.get(i).setSelected(i == position);
        }
        activity.selectedCard = activity.accountCards.get(position);
        activity.cardAdapter.notifyDataSetChanged();
    }
}
