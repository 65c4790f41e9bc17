/*
 * Handles a pick in SelectIDActivity's ID-type dialog. It makes the tapped IDCard the only
 * selected one and copies its name and id into the activity's cardName and cardId. It then shows
 * the name in sortView, redraws the list and closes the dialog.
 */
package com.veltabex.minshengok.pay;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.veltabex.minshengok.pay.a.IdCardAdapter;
import com.veltabex.minshengok.pay.bean.IDCard;

import java.util.ArrayList;

class IdCardItemClickListener implements AdapterView.OnItemClickListener {
    final SelectIDActivity activity;
    final IdCardAdapter adapter;
    final Dialog dialog;
    /**
     * A raw list. Every element is cast to IDCard, so it must hold only IDCard items, or a tap
     * throws ClassCastException.
     */
    final ArrayList idCards;

    IdCardItemClickListener(SelectIDActivity p, ArrayList idCards, IdCardAdapter adapter, Dialog dialog) {
        this.activity = p;
        this.idCards = idCards;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        for (int i = 0; i < this.idCards.size(); i++) {
            ((IDCard) this.idCards.get(i)).setSelected(false);
        }
        ((IDCard) this.idCards.get(position)).setSelected(true);
        // Reads from the list by position, so the values come from whichever entry sits at that
        // index in the list passed in.
        this.activity.cardName = ((IDCard) this.idCards.get(position)).getName();
        this.activity.cardId = ((IDCard) this.idCards.get(position)).getId();
        this.activity.sortView.setText(this.activity.cardName);
        this.adapter.notifyDataSetChanged();
        // The dialog is dismissed only after the activity state and the adapter are updated.
        this.dialog.dismiss();
    }
}
