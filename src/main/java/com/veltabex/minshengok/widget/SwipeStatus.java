/*
 * The three states a swipe layout derives from its menu position.
 */
package com.veltabex.minshengok.widget;

public enum SwipeStatus {
	Close, Open, Draging
}
