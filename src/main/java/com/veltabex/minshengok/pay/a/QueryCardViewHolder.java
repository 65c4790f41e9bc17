/*
 * Holds a query-result row's bank name, icon, card-code text, radio button and close button for
 * reuse.
 */
package com.veltabex.minshengok.pay.a;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

final class QueryCardViewHolder {

    TextView nameText;
    ImageView iconView;
    TextView codeText;
    RadioButton checkBox;
    Button closeButton;

}
