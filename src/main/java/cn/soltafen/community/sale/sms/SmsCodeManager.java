/*
 * Shares one SMS broadcast receiver among the registered listeners. The receiver is registered on
 * the application when the first listener joins and unregistered when the last one leaves. Each
 * incoming message's sender and body go to every listener.
 */
package cn.soltafen.community.sale.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.veltabex.framework.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands incoming SMS to the registered screens while at least one is registered.
 */
public class SmsCodeManager {
    private static final List<SmsCodeListener> listeners = new ArrayList<SmsCodeListener>();
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                // Iterating over a copy lets a listener unregister itself during the callback
                // without breaking the loop.
                for (SmsCodeListener listener : new ArrayList<SmsCodeListener>(listeners)) {
                    listener.onSmsReceived(message.getOriginatingAddress(), message.getMessageBody());
                }
            }
        }
    };

    public static void register(SmsCodeListener listener) {
        if (listeners.isEmpty()) {
            BaseApplication.getInstance().registerReceiver(receiver,
                    new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        }
        listeners.add(listener);
    }

    public static void unregister(SmsCodeListener listener) {
        // Unregistering a listener that isn't in the list leaves the receiver untouched. A
        // listener registered twice must be unregistered twice.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            BaseApplication.getInstance().unregisterReceiver(receiver);
        }
    }
}
