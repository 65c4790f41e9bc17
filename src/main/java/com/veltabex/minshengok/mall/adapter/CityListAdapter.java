/*
 * Builds an alphabetical city list with sticky letter headers and a fast-scroll index. setCities
 * keys each city by the upper-cased first letter of its pinyin abbreviation and sorts the entries.
 * It then puts one entry holding every hot city in front under key "#" and recomputes section
 * positions and letters to match. That hot entry is drawn as a three-column grid, and every other
 * row as a TextView.
 */
package com.veltabex.minshengok.mall.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.Logger;
import com.veltabex.framework.util.PinyinUtil;
import com.veltabex.framework.view.NoScrollGridview;
import com.veltabex.minshengok.index.bean.CityModel;
import com.veltabex.minshengok.mall.activity.CityChooseActivity;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
	/**
	 * item数据
	 */
	private List<CityEntry> items = new ArrayList<>();
	// 存放存在的汉语拼音首字母和与之对应的列表位置
	private int[] sectionPositions;
	// 存放存在的汉语拼音首字母
	private String[] sectionLetters;
	private LayoutInflater inflater;
	CityChooseActivity activity;
	/**
	 * The single hot-city grid, created on first use and kept for later calls.
	 */
	GridView gridView;

	public CityListAdapter(CityChooseActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * 设置数据
	 * 
	 * @param cities
	 */
	public void setCities(List<CityModel> cities) {
		System.out.println(cities.toString());
		items.clear();
		List<CityModel> hotCities = new ArrayList<>();
		// 根据城市名设置首字母大写作为key
		for (CityModel model : cities) {
			CityEntry item = new CityEntry();
			item.data = model;
			String key = PinyinUtil.getPinyinAbbreviation(model.getCityName());
			// Keeps only the first character, e.g. abbreviation "bj" gives key "B"; an empty
			// abbreviation throws StringIndexOutOfBoundsException.
			key = String.valueOf(key.charAt(0)).toUpperCase();
			// Title equals key for ordinary rows, so header grouping and section grouping fall on
			// the same boundaries.
			item.title = item.key = key;
			items.add(item);
			if (1 == model.getIsHot())// 设置热门城市列表
				hotCities.add(model);
		}

		// 排序
		Collections.sort(items, new CityComparator(this));

		// Added after sorting, so it stays at position 0 and never reaches CityComparator, which
		// casts data to CityModel.
		if (!hotCities.isEmpty()) {
			CityEntry item = new CityEntry();
			item.data = hotCities;
			item.title = "热门城市";
			item.key = "#";
			items.add(0, item);
		}

		// Letters are read at the stored positions, so positions must be computed first.
		sectionPositions = computeSectionPositions();
		sectionLetters = computeSectionLetters();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CityEntry item = items.get(position);
		if ((item.data instanceof List)) {
			return buildHotCityView(item);
		}

		TextView textView;
		// The hot-city grid can come back as convertView; it is not a TextView, so a fresh row is
		// inflated instead of casting it.
		if (null != convertView && convertView != gridView) {
			textView = (TextView) convertView;
		} else {
			textView = (TextView) inflater.inflate(R.layout.item_city_list,
					null);
		}
		textView.setText(((CityModel) items.get(position).data).getCityName());
		return textView;
	}

	@SuppressWarnings("unchecked")
	private View buildHotCityView(CityEntry item) {
		if (gridView == null) {
			gridView = new NoScrollGridview(activity);
			// An empty ColorDrawable is transparent, which hides the grid's pressed-cell
			// highlight.
			gridView.setSelector(new ColorDrawable());
			gridView.setNumColumns(3);
		}
		List<CityModel> cities = (List<CityModel>) item.data;
		ArrayAdapter<CityModel> adapter = new ArrayAdapter<>(
				activity, R.layout.item_city_list, cities);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CityItemClickListener(this, cities));
		return gridView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (null != convertView) {
			textView = (TextView) convertView;
		} else {
			textView = (TextView) inflater.inflate(
					R.layout.item_cityheader_list, null);
		}
		textView.setText(items.get(position).title);
		return textView;
	}

	@Override
	public long getHeaderId(int position) {
		// Rows with equal titles share an id and therefore share one sticky header.
		return items.get(position).title.hashCode();
	}

	@Override
	public Object[] getSections() {
		return sectionLetters;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		return sectionPositions[sectionIndex];
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the section whose start is the last one not beyond position. Example: starts {0,
		// 1, 5} and position 3 stop at i = 2, giving section 1; with no sections at all it returns
		// -1.
		for (int i = 1; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	/**
	 * 初始化存放汉语拼音首字母和与之对应的列表位置
	 * 
	 * @return
	 */
	private int[] computeSectionPositions() {
		List<Integer> sectionPositions = new ArrayList<>();

		String lastKey = null;
		for (int i = 0, max = getCount(); i < max; i++) {
			// A section opens wherever the key changes, and lastKey starts null so row 0 always
			// opens one. Example: keys #, A, A, B give positions [0, 1, 3].
			if (!items.get(i).key.equals(lastKey)) {
				sectionPositions.add(i);
				lastKey = items.get(i).key;
			}
		}
		int[] sections = new int[sectionPositions.size()];
		for (int i = 0; i < sectionPositions.size(); i++) {
			sections[i] = sectionPositions.get(i);
		}
		Logger.logInfo("SectionIndices = " + Arrays.toString(sections));

		return sections;
	}

	private String[] computeSectionLetters() {
		String[] letters = new String[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			// Each letter is the key of its section's first row, so the example above yields ["#",
			// "A", "B"].
			letters[i] = items.get(sectionPositions[i]).key;
		}
		Logger.logInfo("SectionLetters = " + Arrays.toString(letters));
		return letters;
	}
}
