/*
 * Adapts the order's coupons to item_shop_coupon rows: the amount with a ¥ prefix, the card name,
 * and a picked label on the coupon whose selected value is the string 0. The selection lives in
 * the Coupon objects, so changing it means calling setSelected and then notifyDataSetChanged.
 */
package cn.soltafen.community.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.Coupon;

import java.util.List;

/**
 * The coupons: amount and name, and 已选 on the one picked.
 */
public class CouponAdapter extends BaseAdapter {
    private final Context context;
    private final List<Coupon> coupons;

    public CouponAdapter(Context context, List<Coupon> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_coupon, parent, false);
        }
        // Every other coupon, including one whose selected value is null, gets an empty label, so
        // recycled rows never keep a stale one.
        Coupon coupon = coupons.get(position);
        ((TextView) convertView.findViewById(R.id.shop_coupon_value)).setText("¥" + coupon.getAmount());
        ((TextView) convertView.findViewById(R.id.shop_coupon_name)).setText(coupon.getCardName());
        ((TextView) convertView.findViewById(R.id.shop_coupon_used)).setText("0".equals(coupon.getSelected()) ? "已选" : "");
        return convertView;
    }
}
