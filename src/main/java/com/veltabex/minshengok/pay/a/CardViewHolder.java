/*
 * Caches one card row's bank name, icon, card-code text, radio button and close button in the
 * row's tag.
 */
package com.veltabex.minshengok.pay.a;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

final class CardViewHolder {

    TextView nameText;
    ImageView iconView;
    TextView codeText;
    RadioButton checkBox;
    Button closeButton;

}
