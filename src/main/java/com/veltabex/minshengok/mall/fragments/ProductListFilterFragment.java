/*
 * Builds and runs the product-list filter panel shown in a right-hand drawer. After the view is
 * bound, bindFilterContent inflates one chip per brand, category, preset price and property value
 * into flow layouts, then reveals the panel. The brand, category and price listeners write the
 * user's choices into a FilterSelectedBean, which setFilterSelected must supply before any chip,
 * reset or price action runs. Each flow layout's tag holds its single selected chip, and
 * selectItem, deselectItem and getSelectedItem keep that tag and the views' selected state in
 * step. Ensure stores the typed price range and closes the drawer, and reset clears every
 * selection.
 */
package com.veltabex.minshengok.mall.fragments;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.mall.activity.ProductListActivtiy;
import com.veltabex.minshengok.mall.bean.FilterContent;
import com.veltabex.minshengok.mall.bean.FilterSelectedBean;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Registered as a drawer listener so that opening the drawer can trigger a product load when no
 * filter content has arrived yet.
 */
public class ProductListFilterFragment extends BaseFragment implements DrawerLayout.DrawerListener{
	/**
	 * The bound fields are set by the view binder during onViewCreated and nulled by its unbind;
	 * they are null outside that window.
	 */
	@Bind(R.id.pl_filter_layout_brand)LinearLayout plFilterLayoutBrand;
	@Bind(R.id.pl_filter_layout_brand_item)FlowLayout plFilterLayoutBrandItem;
	@Bind(R.id.pl_filter_layout_categorie_item)FlowLayout plFilterLayoutCategorieItem;
	@Bind(R.id.pl_filter_layout_categorie)LinearLayout plFilterLayoutCategories;
	@Bind(R.id.pl_filter_layout_prices)FlowLayout plFilterLayoutPrices;
	@Bind(R.id.pl_filter_property_layout)LinearLayout plFilterPropertyLayout;
	@Bind(R.id.pl_filter_amount)TextView plFilterAmount;
	@Bind(R.id.pl_filter_reset)TextView plFilterReset;
	@Bind(R.id.pl_filter_ensure)TextView plFilterEnsure;
	@Bind(R.id.pl_filter_bottom_box)LinearLayout plFilterBottomBox;
	@Bind(R.id.pl_filter_main_layout)RelativeLayout plFilterMainLayout;
	@Bind(R.id.pv_filter_iv_close)ImageView pvFilterIvClose;
	@Bind(R.id.pl_filter_maxPrice)EditText pl_filter_maxPrice;
	@Bind(R.id.pl_filter_minPrice)EditText pl_filter_minPrice;
	@Bind(R.id.pl_filter_iv_brand_expand) ImageView pl_filter_iv_brand_expand;
	@Bind(R.id.pl_filter_iv_category_expand)ImageView pl_filter_iv_category_expand;
	/**
	 * Taken in onViewCreated; bindFilterContent inflates every chip with it, so that method has to
	 * run after the view is created.
	 */
	LayoutInflater inflater;
	
	/**
	 * Null until bindFilterContent runs; onDrawerOpened uses that null to decide whether to ask
	 * the activity for products.
	 */
	FilterContent filterContent;
	/**
	 * The caller's own instance is kept, not a copy, so every change made by the listeners is
	 * visible to whoever passed it in.
	 */
	FilterSelectedBean filterSelected; 
	
	@Override public void onViewCreated (View view, Bundle savedInstanceState){
		super.setCustomLayout(R.layout.pl_filter);
		ButterKnife.bind(this,getView());
		// Hidden until bindFilterContent has filled the chips and made it visible, so the panel is
		// not shown empty.
		plFilterMainLayout.setVisibility(View.INVISIBLE);
		inflater = getInflater();
	}
	 
	public void setFilterSelected(FilterSelectedBean filterSelected) {
		this.filterSelected = filterSelected;
	}
	
	/**
	 * Html.fromHtml renders the count inside a colored font tag between two fixed text pieces; for
	 * example, 42 shows as the first piece, a colored 42, then the second piece.
	 */
	public void updateAmount(int total_amount){
		plFilterAmount.setText(Html.fromHtml("共<html><font color=\"#ef544f\">"+total_amount+"</font></html>件"));
	}
	
