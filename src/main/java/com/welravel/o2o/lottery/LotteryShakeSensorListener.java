/*
 * Reads each sensor sample and treats any single component whose magnitude exceeds the host's
 * shakeThreshold as a shake.
 */
package com.welravel.o2o.lottery;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** A shake: an acceleration past the screen's threshold on any axis vibrates and draws a prize. */
class LotteryShakeSensorListener implements SensorEventListener {
    private final LotteryShakeActivity host;

    LotteryShakeSensorListener(LotteryShakeActivity host) {
        this.host = host;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the first component past the threshold counts. The host vibrates for 200 ms if it
        // has a vibrator, requestPrize runs once, and the loop returns. For example, with a
        // threshold of 15, the values (3, 16, -20) trigger on 16 and stop there. This listener
        // keeps no time between triggers, so each later sample above the threshold calls
        // requestPrize again.
        for (float value : event.values) {
            if (Math.abs(value) > host.shakeThreshold) {
                if (host.vibrator != null) {
                    host.vibrator.vibrate(200);
                }
                host.requestPrize();
                return;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
