/*
 * Gson-mapped selected variant option with the same four keys as OptionsItem, code, stock, URL and
 * qualifiers, held as a separate type for BaseOptionsItem's selected field.
 */
package com.selroren.app.data.common;

import com.google.gson.annotations.SerializedName;
import com.selroren.app.data.product.Stock;
import com.selroren.app.data.product.VariantOptionQualifiersItem;

import java.util.List;

public class Selected {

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
	 * Null when the JSON has no qualifiers key.
	 */
	public List<VariantOptionQualifiersItem> getVariantOptionQualifiers() {
		return variantOptionQualifiers;
	}
}
