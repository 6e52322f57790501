/*
 * Gson-mapped group of variant options: the option list, the currently selected option and the
 * variant type, each left null when its JSON key is absent.
 */
package com.selroren.app.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseOptionsItem {

	@SerializedName("options")
	private List<OptionsItem> options;

	@SerializedName("selected")
	private Selected selected;

	@SerializedName("variantType")
	private String variantType;

	public List<OptionsItem> getOptions() {
		return options;
	}

	public Selected getSelected() {
		return selected;
	}

	public String getVariantType() {
		return variantType;
	}
}