	/**
	 * Brand, category, price and property chips are added in that order, then the price field
	 * listeners are attached, and only then is the panel shown.
	 */
	public void bindFilterContent(FilterContent filterContent){
		this.filterContent = filterContent;
		addBrandItems(filterContent.getBrandFilterList());
		addCategoryItems(filterContent.getCategoryFilterList());
		addPriceItems(filterContent.getPriceFilterList());
		addPropertyItems(filterContent.getPropertyFilterList());
		bindPriceListeners();
		plFilterMainLayout.setVisibility(View.VISIBLE);
	}
	private void bindPriceListeners(){
		// A single editor listener and a single text watcher are shared by both price fields.
		TextView.OnEditorActionListener listener = new PriceEditorActionListener(this);
		pl_filter_minPrice.setOnEditorActionListener(listener);
		pl_filter_maxPrice.setOnEditorActionListener(listener);
		
		PriceTextWatcher w = new PriceTextWatcher(this);
		pl_filter_minPrice.addTextChangedListener(w);
		pl_filter_maxPrice.addTextChangedListener(w);
	}
	
	
	//filter item generates------------------------------------------------------------------------
	private void addBrandItems(List<FilterContent.BrandFilterItem> brandFilterList) {
		// An absent or empty list hides the whole brand block instead of leaving an empty section.
		if(brandFilterList==null || brandFilterList.isEmpty()) {
			plFilterLayoutBrand.setVisibility(View.GONE);
			return ;
		}
		for(int i=0;i<brandFilterList.size();++i){
			FilterContent.BrandFilterItem item = brandFilterList.get(i);
			TextView tv = (TextView) inflater.inflate(R.layout.pl_filter_item_values, plFilterLayoutBrandItem, false);
			tv.setText(item.getName());
			tv.setTag(item);
			tv.setOnClickListener(new BrandItemClickListener(this));
			// Only indices 0 to 5 start visible, and expandBrand reveals the rest; with 8 brands,
			// chips 6 and 7 start hidden.
			if(i>=6){
				tv.setVisibility(View.GONE);
			}
			plFilterLayoutBrandItem.addView(tv);
		}
	}
	
