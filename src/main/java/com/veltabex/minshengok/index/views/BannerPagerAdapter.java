/*
 * Feeds carousel pages to a ViewPager, optionally as an endless loop. instantiateItem builds each
 * page from one Carouse entry, loads its title image and attaches a BannerClickListener that uses
 * this adapter's context. The image view it adds is also the key object that isViewFromObject and
 * destroyItem work with.
 */
package com.veltabex.minshengok.index.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.minshengok.index.bean.IndexO2OBannerResult.Carouse;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

	public void setInfinite(boolean isInfinite) {
		this.isInfinite = isInfinite;
	}

	private boolean isInfinite = false;

	private int realCount;
	Context context;
	private List<Carouse> carouselList;

	public BannerPagerAdapter(Context context, List<Carouse> carouselList) {
		this.context = context;
		this.carouselList = carouselList;
		this.realCount = carouselList.size();
	}

	@Override
	public int getCount() {
		// Infinite mode reports Integer.MAX_VALUE pages, and getRealPosition folds them back onto
		// the real entries.
		return isInfinite ? Integer.MAX_VALUE : realCount;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(context, R.layout.rollimage_item, null);

		MsSimpleDraweeView imageView = (MsSimpleDraweeView) view.findViewById(R.id.rollvp_image);

		Carouse carouse = carouselList.get(getRealPosition(position));
		if (carouse.getTitleUrl() != null) {
			imageView.setURINoCacheHttp(carouse.getTitleUrl());
		}

		imageView.setOnClickListener(new BannerClickListener(this, carouse));

		container.addView(imageView);
		return imageView;
	}

	private int getRealPosition(int position) {
		// realCount is the size captured in the constructor. For example, with 3 entries, position
		// 7 maps to entry 1, and with 0 entries the modulo throws ArithmeticException.
		return position % realCount;
	}
}
