package com.welravel.o2o.framework.view.roundprogress;

import android.os.CountDownTimer;

/** Raises the view's progress from 0 to the target over the time given, a step each interval. */
class ProgressAnimationTimer extends CountDownTimer {
    private final GlassWaterProgressView view;
    private final long total;
    private final float target;

    ProgressAnimationTimer(GlassWaterProgressView view, long total, long interval, float target) {
        super(total, interval);
        this.view = view;
        this.total = total;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.progress = target * (total - millisUntilFinished) / total;
        view.invalidate();
    }

    @Override
    public void onFinish() {
        view.progress = target;
        view.invalidate();
    }
}
