package cn.soltafen.community.sale.sms;

/**
 * A screen that takes the code of an incoming SMS.
 */
public interface SmsCodeListener {
    void onSmsReceived(String phoneNumber, String content);
}
