/*
 * Shop list row adapter that reads the owner fragment's shops list live, so any change to that
 * list needs notifyDataSetChanged; rows cache their child views in ShopViewHolder.
 */
package com.veltabex.minshengok.personal.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.personal.bean.CommunityShop;

class ShopListAdapter extends BaseAdapter{
	
	final ShopListFragment owner;
	
	ShopListAdapter(ShopListFragment owner){
		this.owner=owner;
	}

	@Override
	public int getCount() {
		return owner.shops.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow a shop when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder=new ShopViewHolder(this);
		// A fresh row is inflated and its holder tagged on it; a recycled row reuses the holder
		// stored on it.
		if(convertView==null){
			convertView=View.inflate(owner.getActivity(), R.layout.item_shop, null);
			holder=new ShopViewHolder(this);
			convertView.setTag(holder);
			
			holder.idText=(TextView) convertView.findViewById(R.id.tv_item_shop_id);
			holder.nameText=(TextView) convertView.findViewById(R.id.tv_item_shop_name);
			holder.addressText=(TextView) convertView.findViewById(R.id.tv_item_shop_address);
			holder.selectButton=(Button) convertView.findViewById(R.id.btn_item_shop_select);
		}else{
			holder=(ShopViewHolder) convertView.getTag();
		}
		
		
		CommunityShop shop=owner.shops.get(position);
		holder.nameText.setText(shop.getCommunityShopName());
		holder.idText.setText(shop.getCommunityShopId());
		holder.addressText.setText(shop.getCommunityShopAddress());
		// A new listener is set on every bind so a recycled button selects the shop now shown, not
		// the one from its previous row.
		holder.selectButton.setOnClickListener(new ShopSelectClickListener(this, shop));
		
		return convertView;
	}

}
