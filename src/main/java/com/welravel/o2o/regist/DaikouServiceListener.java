/*
 * On success shows the agreement's title and content, joined by a line break, in one cancelable
 * alert. On failure the reply's message goes to the handler as message 1, which shows it the same
 * way.
 */
package com.welravel.o2o.regist;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.ServiceInfoResponse;

/** Shows the binding's service agreement. */
class DaikouServiceListener extends EventListener<ServiceInfoResponse> {
    private final RegBindCardByDaikouActivity host;

    DaikouServiceListener(RegBindCardByDaikouActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(ServiceInfoResponse event) {
        if (event.isSuccess()) {
            host.alertCancelableMsg(event.getTitle() + "\n" + event.getContent());
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
