/*
 * Builds the rows of a coupon list, each showing the money, name and time text of a ProductCoupon.
 * The row's views are looked up once and kept in a CouponViewHolder stored as the view's tag.
 * setCoupons only swaps the list reference, so callers must call notifyDataSetChanged afterwards.
 */
package com.veltabex.minshengok.index.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.index.bean.ProductCoupon;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
	private Context context;
	private List<ProductCoupon> coupons;

	@Override
	public Object getItem(int position) {
		return getCoupon(position);
	}

	public CouponAdapter(Context context, List<ProductCoupon> coupons) {
		this.coupons = coupons;
		this.context = context;
	}

	public void setCoupons(List<ProductCoupon> coupons) {
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	public ProductCoupon getCoupon(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder;

		// A new row is inflated only when no recycled view is offered, and its views are cached in
		// the tag for later binds.
		if (convertView == null) {
			holder = new CouponViewHolder();
			// Passing the parent with attachToRoot false applies the parent's layout params
			// without attaching the row, which the list attaches itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product_coupon, parent, false);

			holder.moneyText = (TextView) convertView.findViewById(R.id.money_num_tv);
			holder.nameText = (TextView) convertView.findViewById(R.id.coupon_name_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.coupon_time_tv);
			holder.getCouponButton = (Button) convertView.findViewById(R.id.btn_get_coupon);

			convertView.setTag(holder);
		}

		holder = (CouponViewHolder) convertView.getTag();
		ProductCoupon coupon = getCoupon(position);

		// A null entry skips binding, so the row keeps whatever text its recycled view held.
		if (coupon != null) {
			holder.moneyText.setText(coupon.getCouponMoney());
			holder.nameText.setText(coupon.getCouponName());
			holder.timeText.setText(coupon.getCouponTime());
		}

		return convertView;
	}
}
