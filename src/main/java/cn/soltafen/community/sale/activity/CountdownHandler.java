package cn.soltafen.community.sale.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

/**
 * The top-up's code button counts down once a code is sent; started by one message.
 */
class CountdownHandler extends Handler {
    final ChargeActivity activity;

    CountdownHandler(ChargeActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.countdownSeconds = tick(this, activity.getCodeButton, activity.countdownSeconds);
    }

    /**
     * One second of a code button's countdown: it shows the seconds left and the next second
     * follows; at the end the button asks for a code again. Returns the seconds left (60 again at
     * the end).
     */
    static int tick(Handler handler, Button button, int seconds) {
        if (--seconds > 0) {
            button.setText(seconds + "秒");
            handler.sendEmptyMessageDelayed(0, 1000);
            return seconds;
        }
        button.setText("获取验证码");
        button.setClickable(true);
        return 60;
    }
}
