package com.welravel.o2o;

/** The app's keyboard layouts (R.xml) under the name the screens use. */
public final class KeyboardLayouts {
    private KeyboardLayouts() {
    }

    public static final int qwerty = R.xml.qwerty;
    public static final int symbols = R.xml.symbols;
    public static final int symbols_shift = R.xml.symbols_shift;
}
