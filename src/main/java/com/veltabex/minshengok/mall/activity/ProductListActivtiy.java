/*
 * Shows a paged, sortable, filterable product list that the user can view as a list or as a grid.
 * Search criteria come from a browsable VIEW intent's query parameters or from intent extras, and
 * later from the filter drawer through the observer callback. Any criteria change goes through
 * loadProducts, which clears the list and requests page 1. Scrolling can call loadMore for the
 * next page, which is guarded by the loading flag. The chosen view mode is stored in the
 * activity's preferences so that it survives restarts.
 */
package com.veltabex.minshengok.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.framework.view.HeaderFooterGridView;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.adapter.ProductListAdapter;
import com.veltabex.minshengok.mall.adapter.ProductListGridAdapter;
import com.veltabex.minshengok.mall.bean.FilterSelectedBean;
import com.veltabex.minshengok.mall.bean.ProductListResult;
import com.veltabex.minshengok.mall.bean.ProductListResult.ProductListEntity;
import com.veltabex.minshengok.mall.fragments.ProductListFilterFragment;
import com.veltabex.minshengok.request.MallApiRequests;
import com.veltabex.minshengok.widget.LoadMoreFooterView;

import java.util.List;
import java.util.Set;

public class ProductListActivtiy extends BaseActivity implements FilterSelectedBean.FilterSelectedResultObserver {
	@Bind(R.id.drawer_layout)
	DrawerLayout											mDrawerLayout;

	@Bind(R.id.tab_sort_by_new)
	TextView												tabSortByNew;
	@Bind(R.id.tab_sort_by_sales)
	TextView												tabSortBySales;
	@Bind(R.id.tab_sort_by_price)
	RelativeLayout											tabSortByPrice;
	@Bind(R.id.sort_price_up_iv)
	ImageView												sortPriceUpIv;
	@Bind(R.id.sort_price_down_iv)
	ImageView												sortPriceDownIv;
	@Bind(R.id.filter_rl)
	RelativeLayout											filterRl;
	@Bind(R.id.switch_view_mode_rl)
	RelativeLayout											switchViewModeRl;

	@Bind(R.id.pl_listView)
	ListView												plListView;
	@Bind(R.id.pl_gridView)
	HeaderFooterGridView									plGridView;
	@Bind(R.id.tab_cursor)
	View													tabCursor;
	@Bind(R.id.iv_switch_view_mode)
	ImageView												ivSwitchViewMode;
	@Bind(R.id.pl_rl_empty)
	RelativeLayout											plRlEmpty;
	@Bind(R.id.common_search)
	TextView												common_search;

	ProductListAdapter										listAdapter;
	ProductListGridAdapter									gridAdapter;
	LoadMoreFooterView										listFooter;
	LoadMoreFooterView										gridFooter;
	ProductListFilterFragment								filterFragment;
	RequestManager											requestManager;
	/**
	 * This field holds the last received page data. It is null until a response arrives and again
	 * after each resetList; selectTab and switchViewMode both check it.
	 */
	ProductListResult										result;
	int														pageSize		= 20;
	/**
	 * Pages are 1-based. The page number is reset to 1 by resetList, and loadMore asks for
	 * pageIndex + 1 without advancing it itself.
	 */
	int														pageIndex		= 1;

