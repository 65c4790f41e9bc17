package com.welravel.o2o;

/** The app's styleables (R.styleable) under the name the screens use. */
public final class RoundProgressBarAttrs {
    private RoundProgressBarAttrs() {
    }

    public static final int[] InputView = R.styleable.InputView;
    public static final int[] RoundProgressBar = R.styleable.RoundProgressBar;
}
