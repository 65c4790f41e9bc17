/*
 * Two-level category browser: a list of categories beside a grid of the selected category's
 * subcategories. The category list is requested from the API when the screen is created, and
 * CategoryCallback handles the reply. One click listener serves both views. Picking a category
 * refills the subcategory list in place. Picking a subcategory opens ProductListActivity on a page
 * for that subcategory.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.CategoryAdapter;
import cn.soltafen.community.sale.adapter.SubCategoryAdapter;
import cn.soltafen.community.sale.api.ApiClient;
import cn.soltafen.community.sale.api.ApiRequestBuilder;
import cn.soltafen.community.sale.bean.Category;
import cn.soltafen.community.sale.bean.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView categoryListView;
	private GridView subCategoryGrid;
	CategoryAdapter categoryAdapter;
	SubCategoryAdapter subCategoryAdapter;
	List<Category> categories = new ArrayList<Category>();
	List<SubCategory> subCategories = new ArrayList<SubCategory>();
	/**
	 * Static, so it outlives this activity instance and keeps the last picked position for the
	 * whole process; it is written here on each category click.
	 */
	public static int selectedCategoryPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_list);
		categoryListView = (ListView) findViewById(R.id.listCategory);
		subCategoryGrid = (GridView) findViewById(R.id.sub_category_grid_view);
		findViewById(R.id.back_button);
		categoryAdapter = new CategoryAdapter(this, categories);
		subCategoryAdapter = new SubCategoryAdapter(this, subCategories);
		categoryListView.setAdapter(categoryAdapter);
		subCategoryGrid.setAdapter(subCategoryAdapter);
		ApiClient.request(ApiRequestBuilder.build(ApiRequestBuilder.categoryListParams()),
				new CategoryCallback(this, this));
		categoryListView.setOnItemClickListener(this);
		subCategoryGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Both views route to this method, so the parent's id decides which branch runs.
		switch (parent.getId()) {
			case R.id.listCategory:
				selectedCategoryPosition = position;
				categoryAdapter.notifyDataSetChanged();
				Category selectedCategory = categories.get(position);
				// The list is cleared and refilled rather than replaced, so the same object given
				// to SubCategoryAdapter is the one changed before notifyDataSetChanged.
				subCategories.clear();
				subCategories.addAll(selectedCategory.getSubCategoryList());
				subCategoryAdapter.notifyDataSetChanged();
				break;
			case R.id.sub_category_grid_view:
				SubCategory subCategory = subCategories.get(position);
				Intent intent = new Intent(this, ProductListActivity.class);
				// The page address is a fixed base with the subcategory id appended, and the
				// subcategory name becomes the title extra.
				intent.putExtra("url",
						"http://mobile.shop.example/mobile-api/html/pages/cateList.html?categoryId="
								+ subCategory.getSubCategoryId());
				intent.putExtra("title", subCategory.getSubCategoryName());
				startActivity(intent);
				break;
		}
	}
}