	private String											orderType;
	private String											startPrice;
	private String											endPrice;
	private String											attribute;
	private String											categoryId;
	private String											keyWord;
	private String											brandId;
	private String											moduleId;
	private boolean											priceDescending	= false;
	private View											selectedTab		= null;
	/**
	 * 0 shows the list and 1 shows the grid; other values match no branch in showProducts,
	 * loadMore or switchViewMode.
	 */
	private int												viewMode		= 0;
	private String											viewModeKey		= "productList.viewMode";
	boolean													firstLoad		= true;
	boolean													loading			= false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productlist);
		ButterKnife.bind(this);
		// The intent must be parsed before initViews, which shows keyWord, and before initFilter,
		// which passes categoryId to the filter.
		this.parseIntent();
		this.filterFragment = (ProductListFilterFragment) getFragmentManager().findFragmentById(R.id.pl_fragment_filter);
		this.viewMode = getPreferences(MODE_PRIVATE).getInt(this.viewModeKey, 0);
		this.initViews();
		this.initFilter();
		// The request manager must exist before selectTab, because selectTab reaches loadProducts
		// through applySort and sends a request.
		this.requestManager = RequestManager.forTag(this);
		// The first call finds no selected tab, so it selects "new" without animating the cursor
		// and loads page 1 sorted by date.
		this.selectTab(this.tabSortByNew);
	}

	private void initFilter() {
		FilterSelectedBean bean = new FilterSelectedBean(categoryId);
		bean.setResultObserver(this);
		filterFragment.setFilterSelected(bean);
	}

	private void initViews() {
		this.mDrawerLayout.setDrawerListener(this.filterFragment);
		if (!TextUtils.isEmpty(keyWord)) {
			common_search.setText(keyWord);
		}
		this.listFooter = new LoadMoreFooterView(this);
		this.listFooter.setVisibility(View.GONE);
		// The footers are added with isSelectable false, so the load-more rows cannot be clicked
		// as items.
		this.plListView.addFooterView(this.listFooter, null, false);
		this.gridFooter = new LoadMoreFooterView(this);
		this.gridFooter.setVisibility(View.GONE);
		this.plGridView.addFooterView(this.gridFooter, null, false);
		this.listAdapter = new ProductListAdapter(this, null);
		this.plListView.setAdapter(this.listAdapter);
		this.gridAdapter = new ProductListGridAdapter(this, null);
		this.plGridView.setAdapter(this.gridAdapter);
		// A single scroll listener serves both views, so only the visible view's scrolling drives
		// paging.
		ProductListScrollListener listener = new ProductListScrollListener(this);
		this.plListView.setOnScrollListener(listener);
		this.plGridView.setOnScrollListener(listener);

	}

	private void parseIntent() {
		Intent incomeIntent = this.getIntent();
		Set<String> categories = incomeIntent.getCategories();
		// from view
		if (Intent.ACTION_VIEW.equals(incomeIntent.getAction()) && categories != null && categories.contains(Intent.CATEGORY_BROWSABLE)
				&& incomeIntent.getData() != null) {
			// Any parameter that is missing from the URI or the extras is left null, and the
			// request builders below then receive null.
			categoryId = incomeIntent.getData().getQueryParameter("productCategoryId");
			brandId = incomeIntent.getData().getQueryParameter("brandId");
			keyWord = incomeIntent.getData().getQueryParameter("keyWord");
			attribute = incomeIntent.getData().getQueryParameter("attribute");
			startPrice = incomeIntent.getData().getQueryParameter("startPrice");
			endPrice = incomeIntent.getData().getQueryParameter("endPrice");
			orderType = incomeIntent.getData().getQueryParameter("orderType");
		} else {
			categoryId = incomeIntent.getStringExtra("productCategoryId");
			brandId = incomeIntent.getStringExtra("brandId");
			keyWord = incomeIntent.getStringExtra("keyWord");
			attribute = incomeIntent.getStringExtra("attribute");
			startPrice = incomeIntent.getStringExtra("startPrice");
			endPrice = incomeIntent.getStringExtra("endPrice");
			orderType = incomeIntent.getStringExtra("orderType");
		}
	}

	public void loadProducts() {
		this.resetList();
		// An empty price bound is replaced with a wide default range of "0" to "9999999999", so an
		// unset filter does not restrict price.
		String startpr = TextUtils.isEmpty(this.startPrice) ? "0" : this.startPrice;
		String endpr = TextUtils.isEmpty(this.endPrice) ? "9999999999" : this.endPrice;
		TypedRequestParams trp = MallApiRequests.searchProducts(this.moduleId, this.categoryId, this.brandId, this.keyWord, this.attribute, startpr, endpr,
				this.orderType, String.valueOf(this.pageSize), String.valueOf(this.pageIndex));
		// The callback is given this activity twice, as a context and as the owner of the results.
		FirstPageLoadCallback callback = new FirstPageLoadCallback(this, this);
		this.requestManager.newGsonRequest(trp, callback);
	}

	public void loadMore() {
		if (!loading) {
			// The flag is set before the request is sent, so repeated scroll events send only one
			// request. This method never clears it; it stays set until other code resets it.
			loading = true;
			int nextPage = this.pageIndex + 1;

			String startpr = TextUtils.isEmpty(this.startPrice) ? "0" : this.startPrice;
			String endpr = TextUtils.isEmpty(this.endPrice) ? "9999999999" : this.endPrice;
			TypedRequestParams trp = MallApiRequests.searchProducts(this.moduleId, this.categoryId, this.brandId, this.keyWord, this.attribute, startpr,
					endpr, this.orderType, String.valueOf(this.pageSize), String.valueOf(nextPage));
			LoadMoreFooterView footer = null;
			// The footer matching the current mode is passed to the callback. If viewMode were
			// neither 0 nor 1, the footer would be null.
			if (viewMode == 0) {
				footer = listFooter;
			} else if (viewMode == 1) {
				footer = gridFooter;
			}
			NextPageLoadCallback callback = new NextPageLoadCallback(this, footer, new ToastErrorHandler(), nextPage);
			this.requestManager.newGsonRequest(trp, callback);
		}
	}

	@OnItemClick({ R.id.pl_listView, R.id.pl_gridView })
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id, not the position, is used as the index into result's product list, so result
		// must be non-null when an item is clicked.
		MallNavigator.startSingleProduct(this, this.result.getProductList().get((int) id).getCommodityId(), "", "", "");
	}

	public void showProducts(List<ProductListEntity> productList) {
		// An empty page shows the empty-state view and hides both the list and the grid.
		if (productList.isEmpty()) {
			this.plRlEmpty.setVisibility(View.VISIBLE);
			this.plGridView.setVisibility(View.GONE);
			this.plListView.setVisibility(View.GONE);
		} else {
			this.plRlEmpty.setVisibility(View.GONE);

			if (viewMode == 0) {
				this.plGridView.setVisibility(View.GONE);
				this.plListView.setVisibility(View.VISIBLE);
				listAdapter.setEntities(productList);
				// A global layout listener is added on each show, after the adapter has new data.
				plListView.getViewTreeObserver().addOnGlobalLayoutListener(new EmptyStateLayoutListener(this));
			} else if (viewMode == 1) {
				this.plGridView.setVisibility(View.VISIBLE);
				this.plListView.setVisibility(View.GONE);
				gridAdapter.setEntities(productList);
				plGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ProductListLayoutListener(this));
			}
		}
	}

	public void resetList() {
		this.result = null;
		this.pageIndex = 1;
		this.firstLoad = true;
		this.plRlEmpty.setVisibility(View.GONE);
		listAdapter.setEntities(null);
		listFooter.setVisibility(View.GONE);
		gridFooter.setVisibility(View.GONE);
		gridAdapter.setEntities(null);
		// This cancels every request tagged with this activity, so a slow response for older
		// criteria cannot arrive after the reset.
		RequestManager.cancelAll(this);
	}

	@OnClick(R.id.filter_rl)
	public void openFilter() {
		this.mDrawerLayout.openDrawer(Gravity.RIGHT);
	}

	public void refreshProducts() {
		String startpr = TextUtils.isEmpty(this.startPrice) ? "0" : this.startPrice;
		String endpr = TextUtils.isEmpty(this.endPrice) ? "9999999999" : this.endPrice;
		TypedRequestParams trp = MallApiRequests.filterItems(this.moduleId, this.categoryId, this.brandId, this.keyWord, this.attribute, startpr, endpr,
				this.orderType, String.valueOf(this.pageSize * this.pageIndex), String.valueOf(1));
		ToastErrorHandler errorHandler = new ToastErrorHandler();
		FilterContentCallback callback = new FilterContentCallback(this, this.filterFragment, errorHandler);
		this.requestManager.newGsonRequest(trp, callback);
	}

	@OnClick(R.id.switch_view_mode_rl)
	public void switchViewMode(View view) {
		if (viewMode == 0) {
			viewMode = 1;
			// When the mode becomes grid, the icon changes to the list drawable, and vice versa.
			ivSwitchViewMode.setImageResource(R.drawable.pl_view_mode_list);
		} else if (viewMode == 1) {
			viewMode = 0;
			ivSwitchViewMode.setImageResource(R.drawable.pl_view_mode_grid);
		}
		// commit writes the new mode synchronously before the current data is shown again.
		this.getPreferences(MODE_PRIVATE).edit().putInt(this.viewModeKey, this.viewMode).commit();
		// The data is redrawn in the new mode only if a response has arrived; otherwise the next
		// response uses the new mode.
		if (this.result != null) {
			this.showProducts(this.result.getProductList());
		}
	}

	@OnClick(R.id.common_search)
	public void openSearch() {
		MallNavigator.startMallSearch(this);
	}

	@OnClick({ R.id.tab_sort_by_new, R.id.tab_sort_by_sales, R.id.tab_sort_by_price })
	public void selectTab(View tab) {
		// 更新按钮（显示按钮和光标）
		if (this.selectedTab == tab) {
			// 重新选择已选的按钮
			if (tab == this.tabSortByPrice) {
				// 价格排序反转
				this.priceDescending = !this.priceDescending;
				this.applySort(tab);
			} else if (this.result == null) {
				// 新品和销量排序只在没有数据的情况下才刷新
				this.applySort(tab);
			}

			return;
		}
		tab.setSelected(true);
		if (this.selectedTab != null) {
			this.selectedTab.setSelected(false);
			// The cursor moves from the left edge of the old tab to the left edge of the new tab.
			// This runs only after the first selection.
			this.animateCursor(this.selectedTab.getLeft(), tab.getLeft());
		}
		this.selectedTab = tab;
		this.applySort(tab);
	}

	private void applySort(View tab) {
		// 加载数据
		if (tab == this.tabSortByPrice) {
			this.sortByPrice();
		} else if (tab == this.tabSortByNew) {
			this.sortByNew();
		} else if (tab == this.tabSortBySales) {
			this.sortBySales();
		}
	}

	public void animateCursor(int from, int to) {
		if (from == to)
			return;
		// The two values are X deltas from the cursor's laid-out position. With fillAfter set to
		// true, the cursor stays where the animation ends.
		TranslateAnimation anim = new TranslateAnimation(from, to, 0, 0);
		anim.setDuration(100);
		anim.setFillAfter(true);
		this.tabCursor.startAnimation(anim);
	}

	private void sortByNew() {
		this.orderType = "dateDesc";
		this.loadProducts();
	}

	private void sortBySales() {
		this.orderType = "salesDesc";
		this.loadProducts();
	}

	private void sortByPrice() {
		/**
		 * 当前为降序
		 */
		if (this.priceDescending) {
			// Only one arrow is selected at a time, and it shows the direction that is about to be
			// requested.
			sortPriceUpIv.setSelected(false);
			sortPriceDownIv.setSelected(true);
			sortPriceDesc();
		} else {
			/**
			 * 则需要排为升序排序
			 */
			sortPriceDownIv.setSelected(false);
			sortPriceUpIv.setSelected(true);
			sortPriceAsc();
		}
	}

	private void sortPriceDesc() {
		this.orderType = "priceDesc";
		this.loadProducts();
	}

	private void sortPriceAsc() {
		this.orderType = "priceAsc";
		this.loadProducts();
	}

	@Override
	public void onBackPressed() {
		// When the filter drawer is open, Back only closes the drawer and does not leave the
		// screen.
		if (this.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			this.mDrawerLayout.closeDrawer(Gravity.RIGHT);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onFilterSelectedResultChange(FilterSelectedBean filterSelectedBean) {
		// This copies brand, price range, category and properties from the filter. keyWord,
		// orderType and moduleId are kept, and the list reloads from page 1.
		this.brandId = filterSelectedBean.getBrandId();
		this.startPrice = filterSelectedBean.getMinPrice();
		this.endPrice = filterSelectedBean.getMaxPrice();
		this.categoryId = filterSelectedBean.getCategoryId();
		this.attribute = filterSelectedBean.getPropertyStr();
		this.loadProducts();
	}

	/**
	 * 判断list view/grid view是否还有未显示的数据
	 */
	public static boolean hasMoreItems(AbsListView view) {
		final int visibleChildCount = view.getChildCount();
		// For example, if the first visible position is 0, 5 children are shown and the count is
		// 21, the result is true. Note that getCount includes the footer row added in initViews.
		final boolean hasMoreItems = view.getFirstVisiblePosition() + visibleChildCount < view.getCount();
		// With no children, the count comparison alone decides the result. Otherwise, when the
		// last row is on screen, the result depends on whether that row is cut off below the
		// bottom padding.
		if (hasMoreItems || (visibleChildCount <= 0)) {
			return hasMoreItems;
		} else {
			final View last = view.getChildAt(visibleChildCount - 1);
			return last.getBottom() > view.getHeight() - view.getListPaddingBottom();
		}
	}
}
