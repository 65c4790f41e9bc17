/*
 * Feeds the outer shopping-cart list, one row per supplier group of products. getView inflates
 * item_shopcart_single, shows the group's supplier name, and fills the row's nested ListView with
 * a new ShopCartSingleListAdapter built from that group, its index and the activity. It also sets
 * the group checkbox from the products' checked flags and gives it a CartSelectAllClickListener
 * holding this adapter, the holder and the position.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.mall.activity.ShopCartActivity;
import com.veltabex.minshengok.mall.bean.ShopCartList.ProductsEntity;

import java.util.List;

/**购物车分组列表适配器*/
public class ShopCartListAdapter extends BaseAdapter {
	/**
	 * Each inner list is one supplier group; getView reads its first entry for the supplier name,
	 * so every group must hold at least one product.
	 */
	private List<List<ProductsEntity>> groups;	// 分组数据
	private Context context;
	/**
	 * Overwritten on each getView call, so it only holds the adapter of the most recently bound
	 * row.
	 */
	private ShopCartSingleListAdapter singleAdapter;
	ShopCartActivity activity;
	
	
	@Override
	public Object getItem(int position) {
		return this.getGroup(position);
	}
	
	/**
	 * 构造
	 * @param context
	 * @param groups
	 * @param activity
	 */
	public ShopCartListAdapter(final Context context, final List<List<ProductsEntity>> groups,ShopCartActivity activity) {
		super() ;
		this.groups = groups;
		this.context = context;
		this.activity = activity;
	}
	
	/**
	 * 设置分组数据
	 */
	public void setGroups(final List<List<ProductsEntity>> groups) {
		// Only swaps the reference; it does not call notifyDataSetChanged.
		this.groups = groups;
	}
	
	/**
	 * 分组数据
	 * @return 全部分组数据
	 */
	public List<List<ProductsEntity>> getGroups() {
		return groups;
	}
	
	
	@Override
	public int getCount() {
		return this.groups.size();
	}
	
	/**
	 * 分组数据
	 */
	public List<ProductsEntity> getGroup(final int index) {
		return this.groups.get(index);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// Inflate and tag a holder only when no recycled row is given; recycled rows reuse the
		// holder stored in their tag.
		if (null == view) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_shopcart_single, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}
		else {
			holder = (ViewHolder)view.getTag();
		}
		
		singleAdapter = new ShopCartSingleListAdapter(this.context, this.getGroup(position), this.activity,position);
		
		//单品列表
		holder.cartsingle_lv.setAdapter(singleAdapter);
		//分组供应商名称
		ProductsEntity entity = this.groups.get(position).get(0);
		holder.market_name.setText(entity.getSupplier());
		entity.getSupplierId();
		// The group box is checked only when every product in the group is checked; e.g. states
		// true, false, true give false.
		boolean bool = true;
		for (int i = 0; i < groups.get(position).size();i++ ){
			if(!groups.get(position).get(i).getIsChecked()){
				bool = false;
			}
		}
		holder.cartsingle_market_name_cb.setChecked(bool);
		holder.cartsingle_market_name_cb.setOnClickListener(new CartSelectAllClickListener(this, position, holder, position));
		return view;
	}
	
	static class ViewHolder {
		@Bind(R.id.cartsingle_market_name_tv)
		TextView market_name;
		@Bind(R.id.cartsingle_lv)
		ListView cartsingle_lv;
		@Bind(R.id.cartsingle_market_name_cb)
		CheckBox cartsingle_market_name_cb;
		@Bind(R.id.top_cartsingle)
		RelativeLayout top_cartsingle;

		@SuppressWarnings("ConstantConditions")
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
}
