/*
 * Holds a category tree from a response: group1 lists the top-level categories, and each
 * CategoryData holds its children in subCategories.
 */
package com.selroren.app.data;

import java.util.ArrayList;

public class CategoryListResponseData {
	public ArrayList<CategoryData> group1;

	/**
	 * Non-static inner class, so each instance needs an enclosing CategoryListResponseData.
	 */
	public class CategoryData {
		public int id;
		public String title;
		public ArrayList<CategoryData> subCategories;
		public String imageUrl;

		public int getId() {
			return id;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public ArrayList<CategoryData> getSubCategories() {
			return subCategories;
		}

		public String getTitle() {
			return title;
		}
	}

	public ArrayList<CategoryData> getGroup1() {
		return group1;
	}
}
