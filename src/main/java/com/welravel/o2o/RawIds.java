package com.welravel.o2o;

/** The app's raw files (R.raw) under the name the screens use. */
public final class RawIds {
    private RawIds() {
    }

    public static final int beep = R.raw.beep;
}
