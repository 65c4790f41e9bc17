/*
 * Shows a two-pane category browser, with top-level categories in a list and the selected
 * category's subcategories in a grid. When the view is created it binds both adapters to its own
 * lists, attaches the click listeners and requests the category list. CategoryLoadCallback fills
 * the shared fields, and the listeners change selectedPosition and subCategories, which the
 * adapters read. A reload also runs on an EmptyHolder event and when the fragment becomes visible
 * with no categories.
 */
package com.veltabex.minshengok.index.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.minshengok.request.MallApiRequests;
import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.index.bean.CategoryResult;
import com.veltabex.minshengok.personal.EmptyHolder;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {

	private GridView subCategoryGridView;
	private ListView categoryListView;
	/**
	 * The adapters, listeners and callback read and replace these package-private fields directly.
	 * Replacing a list also means handing it to the matching adapter setter.
	 */
	List<CategoryResult.CategoryListEntity> categories = new ArrayList<CategoryResult.CategoryListEntity>();
	List<CategoryResult.CategoryListEntity.SubCategoryListEntity> subCategories = new ArrayList<CategoryResult.CategoryListEntity.SubCategoryListEntity>();
	SubCategoryAdapter subLevelAdapter;
	CategoryFirstAdapter firstLevelAdapter;
	/**
	 * Index into categories of the highlighted row. It starts at 0, so the first row is marked
	 * before any tap.
	 */
	int selectedPosition;
	private View categoryLayout;
	private RelativeLayout loadingLayout;
	private View noCategoryBox;
	private Button toGgButton;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setCustomLayout(R.layout.fragment_category);

		// Registered here and unregistered in onDestroyView, so events are delivered only while
		// the view exists.
		EventManager.getInstance().register(this);

		categoryListView = (ListView) view.findViewById(R.id.lv_category1);
		subCategoryGridView = (GridView) view.findViewById(R.id.gv_category2);

		firstLevelAdapter = new CategoryFirstAdapter(this, categories);
		subLevelAdapter = new SubCategoryAdapter(getActivity(), subCategories);

		categoryListView.setAdapter(firstLevelAdapter);
		subCategoryGridView.setAdapter(subLevelAdapter);

		categoryLayout = view.findViewById(R.id.layout_category);

		loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_layout);

		noCategoryBox = view.findViewById(R.id.no_category_box);

		toGgButton = (Button) view.findViewById(R.id.to_gg_btn);

		categoryListView.setOnItemClickListener(new CategoryFirstItemClickListener(this));

		subCategoryGridView.setOnItemClickListener(new CategorySubItemClickListener(this));

		loadCategories();
	}

	/**
	 * Invoked by the event bus on the main thread whenever an EmptyHolder is posted, and simply
	 * reloads the categories.
	 */
	public void onEventMainThread(EmptyHolder emptyHolder) {
		loadCategories();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventManager.getInstance().unregister(this);
	}

	private void loadCategories() {
		// If no user is logged in, NoUserException is caught and the request goes out with this
		// empty id instead of being skipped.
		String userId = "";
		try {
			userId = UserManager.getUser().getId();
		} catch (NoUserException e) {
			e.printStackTrace();
		}

		// The request is tagged with this fragment, which is also passed as the loading view that
		// the callback drives.
		RequestManager.forTag(this).newGsonRequest(MallApiRequests.getCategoryList(userId, UserManager.getShopId()),
				new CategoryLoadCallback(this, this, new ToastErrorHandler()));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads only when an earlier load left no categories, so returning to an already filled
		// tab does not fetch again.
		if (!hidden && (categories == null || categories.isEmpty())) {
			loadCategories();
		}
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

}
