/*
 * Frame view that shows one navigation page: an image and a start button from an inflated layout.
 * setData stores a position and loads the matching background through ViewBackgroundCache, keyed
 * by the host activity's hash code. recycle releases that background, and reload sets the
 * background for the stored position again.
 */
package com.veltabex.minshengok.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.guide.ViewBackgroundCache;

public class NaviItemView extends FrameLayout{
	
	private ImageView imageView;
	private Button button;
	private int position;
	Activity activity ;
	public NaviItemView(Context context) {
		super(context);
		// The cast throws ClassCastException unless the view is created with an Activity as its
		// context.
		activity = (Activity) context;
		initView();
	}
	public NaviItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (Activity) context;
		initView();
	}
	
	private void initView() {
		// Inflated with no parent, so the root's XML layout attributes are dropped and addView
		// gives it default layout params.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.navi_itemview, null);
		imageView = (ImageView) view.findViewById(R.id.album_imgview);
		button = (Button) view.findViewById(R.id.start_button);
		addView(view);
	}
	
	public Button getButton(){
		return button;
	}
	public void setData(int position){
		this.position = position;
		ViewBackgroundCache.getInstance().setCachedBackground(this.activity.hashCode(),imageView, position);
	}
	public void recycle(){
		// imageView is null afterwards, so setData after recycle passes null; reload looks it up again.
		ViewBackgroundCache.getInstance().releaseBackground(activity.hashCode(), imageView);
		imageView = null;
	}
	public void reload() {
		if (imageView == null) {
			// findViewById searches this view's descendants, so it finds the image inside the
			// inflated child.
			imageView = (ImageView) findViewById(R.id.album_imgview);
		}
		ViewBackgroundCache.getInstance().setCachedBackground(this.activity.hashCode(),imageView, position);
	}
}
