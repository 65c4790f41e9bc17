/*
 * Adapter that keeps an in-memory list of LotteryInfo and binds each row through a
 * LotteryListItemViewHolder. setList appends rather than replaces, so callers clear the list
 * before starting over. Both mutators call notifyDataSetChanged so the list view redraws.
 */
package com.welravel.o2o.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welravel.o2o.model.LotteryInfo;
import com.welravel.o2o.util.PlatformApplication;

import java.util.ArrayList;
import java.util.List;

public class LotteryListAdapter extends BaseAdapter {

	private Activity mActivity;

	private LayoutInflater mInflater;

	private List<LotteryInfo> mList;

	public LotteryListAdapter(Activity activity) {
		mActivity = null;
		mInflater = null;
		mList = null;
		mList = new ArrayList<LotteryInfo>();
		mActivity = activity;
		mInflater = LayoutInflater.from(mActivity);
	}

	public void setList(List<LotteryInfo> list) {
		// A null list adds nothing but still triggers a redraw.
		if (list != null)
			mList.addAll(list);
		notifyDataSetChanged();
	}

	public void clearList() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public LotteryInfo getItem(int i) {
		// getIItemData always returns a non-null string, so this returns mList.get(i), which
		// throws for an index outside the list, as List.get does.
		return getIItemData(String.valueOf(i)) != null && mList != null ? (LotteryInfo) mList
				.get(i)
				: null;
	}

	// Builds a key from the hash of the app's first signing signature.
	public static String getIItemData(String key) {
		Signature[] sign = null;
		int hashCode = 0;
		String hascode = null;
		Context c = PlatformApplication.getContext();
		PackageManager pm = c.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(c.getPackageName(),
					PackageManager.GET_SIGNATURES);
			sign = packageInfo.signatures;
			// A missing or empty signature array, or any exception from getPackageInfo, leaves
			// hashCode at 0.
			if (sign != null && sign.length > 0) {
				hashCode = sign[0].hashCode();
			}
		} catch (Exception e) {
		}
		hascode = String.valueOf(hashCode);
		return (new StringBuilder(String.valueOf(hascode)))
				.append("item").toString();
	}


	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		LotteryListItemViewHolder lotterylistitemviewholder;
		// A new holder is made only when there is no view to recycle; otherwise the holder stored
		// in the view's tag is reused.
		if (view == null) {
			lotterylistitemviewholder = new LotteryListItemViewHolder(
					mInflater);
		} else {
			// A recycled view whose tag is not an item holder is not reused, and the method
			// returns null for it.
			if (view.getTag() == null
					|| !(view.getTag() instanceof LotteryListItemViewHolder)) {
				return null;
			}
			lotterylistitemviewholder = (LotteryListItemViewHolder) view
					.getTag();
		}
		// The holder is rebound on every call so a recycled row shows the item at its new
		// position.
		lotterylistitemviewholder.setData(getItem(i));
		return lotterylistitemviewholder.getView();
	}

}
