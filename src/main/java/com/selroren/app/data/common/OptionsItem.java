/*
 * Gson-mapped single variant option: its code, stock, URL and qualifier list, each null when the
 * matching JSON key is missing; used as an element of BaseOptionsItem's option list.
 */
package com.selroren.app.data.common;

import com.google.gson.annotations.SerializedName;
import com.selroren.app.data.product.Stock;
import com.selroren.app.data.product.VariantOptionQualifiersItem;

import java.util.List;

public class OptionsItem {

	@SerializedName("code")
	private String code;

	@SerializedName("stock")
	private Stock stock;

	@SerializedName("url")
	private String url;

	@SerializedName("variantOptionQualifiers")
	private List<VariantOptionQualifiersItem> variantOptionQualifiers;

	public String getCode() {
		return code;
	}

	public Stock getStock() {
		return stock;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Returns the parsed list itself, not a copy.
	 */
	public List<VariantOptionQualifiersItem> getVariantOptionQualifiers() {
		return variantOptionQualifiers;
	}

}
