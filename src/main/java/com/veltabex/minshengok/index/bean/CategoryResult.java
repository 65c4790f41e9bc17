/*
 * Two-level category tree as received: each first-level entry has an id, a name and its
 * subcategories, and only subcategories carry an icon. The getters return the stored lists
 * themselves, and nothing here sorts, copies or checks them, so order and any nulls come straight
 * from the reply.
 */
package com.veltabex.minshengok.index.bean;

import java.util.List;

/**
 * Category tree of the shop: first-level categories, each with its subcategories.
 */
public class CategoryResult {
	private List<CategoryListEntity> categoryList;

	public List<CategoryListEntity> getCategoryList() {
		return categoryList;
	}

	public static class CategoryListEntity {
		private String categoryId;
		private String categoryName;
		private List<SubCategoryListEntity> subCategoryList;

		public String getCategoryId() {
			return categoryId;
		}

		public String getCategoryName() {
			return categoryName;
		}

		public List<SubCategoryListEntity> getSubCategoryList() {
			return subCategoryList;
		}

		public static class SubCategoryListEntity {
			private String categoryId;
			private String categoryName;
			private String categoryIcon;

			public String getCategoryId() {
				return categoryId;
			}

			public String getCategoryName() {
				return categoryName;
			}

			public String getCategoryIcon() {
				return categoryIcon;
			}
		}
	}
}
