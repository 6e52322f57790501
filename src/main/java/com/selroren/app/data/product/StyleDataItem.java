/*
 * Gson-mapped style variant entry with a code, name, product code, rgb string, selection flag and
 * url. The fields have only getters, so deserialization fills them, and rgb is kept as the raw
 * string.
 */
package com.selroren.app.data.product;

import com.google.gson.annotations.SerializedName;

public class StyleDataItem {

	@SerializedName("code")
	private String code;

	@SerializedName("name")
	private String name;

	@SerializedName("productCode")
	private String productCode;

	@SerializedName("rgb")
	private String rgb;

	@SerializedName("selected")
	private boolean selected;

	@SerializedName("url")
	private String url;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getRgb() {
		return rgb;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getUrl() {
		return url;
	}
}
