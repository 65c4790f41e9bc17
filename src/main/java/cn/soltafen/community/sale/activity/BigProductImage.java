/*
 * Full-screen pager over the images of the product held by the application singleton. onCreate
 * reads the product and the starting position from the intent, then setupImages builds one image
 * view per product image. It wires a ProductImagePagerAdapter and a page-change listener, shows a
 * "current/total" counter and jumps to the starting page.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.Product;
import cn.soltafen.community.sale.view.MyImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图
 */
public class BigProductImage extends BaseActivity {

	/**
	 * Stays -1 when the intent has no "postion" extra. The key is read with that exact spelling.
	 */
	private int initialPosition=-1; //初始点击的position
	ViewPager viewPager; //图片页
	ProductImagePagerAdapter pagerAdapter; //页适配器

	/** 当前页数 */
	TextView currentPageText;
	/** 总页数 */
	TextView totalPageText;
	/** 所有创建的imageView **/
	public List<ImageView> imageViews = new ArrayList<ImageView>();

	Product product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bigproductimage);
		// The product must already be stored in the application, because setupImages dereferences
		// it straight away.
		product  = SaleApplication.getInstance().getProduct();
		initialPosition = this.getIntent().getIntExtra("postion", -1);
		setupImages();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 设置大图
	 */
	private void setupImages() {
		// Clearing first keeps a repeated call from doubling the views.
		imageViews.clear();
		for(int i=0;i<product.getProductImages().size();i++) {
			ImageView iView = new MyImageView(BigProductImage.this);
			iView.setScaleType(ScaleType.FIT_CENTER);
			iView.setAdjustViewBounds(true);
			iView.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			imageViews.add(iView);
			iView.setOnClickListener(new ProductImageClickListener(this));
		}
		pagerAdapter = new ProductImagePagerAdapter(BigProductImage.this);
		viewPager = (ViewPager)findViewById(R.id.viewpager_bigprodcutimage);
		viewPager.setAdapter(pagerAdapter);
		currentPageText = (TextView)findViewById(R.id.bigprodcutimage_tagtext);
		totalPageText = (TextView)findViewById(R.id.bigprodcutimage_totalpagetext);
		// The counter starts at page 1. With 5 images the total text reads "/5".
		currentPageText.setText("1");
		totalPageText.setText("/"+imageViews.size());
		//滑动监听
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// The listener is registered before this call so the move to the starting page is
		// dispatched to it. ViewPager clamps a negative index such as -1 to the first page.
		viewPager.setCurrentItem(initialPosition);
	}
}