	/**
	 * Starts collapsed to match the six visible chips that addBrandItems leaves; each tap on the
	 * arrow flips it.
	 */
	boolean brandExpanded = false;
	@OnClick(R.id.pl_filter_iv_brand_expand) public void expandBrand(){
		// This must match the six-chip cutoff in addBrandItems, or collapsing would hide or reveal
		// the wrong chips.
		int expandStartIndex = 6;
		if(brandExpanded){
			brandExpanded = false;
			pl_filter_iv_brand_expand.setImageResource(R.drawable.icon_arrow_down);
			// With six or fewer chips nothing is hidden or shown, and only the arrow icon flips.
			if(plFilterLayoutBrandItem.getChildCount()>expandStartIndex){
				for(int i=expandStartIndex;i<plFilterLayoutBrandItem.getChildCount();++i){
					plFilterLayoutBrandItem.getChildAt(i).setVisibility(View.GONE);
				}
			}
		}else{
			pl_filter_iv_brand_expand.setImageResource(R.drawable.icon_arrow_up);
			brandExpanded = true;
			if(plFilterLayoutBrandItem.getChildCount()>expandStartIndex){
				for(int i=expandStartIndex;i<plFilterLayoutBrandItem.getChildCount();++i){
					plFilterLayoutBrandItem.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	boolean categoryExpanded = false;
	/**
	 * Works like expandBrand but on the category chips, using its own flag and its own arrow icon.
	 */
	@OnClick(R.id.pl_filter_iv_category_expand)public void expandCategory(){
		int expandStartIndex = 6;
		if(categoryExpanded){
			categoryExpanded = false;
			pl_filter_iv_category_expand.setImageResource(R.drawable.icon_arrow_down);
			if(plFilterLayoutCategorieItem.getChildCount()>expandStartIndex){
				for(int i=expandStartIndex;i<plFilterLayoutCategorieItem.getChildCount();++i){
					plFilterLayoutCategorieItem.getChildAt(i).setVisibility(View.GONE);
				}
			}
		}else{
			pl_filter_iv_category_expand.setImageResource(R.drawable.icon_arrow_up);
			categoryExpanded = true;
			if(plFilterLayoutCategorieItem.getChildCount()>expandStartIndex){
				for(int i=expandStartIndex;i<plFilterLayoutCategorieItem.getChildCount();++i){
					plFilterLayoutCategorieItem.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		}
	}
	private void addCategoryItems(List<FilterContent.CategoryFilterItem> categoryFilterList) {
		// An absent or empty list hides the category block, the same as for brands.
		if(categoryFilterList == null || categoryFilterList.isEmpty()) {
			plFilterLayoutCategories.setVisibility(View.GONE);
			return ;
		}
		for(int i=0;i<categoryFilterList.size();++i){
			FilterContent.CategoryFilterItem item = categoryFilterList.get(i);
			TextView tv = (TextView) inflater.inflate(R.layout.pl_filter_item_values, plFilterLayoutCategorieItem, false);
			tv.setText(item.getName());
			tv.setTag(item);
			tv.setOnClickListener(new CategoryItemClickListener(this));
			// The same six-chip cutoff as brands, which expandCategory depends on.
			if(i>=6){
				tv.setVisibility(View.GONE);
			}
			plFilterLayoutCategorieItem.addView(tv);
		}
	}

	private void addPriceItems(List<FilterContent.PriceFilterItem> priceFilterList) {
		// With no presets the price chip layout stays empty, while the typed min and max fields
		// are still present.
		if(priceFilterList == null || priceFilterList.isEmpty()) {
			return ;
		}
		for(FilterContent.PriceFilterItem item : priceFilterList){
			TextView v = (TextView) inflater.inflate(R.layout.pl_filter_item_values, plFilterLayoutPrices, false);
			v.setText(item.getName());
			v.setTag(item);
			v.setOnClickListener(new PriceItemClickListener(this,item));
			plFilterLayoutPrices.addView(v);
		}
		
	}

	private void addPropertyItems(List<FilterContent.PropertyFilterItem> propertyFilterList) {
		if(propertyFilterList == null || propertyFilterList.isEmpty()) {
			return ;
		}
		for(FilterContent.PropertyFilterItem propFilterItem : propertyFilterList){
			// Each property inflates a row made of a name label and its own flow layout of value
			// chips. reSet later finds these layouts by id and clears each one's selection.
			View item = inflater.inflate(R.layout.pl_filter_item_property, plFilterPropertyLayout, false);
			TextView tv = (TextView) item.findViewById(R.id.tv_propertyName);
			tv.setText(propFilterItem.getName());
			tv.setTag(propFilterItem);
			FlowLayout valueLayout = (FlowLayout) item.findViewById(R.id.layout_propertyValues);
			for(FilterContent.PropertyFilterItem.PropValue value : propFilterItem.getPropValueList()){
				TextView v = (TextView) inflater.inflate(R.layout.pl_filter_item_values, valueLayout, false);
				v.setText(value.getName());
				v.setTag(value);
				// The listener receives that row's value layout, so the selection is held on the
				// row's own layout tag and not on a shared one.
				v.setOnClickListener(new FilterItemClickListener(this,valueLayout,propFilterItem,value));
				valueLayout.addView(v);
			}
			plFilterPropertyLayout.addView(item);
		}
	}

	@Override public void onDrawerOpened(View drawerView) {
		// Opening the drawer before content has arrived asks the host activity to refresh
		// products; the cast fails if the activity is of another type.
		if(filterContent ==null) ((ProductListActivtiy)getActivity()).refreshProducts();
	}

	@Override public void onDrawerClosed(View drawerView) {
		
	}
	
	@Override public void onDrawerStateChanged(int newState) {
	}
	@Override public void onDrawerSlide(View drawerView, float slideOffset) {
	}
	//bottom buttons----------------------------------------------------------------------------------------
	@OnClick(R.id.pv_filter_iv_close) public void close(){
		// This depends on the fragment's root view being a direct child of the DrawerLayout, with
		// the panel as its right-edge drawer.
		DrawerLayout drawerLayout = (DrawerLayout) getView().getParent();
		drawerLayout.closeDrawer(Gravity.RIGHT);
	}
	
	@OnClick(R.id.pl_filter_ensure) public void ensure(){
		// The typed range is stored first, so confirming without pressing Done on the keyboard
		// still applies it.
		applyPriceFilter();
		close();
	}

	/**
	 * Swaps a reversed min and max, then stores both fields trimmed. Min "500" and max "100"
	 * become min "100" and max "500". If either field is empty or not a number, the swap is
	 * skipped and the text is stored as typed. A chosen preset price (typing drops it) stays as it is.
	 */
	final void applyPriceFilter() {
		if (getSelectedItem(plFilterLayoutPrices) != null) {
			return;
		}

		try {
			String p_start = pl_filter_minPrice.getText().toString();
			String p_end = pl_filter_maxPrice.getText().toString();
			if (!TextUtils.isEmpty(p_start) && !TextUtils.isEmpty(p_end)) {
				double d_start = Double.parseDouble(p_start);
				double d_end = Double.parseDouble(p_end);
				if(d_start>d_end){
					Editable temp = pl_filter_minPrice.getText();
					pl_filter_minPrice.setText(pl_filter_maxPrice.getText());
					pl_filter_maxPrice.setText(temp);
				}
			}
		}catch(Exception ignored){
		}

		// An empty field stores an empty string, not null; clearing a preset chip in
		// PriceItemClickListener stores null instead.
		filterSelected.setPriceRange(pl_filter_minPrice.getText().toString().trim(), pl_filter_maxPrice.getText().toString().trim());
	}
	
	/**
	 * Clears every chip group's selected view, empties both price fields, then resets the bean.
	 * The chip views themselves are kept, so all the options remain.
	 */
	@OnClick(R.id.pl_filter_reset) public void reSet(){
		clearSelection(plFilterLayoutBrandItem);
		clearSelection(plFilterLayoutCategorieItem);
		clearSelection(plFilterLayoutPrices);
		pl_filter_minPrice.setText("");
		pl_filter_maxPrice.setText("");
		// Each property row's value layout is looked up by the same id that addPropertyItems used
		// to build it.
		for(int i=0;i<plFilterPropertyLayout.getChildCount();++i){
			FlowLayout layout = (FlowLayout) plFilterPropertyLayout.getChildAt(i).findViewById(R.id.layout_propertyValues);
			clearSelection(layout);
		}
		filterSelected.reSet();
	}

    /**
     * Only one chip per layout is selected: the previous tag holder is unselected first, then the
     * new chip is marked and stored as the tag.
     */
    void selectItem(ViewGroup layout, View item) {
        View selectedItem = getSelectedItem(layout);
        if(selectedItem!=null) selectedItem.setSelected(false);
        item.setSelected(true);
        layout.setTag(item);
        // Moving the chosen chip to index 0 keeps it below the six-chip cutoff that the expand
        // toggles hide, so it stays visible when the list is collapsed. For example, choosing chip
        // 8 moves it to index 0 and shifts chips 0 to 7 up by one.
        int index = layout.indexOfChild(item);
        if(index!=0){
        	layout.removeView(item);
        	layout.addView(item,0);
        }
    }

    /**
     * Only the view state and the tag are cleared; each caller resets its own field in the bean.
     */
    final void deselectItem(ViewGroup layout, View item) {
        item.setSelected(false);
        layout.setTag(null);
    }

    /**
     * Returns null when nothing is selected, because these layouts' tags are only ever set by
     * selectItem and deselectItem.
     */
    View getSelectedItem(ViewGroup layout) {
        return (View) layout.getTag();
    }
    /**
     * Does nothing when the layout has no selected chip.
     */
    private void clearSelection(ViewGroup layout){
        View selectedItem = getSelectedItem(layout);
        if(selectedItem!=null) deselectItem(layout, selectedItem);
    }
    }
