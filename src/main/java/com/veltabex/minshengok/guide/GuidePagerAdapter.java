/*
 * Supplies one NaviItemView page per drawable resource id to a ViewPager, adding pages to the
 * container on demand and recycling them when they are removed. Only the last page shows its
 * button, which leads on through GuideEnterListener; activity and imageResources are
 * package-visible because that listener reads them.
 */
package com.veltabex.minshengok.guide;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.veltabex.minshengok.widget.NaviItemView;

public class GuidePagerAdapter extends PagerAdapter {

  Activity activity;
  int[] imageResources;

  public GuidePagerAdapter(Activity activity, int[] imageResources) {
    this.activity = activity;
    this.imageResources = imageResources;
  }

  /**
   * Removes the page from the pager before recycle is called on it.
   */
  @Override
  public void destroyItem(View container, int position, Object object) {

    ((ViewPager) container).removeView((View) object);
    ((NaviItemView) object).recycle();
  }

  @Override
  public void finishUpdate(View arg0) {

  }

  @Override
  public int getCount() {
    return imageResources.length;
  }

  @Override
  public Object instantiateItem(View container, int pos) {
    NaviItemView itemView = new NaviItemView(activity);
    itemView.setData(imageResources[pos]);
    // Only the last index gets a visible button, for example index 2 when there are three images.
    if (pos == imageResources.length - 1) {
      itemView.getButton().setVisibility(View.VISIBLE);
      itemView.getButton().setOnClickListener(new GuideEnterListener(this));
    }
    // Add the page view to the ViewPager
    ((ViewPager) container).addView(itemView);

    return itemView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Each page is its own key, so a view matches only the object that instantiateItem returned
    // for it.
    return view == (object);
  }

  @Override
  public void restoreState(Parcelable arg0, ClassLoader arg1) {

  }

  /**
   * Returning null means the pager keeps no adapter state to restore.
   */
  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void startUpdate(View arg0) {

  }

}
