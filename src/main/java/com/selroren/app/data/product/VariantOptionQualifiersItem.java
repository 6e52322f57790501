/*
 * Gson-mapped variant qualifier holding a qualifier name, its value and an rgb string, all
 * read-only once deserialized.
 */
package com.selroren.app.data.product;

import com.google.gson.annotations.SerializedName;

public class VariantOptionQualifiersItem {

	@SerializedName("qualifier")
	private String qualifier;

	@SerializedName("rgb")
	private String rgb;

	@SerializedName("value")
	private String value;

	public String getQualifier() {
		return qualifier;
	}

	public String getRgb() {
		return rgb;
	}

	public String getValue() {
		return value;
	}
}
