/*
 * Click listener for AddressListAdapter's trailing add row. It starts AddAddressActivity with an
 * explicit intent built from the adapter's context.
 */
package com.veltabex.minshengok.personal.adapter;

import android.content.Intent;
import android.view.View;

import com.veltabex.minshengok.personal.activity.AddAddressActivity;

class AddAddressClickListener implements View.OnClickListener

{

    final AddressListAdapter adapter;


    AddAddressClickListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AddAddressActivity.class);
        adapter.context.startActivity(intent);

    }
}
