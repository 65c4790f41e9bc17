/*
 * Display states of the pattern view; ClearWrongPatternRunnable checks for Wrong.
 */
package com.veltabex.minshengok.personal.gesturelock;

public enum DisplayMode {
	Correct, Animate, Wrong
}
