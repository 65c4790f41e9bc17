/*
 * Two-level category browser for the current community shop: a category list on one side and a
 * grid of its subcategories. Once setupRefresh finds the network available it calls the overridden
 * hideNetworkError, which wires both views and adapters and requests categories through
 * CategoriesCallback. Picking a category refills the shared subcategory list. Picking a
 * subcategory opens ProductListActivity. The fragment listens for shop changes between
 * onViewCreated and onDestroyView and reloads on each one.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.CategoryAdapter;
import cn.soltafen.community.sale.adapter.SubCategoryAdapter;
import cn.soltafen.community.sale.bean.Category;
import cn.soltafen.community.sale.bean.CommunityShop;
import cn.soltafen.community.sale.bean.SubCategory;
import cn.soltafen.community.sale.event.ShopChangeListener;
import cn.soltafen.community.sale.event.ShopChangeNotifier;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends BasicFragment implements OnClickListener, OnItemClickListener, ShopChangeListener {

	/**
	 * Set only in hideNetworkError. onHiddenChanged and onShopChanged use a non-null value to tell
	 * that the views are wired before they reload.
	 */
	RelativeLayout contentLayout;
	
	/** 分类列表 */
	private ListView categoryListView;
	
	/** 当前选中的分类列表项 */
	int selectedCategoryIndex;
	
	/** 分类列表数据 */
	List<Category> categories;
	
	/** 子类列表(二级列表)*/
	private GridView subCategoryGridView;
	
	/** 页面加载进度栏 */
	View loadingView;
	
	/** 页面为空信息显示栏 */
	View emptyView;
	
	/** 分类列表适配器 */
	CategoryAdapter categoryAdapter;
	
	/** 子类列表适配器 */
	SubCategoryAdapter subCategoryAdapter;
	
	/** 主页按钮 */
	private Button homeButton;
	
	/** 分类列表数据集 */
	List<Category> categoryData = new ArrayList<Category>();
	
	/** 子类列表数据集 */
	List<SubCategory> subCategories = new ArrayList<SubCategory>();
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		return inflater.inflate(R.layout.fragment_category_list,
				container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registration here is paired with unregister in onDestroyView, so shop changes only reach
		// the fragment while its view exists.
		ShopChangeNotifier.register(this);
		// On an available network this ends in the hideNetworkError override below, which sets up
		// the lists and starts loading.
		setupRefresh();
	}

	@Override
	public void onDestroyView() {
		ShopChangeNotifier.unregister(this);
		super.onDestroyView();
	}
		
	@Override
	public void hideNetworkError() {
		super.hideNetworkError();
		// Both adapters are built around the categoryData and subCategories list objects. Clicks
		// later change those lists in place and notify the adapters.
		categoryListView = (ListView) findView(R.id.categoryListView);
		subCategoryGridView = (GridView) findView(R.id.fragment_list_item_subcategory_gridview);
		categoryAdapter = new CategoryAdapter(this, categoryData);
		subCategoryAdapter = new SubCategoryAdapter(getActivity(), subCategories);
		categoryListView.setAdapter(categoryAdapter);
		subCategoryGridView.setAdapter(subCategoryAdapter);
		categoryListView.setOnItemClickListener(this);
		subCategoryGridView.setOnItemClickListener(this);
		loadingView = findView(R.id.layout_categorylist_loadding_progress);
		contentLayout = (RelativeLayout) findView(R.id.categorylist_layout_content); 
		emptyView = findView(R.id.text_empty_category_list);
		homeButton = (Button) findView(R.id.main_activity_empty_home_button);
		homeButton.setOnClickListener(this);
		loadCategories();
	}
	
	
	private void loadCategories() {
		// The shop id comes from the application's current shop. A null or empty id sends no
		// request.
		String communityShopId = SaleApplication.getInstance().getCommunityShop2().getCommunityShopId();
		
		//获取社区店铺商品分类
		if(!TextUtils.isEmpty(communityShopId)) {
			ApiClient.execute(RequestBuilder.build(RequestBuilder.categoryListParams(SaleApplication.getInstance().getUserId(), communityShopId)),
					new CategoriesCallback(this, getActivity(), false));
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	
		// 在分类可见并且未加载过的时候，取数据
		if (!hidden && categories == null && contentLayout != null) {
			loadCategories();
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both the category list and the subcategory grid use this one listener, so the parent id
		// picks the branch.
		switch (parent.getId()) {
		case R.id.categoryListView:
			selectedCategoryIndex = position;
			// Redraws the category rows after the selected index changes.
			categoryAdapter.notifyDataSetChanged();
			Category category = categoryData.get(position);
			// The list object handed to SubCategoryAdapter is refilled rather than replaced, then
			// the adapter is told to redraw.
			subCategories.clear();
			subCategories.addAll(category.getSubCategoryList());
			subCategoryAdapter.notifyDataSetChanged();
			break;
			
		case R.id.fragment_list_item_subcategory_gridview:
			SubCategory subCategory = subCategories.get(position);
			// Opens ProductListActivity with a page address that carries the subcategory id,
			// titled with the subcategory name.
			Intent intent = new Intent(getActivity(), ProductListActivity.class);
			intent.putExtra("url", "http://m.store.example/mobile-api/html_v2/pages/cateList.html?categoryId=" + subCategory.getSubCategoryId());
			intent.putExtra("title", subCategory.getSubCategoryName());
			startActivity(intent);
			break;

		default:
			break;
		}
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_activity_empty_home_button:
			// The home button on the empty view opens HomeActivity on its home tab.
			HomeActivity.launchWithTab(getActivity(), R.id.tabMobileHome);
			break;
		default:
			break;
		}
	}
	
	public int getSelectedCategoryIndex() {
		return selectedCategoryIndex;
	}
	
	/**
	 * A shop change reloads the categories only if hideNetworkError has already wired the views.
	 */
	@Override
	public void onShopChanged(CommunityShop oldShop, CommunityShop newShop) {
		if(contentLayout!=null) {
			loadCategories();
		}
	}
}
