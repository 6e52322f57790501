package com.selroren.core.data.model.persona;

import com.google.gson.annotations.SerializedName;

/**
 * One category of a recommended product (Gson model).
 */
public class CategoriesItem {

	@SerializedName("name")
	private String name;

	public String getName() {
		return name;
	}
}
