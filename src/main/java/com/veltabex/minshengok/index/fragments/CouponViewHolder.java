/*
 * Holds the views of one coupon row, looked up once per inflated row by CouponAdapter.
 */
package com.veltabex.minshengok.index.fragments;

import android.widget.Button;
import android.widget.TextView;

final class CouponViewHolder {
	TextView moneyText;
	TextView nameText;
	TextView timeText;
	Button getCouponButton;
}
