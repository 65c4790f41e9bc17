/*
 * Butter Knife view binder for MyScanListAdapter.ViewHolder. bind finds the name, state and time
 * text views by resource id in the row, casts them and stores them on the holder; unbind nulls
 * them. A missing id or a view of another type makes findRequiredView or castView fail, naming the
 * quoted field.
 */
package com.veltabex.minshengok.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class MyScanListAdapter$ViewHolder$$ViewBinder<T extends MyScanListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.item_scan_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_scan_name, "field 'item_scan_name'"), R.id.item_scan_name, "field 'item_scan_name'");
        target.item_scan_state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_scan_state, "field 'item_scan_state'"), R.id.item_scan_state, "field 'item_scan_state'");
        target.item_scan_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_scan_time, "field 'item_scan_time'"), R.id.item_scan_time, "field 'item_scan_time'");
    }

    @Override
    public void unbind(T target) {
        target.item_scan_name = null;
        target.item_scan_state = null;
        target.item_scan_time = null;
    }
}
