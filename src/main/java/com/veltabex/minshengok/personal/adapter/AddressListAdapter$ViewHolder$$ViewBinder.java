/*
 * Butter Knife view binder for AddressListAdapter.ViewHolder. ButterKnife.bind in the holder's
 * constructor finds it by class name. bind looks up each of the seven row views by resource id in
 * the source, casts it to its field's type and stores it on the holder; unbind clears the same
 * fields. findRequiredView fails, naming the quoted field, when an id is missing from the inflated
 * layout. castView fails the same way when the view found has another type.
 */
package com.veltabex.minshengok.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The id and field description are passed to both calls, so either failure can name the
        // view involved.
        target.address_name_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_name_tv, "field 'address_name_tv'"), R.id.address_name_tv, "field 'address_name_tv'");
        target.address_phone_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_phone_tv, "field 'address_phone_tv'"), R.id.address_phone_tv, "field 'address_phone_tv'");
        target.address_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'"), R.id.address_tv, "field 'address_tv'");
        target.address_check_cb = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.address_check_cb, "field 'address_check_cb'"), R.id.address_check_cb, "field 'address_check_cb'");
        target.address_default_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_default_tv, "field 'address_default_tv'"), R.id.address_default_tv, "field 'address_default_tv'");
        target.btn_delete_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_delete_ll, "field 'btn_delete_ll'"), R.id.btn_delete_ll, "field 'btn_delete_ll'");
        target.btn_edit_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_edit_ll, "field 'btn_edit_ll'"), R.id.btn_edit_ll, "field 'btn_edit_ll'");
    }

    /**
     * Nulling the fields drops the holder's references to the row views.
     */
    @Override
    public void unbind(T target) {
        target.address_name_tv = null;
        target.address_phone_tv = null;
        target.address_tv = null;
        target.address_check_cb = null;
        target.address_default_tv = null;
        target.btn_delete_ll = null;
        target.btn_edit_ll = null;
    }
}
