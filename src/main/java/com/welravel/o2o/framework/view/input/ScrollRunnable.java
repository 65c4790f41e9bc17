package com.welravel.o2o.framework.view.input;

/** Scrolls the input's scroll view up by the distance the keyboard covers it. */
class ScrollRunnable implements Runnable {
    private final InputView inputView;
    private final int distance;

    ScrollRunnable(InputView inputView, int distance) {
        this.inputView = inputView;
        this.distance = distance;
    }

    @Override
    public void run() {
        inputView.mScrollView.smoothScrollBy(0, distance);
    }
}
