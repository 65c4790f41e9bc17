package com.welravel.o2o.regist;

import android.content.Intent;

import com.welravel.o2o.event.page.BindCardJumpEvent;
import com.welravel.o2o.event.route.OpenRealNameEvent;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.ui.Event;

/** The route of binding a card by withholding: an OpenRealNameEvent (from my account, with the known name, ID number and phone) or a BindCardJumpEvent. */
public class RegBindCardByDaikouInitListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (!(event instanceof OpenRealNameEvent || event instanceof BindCardJumpEvent)) {
            return;
        }
        Intent intent = new Intent(event.activity, RegBindCardByDaikouActivity.class);
        if (event instanceof OpenRealNameEvent) {
            OpenRealNameEvent e = (OpenRealNameEvent) event;
            intent.putExtra("action", 1);
            intent.putExtra("byModify", e.byModify);
            intent.putExtra("realName", e.name);
            intent.putExtra("idNo", e.idNo);
            intent.putExtra("phone", e.phone);
            e.activity.startActivity(intent);
        } else if (event instanceof BindCardJumpEvent) {
            intent.putExtra("action", ((BindCardJumpEvent) event).action);
            intent.putExtra("byModify", ((BindCardJumpEvent) event).byModify);
            event.activity.startActivity(intent);
        }
    }
}
