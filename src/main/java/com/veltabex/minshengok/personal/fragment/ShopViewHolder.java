/*
 * Caches a shop row's four child views; ShopListAdapter tags it on the row to skip repeated
 * lookups.
 */
package com.veltabex.minshengok.personal.fragment;

import android.widget.Button;
import android.widget.TextView;

class ShopViewHolder{
	
	final ShopListAdapter owner;
	
	ShopViewHolder(ShopListAdapter owner){
		this.owner=owner;
	}
	
	TextView idText;
	TextView nameText;
	TextView addressText;
	Button selectButton;
}
