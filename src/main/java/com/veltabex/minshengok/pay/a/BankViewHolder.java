/*
 * Holds one bank row's name text, icon and radio button, kept in the row's tag.
 */
package com.veltabex.minshengok.pay.a;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

final class BankViewHolder {

    TextView nameText;
    ImageView iconView;
    RadioButton checkBox;
}
