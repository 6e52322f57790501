/*
 * Describes one variant option by code, stock, URL and a list of variant option qualifiers. All of
 * these are read-only through getters.
 */
package com.selroren.app.data;

import java.util.List;

import kk.b_2;

public class OptionsItem {

	@b_2("code")
	private String code;
	@b_2("stock")
	private Stock stock;
	@b_2("url")
	private String url;
	@b_2("variantOptionQualifiers")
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

	public List<VariantOptionQualifiersItem> getVariantOptionQualifiers() {
		return variantOptionQualifiers;
	}
}
