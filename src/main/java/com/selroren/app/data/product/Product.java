/*
 * Gson-mapped product summary holding a code, names, a URL, a base product code, purchasable and
 * configurable flags, categories, collections, base options, style data and stock. Deserialization
 * sets the fields and the getters only return them. Keys missing from the JSON leave the booleans
 * false and the references null.
 */
package com.selroren.app.data.product;

import com.google.gson.annotations.SerializedName;
import com.selroren.app.data.category.CategoriesItem;
import com.selroren.app.data.common.BaseOptionsItem;

import java.util.List;

public class Product
{

	@SerializedName("code")
	private String code;

	/**
	 * Primitive boolean, so an absent or null key reads as false.
	 */
	@SerializedName("configurable")
	private boolean configurable;

	@SerializedName("categories")
	private List<CategoriesItem> categories;

	/**
	 * Typed as Object, so Gson fills the list with its default representations, such as strings,
	 * numbers or maps, rather than a typed model.
	 */
	@SerializedName("collections")
	private List<Object> collections;

	@SerializedName("baseOptions")
	private List<BaseOptionsItem> baseOptions;

	/**
	 * Code of the base product, separate from this product's own code.
	 */
	@SerializedName("baseProduct")
	private String baseProduct;

	@SerializedName("name")
	private String name;

	/**
	 * Primitive like configurable, so a missing value is indistinguishable from false.
	 */
	@SerializedName("purchasable")
	private boolean purchasable;

	@SerializedName("webName")
	private String webName;

	@SerializedName("url")
	private String url;

	@SerializedName("styleData")
	private List<StyleDataItem> styleData;

	@SerializedName("stock")
	private Stock stock;

	public String getCode(){
		return code;
	}

	public boolean isConfigurable(){
		return configurable;
	}

	public List<CategoriesItem> getCategories(){
		return categories;
	}

	public List<Object> getCollections(){
		return collections;
	}

	public List<BaseOptionsItem> getBaseOptions(){
		return baseOptions;
	}

	public String getBaseProduct(){
		return baseProduct;
	}

	public String getName(){
		return name;
	}

	public boolean isPurchasable(){
		return purchasable;
	}

	public String getWebName(){
		return webName;
	}

	public String getUrl(){
		return url;
	}

	public List<StyleDataItem> getStyleData(){
		return styleData;
	}

	public Stock getStock(){
		return stock;
	}
}
