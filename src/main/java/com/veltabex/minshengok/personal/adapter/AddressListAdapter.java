/*
 * List adapter for the address-editing list. It shows one row per address plus a trailing row that
 * opens the add-address screen. Each address row shows the name, phone, joined region and street
 * text, and a radio image for the default flag. Each row also gets set-default, delete and edit
 * listeners that carry its position. showDeleteDialog builds the delete confirmation, and
 * submitAddress sends the set-default request, handing the row's holder, entity and position to
 * SetDefaultCallback.
 */
package com.veltabex.minshengok.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.mall.bean.AddressList.AddressResponseListEntity;
import com.veltabex.minshengok.personal.activity.EditAddressListActivity;
import com.veltabex.minshengok.request.ApiRequests;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied. It may be null, which getCount treats as no addresses.
     */
    private List<AddressResponseListEntity> entities;
    private final String keyAddress = "tempaddress";
    private final String keyAreaId = "tempareaId";
    private final String keyCityName = "tempcityName";
    private final String keyDefaultFlag = "tempdefaultFlag";
    private final String keyId = "tempid";
    private final String keyMobile = "tempmobile";
    private final String keyName = "tempname";
    private final String keyUserId = "tempuserId";
    private final String keyAreaCode = "tempareaCode";
    private final String keyZipcode = "zipcode";

    /**
     * Package-visible so row listeners such as AddAddressClickListener can start activities from
     * it.
     */
    Context context;
    EditAddressListActivity activity;

    public AddressListAdapter(Context context,
                              List<AddressResponseListEntity> entities,
                              EditAddressListActivity activity) {
        this.entities = entities;
        this.context = context;
        this.activity=activity;
    }

    public List<AddressResponseListEntity> getEntities() {
        return this.entities;
    }

    /**
     * Always one more than the number of addresses, for the add row: 3 addresses give 4 rows, and
     * a null list gives 1.
     */
    @Override
    public int getCount() {
        if (entities == null) {
            return 1;
        }
        return entities.size() + 1;
    }

    /**
     * Returns null for the last (add) position; any other position indexes the list directly.
     */
    public AddressResponseListEntity getEntity(int position) {
        if (position == getCount() - 1) {
            return null;
        }
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // the last row is the "add address" entry
        if (position == getCount() - 1) {
            // The add row is inflated fresh and never tagged, so a recycled add-row view is not
            // mistaken for an address row later.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.add_address, parent, false);
            convertView.findViewById(R.id.add_address).setOnClickListener(
                    new AddAddressClickListener(this));
        } else {
            ViewHolder holder = null;
            // A recycled view is reused only if it carries a holder; otherwise a new address row
            // is inflated and tagged.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_address_edit, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            AddressResponseListEntity entity = getEntity(position);
            holder.address_name_tv.setText(entity.getName());
            holder.address_phone_tv.setText(entity.getMobile());
            // A missing part becomes an empty string, so no "null" text is joined: province A,
            // city B, empty area and region, and street C give "AB", then "ABC".
            String provinceName=TextUtils.isEmpty(entity.getProvinceName())?"":entity.getProvinceName();
            String cityName=TextUtils.isEmpty(entity.getCityName())?"":entity.getCityName();
            String areaName=TextUtils.isEmpty(entity.getAreaName())?"":entity.getAreaName();
            String regionName=TextUtils.isEmpty(entity.getRegionName())?"":entity.getRegionName();
            String address=TextUtils.isEmpty(entity.getAddress())?"":entity.getAddress();
            // The edit listener receives addresstext, which has no street; the row shows
            // addresstextdetail.
            String addresstext=provinceName+cityName+areaName+regionName;
            String addresstextdetail=addresstext+address;

            holder.address_tv.setText(addresstextdetail);

            // Only the exact string "1" marks the default; any other value shows the unchecked
            // image.
            if (entity.getDefaultFlag().equals("1")) {
                holder.address_check_cb
                        .setImageResource(R.drawable.temp_common_radiobutton_checked);
            } else {
                holder.address_check_cb

                        .setImageResource(R.drawable.temp_common_radiobutton_no_check);
            }


            // All three listeners are replaced on every bind, so a recycled row acts on its
            // current position.
            holder.address_check_cb
                    .setOnClickListener(new DefaultFlagClickListener(this, position,holder));



            holder.btn_delete_ll.setOnClickListener(new DeleteClickListener(
                    this, position));
            holder.btn_edit_ll
                    .setOnClickListener(new EditAddressClickListener(this,
                            position,addresstext));
        }

        return convertView;
    }


    final void showDeleteDialog(String addressId, int position) {
        DialogFactory.showConfirm(
                context,
                "",
                "您确定要删除收货地址吗？",
                "确定",
                new DeleteConfirmListener(this, addressId,position),
                "取消", new CancelDialogListener(this)
        );
    }


    /**
     * The request is tagged with this adapter in RequestManager.
     */
    final void submitAddress(final String userId, final String addressId, final String flag, final ViewHolder holder, final AddressResponseListEntity entity, final int position) {
        RequestManager.forTag(this).newGsonRequest(
                ApiRequests.setDefaultAddress(userId, addressId, flag),
                new SetDefaultCallback(this, activity, entity, flag, holder,position));

    }

    /**
     * Holds one address row's views. Butter Knife fills it when it is constructed, and it is
     * stored as the row view's tag.
     */
    static final class ViewHolder {
        @Bind(R.id.address_name_tv)
        TextView address_name_tv;
        @Bind(R.id.address_phone_tv)
        TextView address_phone_tv;
        @Bind(R.id.address_tv)
        TextView address_tv;
        @Bind(R.id.address_check_cb)
        ImageView address_check_cb;
        @Bind(R.id.address_default_tv)
        TextView address_default_tv;
        @Bind(R.id.btn_delete_ll)
        LinearLayout btn_delete_ll;
        @Bind(R.id.btn_edit_ll)
        LinearLayout btn_edit_ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
