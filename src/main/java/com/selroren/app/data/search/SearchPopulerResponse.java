/*
 * Gson binding model for a popular-search payload: each @SerializedName ties a JSON key to a
 * field, and the getters return the bound values unchanged. Two inner types carry the suggestion
 * entries and the product entries of the payload. Gson fills fields by reflection, so a key absent
 * from the JSON leaves object fields null and primitive fields false or 0.
 */
package com.selroren.app.data.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchPopulerResponse{

	/**
	 * Element type is Object, so Gson builds each entry from its JSON type, such as a String or a
	 * map, not a fixed class.
	 */
	@SerializedName("last_queries")
	private List<Object> lastQueries;

	@SerializedName("last_products")
	private boolean lastProducts;

	@SerializedName("products")
	private List<ProductsItem> products;

	@SerializedName("suggests")
	private List<SuggestsItem> suggests;

	public List<Object> getLastQueries(){
		return lastQueries;
	}

	public boolean isLastProducts(){
		return lastProducts;
	}

	public List<ProductsItem> getProducts(){
		return products;
	}

	public List<SuggestsItem> getSuggests(){
		return suggests;
	}




	public class SuggestsItem{

		@SerializedName("name")
		private String name;

		@SerializedName("url")
		private String url;

		public String getName(){
			return name;
		}

		public String getUrl(){
			return url;
		}
	}

	public class ProductsItem{

		/**
		 * Declared as Object, so the getter returns whatever JSON type arrived, such as a Boolean,
		 * Double or String, and callers must check its type.
		 */
		@SerializedName("is_new")
		private Object isNew;

		/**
		 * Primitive, so a missing price or old price reads as 0.0 rather than null.
		 */
		@SerializedName("price")
		private double price;

		@SerializedName("old_price")
		private double oldPrice;

		@SerializedName("brand")
		private String brand;

		@SerializedName("name")
		private String name;

		@SerializedName("price_formatted")
		private String priceFormatted;

		@SerializedName("id")
		private String id;

		@SerializedName("picture")
		private String picture;

		@SerializedName("url")
		private String url;

		@SerializedName("currency")
		private String currency;

		public Object getIsNew(){
			return isNew;
		}

		public double getPrice(){
			return price;
		}

		public double getOldPrice(){
			return oldPrice;
		}

		public String getBrand(){
			return brand;
		}

		public String getName(){
			return name;
		}

		public String getPriceFormatted(){
			return priceFormatted;
		}

		public String getId(){
			return id;
		}

		public String getPicture(){
			return picture;
		}

		public String getUrl(){
			return url;
		}

		public String getCurrency(){
			return currency;
		}


	}
}
