package com.veltabex.framework;

/**
 * Copies the R.style value the framework's dialogs use, like LayoutIds does for layouts.
 */
public final class ResStyle {
    public static final int dialog = R.style.dialog;
}
