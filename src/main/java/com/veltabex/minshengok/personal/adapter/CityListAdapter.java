/*
 * Feeds a sticky-header, section-indexed list of cities. loadCities turns CityModels into
 * CityItems keyed by the upper-cased first pinyin letter of the name, sorts them, puts an optional
 * hot-city row first, and then precomputes where each sortKey run starts. getSections,
 * getPositionForSection and getSectionForPosition read those arrays, while getHeaderView and
 * getHeaderId group rows by letter. The hot-city row is drawn as one shared three-column grid
 * whose taps go to the activity; every other row is a recycled TextView showing the city name.
 * loadCities must run before the section methods, because it fills the arrays they read.
 */
package com.veltabex.minshengok.personal.adapter;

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
import com.veltabex.minshengok.personal.activity.SelectShopByListActivity;
import com.veltabex.minshengok.personal.bean.CityModel;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CityListAdapter extends BaseAdapter 
				implements SectionIndexer, StickyListHeadersAdapter {
	
	private List<CityItem> items = new ArrayList<CityItem>();
	/**
	 * Index in items where each run of equal sortKey starts, in ascending order; filled by
	 * loadCities.
	 */
	private int[] sectionPositions;
	/**
	 * The sortKey of the row at each entry of sectionPositions, so both arrays have the same
	 * length.
	 */
	private String[] sectionLetters;
	SelectShopByListActivity activity;
	private LayoutInflater inflater;
	/**
	 * Single grid reused for the hot-city row; it is created lazily in buildHotCityGrid.
	 */
	private GridView gridView;

	public CityListAdapter(SelectShopByListActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}
	
	/**将提供的数据发送至Adapter中
	 * @param list 城市列表数据数组
	 */
	public void loadCities(final List<CityModel> list) {
		System.out.println(list.toString());
		// Replaces rather than appends, so rows from an earlier load are dropped.
		items.clear();
		List<CityModel> hotCityList = new ArrayList<CityModel>();
		for (CityModel d: list) {
			CityItem item = new CityItem();
			item.data = d;

			//取汉字拼音首字母
			char firstLetter = PinyinUtil.getPinyinAbbreviation(d.getCityName()).charAt(0);
			item.sortKey = item.letter = 
					String.valueOf(firstLetter).toUpperCase();
			items.add(item);
			// getIsHot is an Integer, so null is checked before unboxing. Hot cities also keep
			// their normal alphabetical row.
			if (d.getIsHot()!=null && d.getIsHot() == 1) {
				hotCityList.add(d);
			}
		}

		// Sorting happens before the hot row is added, because CityComparator casts data to
		// CityModel and the hot row holds a List.
		Collections.sort(items, new CityComparator(this));

		if (!hotCityList.isEmpty()) {
			CityItem item = new CityItem();
			item.data = hotCityList;
			item.letter = "热门城市";
			// The header shows the label in letter, while sections use "#"; inserting at index 0
			// keeps the row first whatever the sort order.
			item.sortKey = "#";
			items.add(0, item);
		}

		// Positions must be computed before letters, which read them. Example: sortKeys
		// "#","B","B","S" give positions [0,1,3] and letters ["#","B","S"].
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
		CityItem grid = items.get(position);
		View view = null;
		
		if(grid.data instanceof List) {	//如果Object中的数组数据为待显示的城市列表类型
			view = buildHotCityGrid(grid);	//调用对城市列表的表视图进行定义调用
		} else {	//其他情况，不为列表类型
			TextView text = null;
			// The grid passes through the same convertView pool, so a recycled grid must not be
			// cast to TextView.
			if(convertView == null || convertView == gridView) {	//没有可以复用的Child View或Child View类型不对，自行创建
				text = (TextView) inflater.inflate(R.layout.item_city_list, null);
			} else {
				text = (TextView) convertView;
			}

			text.setText(((CityModel)items.get(position).data).getCityName());
			view = text;
		}
		
		return view;
	}
	
	/**在CityListAdapter的getView函数中进一步调用，获得城市列表的视图
	 * @param grid 待设置的分组
	 * @return 经过定义后的视图
	 */
	private View buildHotCityGrid(CityItem grid) {
		// The same grid instance is returned for any hot-city row; its adapter and click listener
		// are replaced on each call.
		if(gridView == null) {
			gridView = new NoScrollGridview(activity);
			gridView.setSelector(new ColorDrawable());
			gridView.setNumColumns(3);
		}

		final List<CityModel> cityList = (List<CityModel>) grid.data;
		// ArrayAdapter shows each CityModel through its toString in item_city_list.
		ArrayAdapter<CityModel> adapter = new ArrayAdapter<CityModel>(activity,
				R.layout.item_city_list, cityList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CityItemClickListener(this,cityList));
		
		return gridView;
	}
	
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView text = null;
		if (convertView != null) {
			text = (TextView) convertView;
		} else {
			text = (TextView) inflater.inflate(R.layout.item_cityheader_list, null);
		}
		text.setText(items.get(position).letter);
		return text;
	}

	@Override
	public long getHeaderId(int position) {
		// Rows with the same letter text share one sticky header; the hot row's own label gives it
		// its own id.
		return items.get(position).letter.hashCode();
	}

	@Override
	public Object[] getSections() {
		return sectionLetters;
	}

	@Override
	public int getPositionForSection(int section) {
		// section must lie within the arrays built by loadCities; an index outside them throws
		// ArrayIndexOutOfBoundsException.
		return sectionPositions[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		// Linear scan for the first section start above position. With positions [0,1,3], position
		// 2 stops at i=2 and returns 1; position 5 passes every start and returns 2.
		for (int i = 1; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	private String[] computeSectionLetters() {
		String[] sections = new String[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			sections[i] = items.get(sectionPositions[i]).sortKey;
		}
		Logger.logInfo("SectionLetters = " + Arrays.toString(sections));
		return sections;
	}

	private int[] computeSectionPositions() {
		ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
		String lastLetter = null;
		// A new section begins wherever sortKey differs from the previous row; the first row
		// starts one because lastLetter begins as null.
		for (int i = 0; i < getCount(); i++) {
			String letter = items.get(i).sortKey;
			if (!letter.equals(lastLetter)) {
				sectionIndices.add(i);
				lastLetter = items.get(i).sortKey;
			}
		}
		
		int[] sections = new int[sectionIndices.size()];
		for (int i = 0; i < sectionIndices.size(); i++) {
			sections[i] = sectionIndices.get(i);
		}		
		Logger.logInfo("SectionIndices = " + Arrays.toString(sections));		
		return sections;
	}
}
