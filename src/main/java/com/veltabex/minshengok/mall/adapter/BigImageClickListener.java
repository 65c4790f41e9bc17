/*
 * Opens the full-size product image screen when a rolling banner image is tapped, handing it the
 * adapter's whole image path array under the "imagePath" extra and starting it from the adapter's
 * context.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Intent;
import android.view.View;

import com.veltabex.minshengok.mall.activity.BigProductImageActivity;

class BigImageClickListener implements View.OnClickListener {
    final RollImageAdapter adapter;
    private int position;
    public BigImageClickListener(RollImageAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int position1 = adapter.getRealPosition(position);
        Intent intent = new Intent(adapter.context, BigProductImageActivity.class);
        intent.putExtra("imagePath",adapter.imagePaths);
        adapter.context.startActivity(intent);
    }
}
