/*
 * Caches one row's name text and icon views in the row's tag, so recycled rows skip findViewById.
 */
package com.veltabex.minshengok.pay.a;

import android.widget.ImageView;
import android.widget.TextView;

final class AddressViewHolder {

    TextView nameText;
    ImageView iconView;
}
