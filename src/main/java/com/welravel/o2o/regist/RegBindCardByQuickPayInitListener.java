/*
 * Opens the quick-pay card binding screen when an OpenBindBankCardEvent arrives, handing the
 * event's VerifyInfo over as intent extras. Events of any other type are ignored.
 */
package com.welravel.o2o.regist;

import android.content.Intent;

import com.welravel.o2o.event.route.OpenBindBankCardEvent;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.ui.Event;
import com.welravel.o2o.model.VerifyInfo;

/** The route of binding a card by quick pay: an OpenBindBankCardEvent; a card already bound is changed. */
public class RegBindCardByQuickPayInitListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof OpenBindBankCardEvent) {
            VerifyInfo info = ((OpenBindBankCardEvent) event).verifyInfo;
            Intent intent = new Intent(event.activity, RegBindCardByQuickPayActivity.class);
            // The modify flag is true only when there is verify info and it has a card number.
            // Info without a card number still passes its bank fields on, but with the flag false.
            intent.putExtra("KEY_OF_IS_MODIFY", info != null && info.getCardNo() != null);
            if (info != null) {
                intent.putExtra("bankId", info.getBankId());
                intent.putExtra("bankCode", info.getBankCode());
                intent.putExtra("bankType", info.getBankType());
                intent.putExtra("bankName", info.getBankName());
                intent.putExtra("cardNo", info.getCardNo());
                intent.putExtra("phone", info.getPhone());
            }
            // Started from the event's own activity, so the new screen opens on top of the screen
            // that raised the event.
            event.activity.startActivity(intent);
        }
    }
}
