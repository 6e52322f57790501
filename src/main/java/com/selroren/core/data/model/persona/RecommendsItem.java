/*
 * Gson fills one recommended product from snake_case JSON keys: brand, category lists, fashion
 * attributes, image links, prices and a url. Each price comes as an int, a double full value and
 * preformatted strings, and the getters hand these back unchanged with no conversion between them.
 * Missing keys leave object and list fields null and the int, double and boolean fields at 0, 0.0
 * or false.
 */
package com.selroren.core.data.model.persona;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class RecommendsItem
{

	@SerializedName("brand")
	private String brand;

	@SerializedName("categories")
	private List<CategoriesItem> categories;

	@SerializedName("category_ids")
	private List<String> categoryIds;

	@SerializedName("currency")
	private String currency;

	@SerializedName("discount_formatted")
	private String discountFormatted;

	@SerializedName("fashion_colors")
	private List<String> fashionColors;

	@SerializedName("fashion_gender")
	private String fashionGender;

	@SerializedName("fashion_original_sizes")
	private List<String> fashionOriginalSizes;

	@SerializedName("fashion_wear_type")
	private String fashionWearType;

	@SerializedName("id")
	private String id;

	/**
	 * A separate key from id above; both are kept and neither falls back to the other, so id and
	 * id_ can differ or be null independently.
	 */
	@SerializedName("_id")
	private String id_;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("image_url_handle")
	private String imageUrlHandle;

	@SerializedName("image_url_resized")
	private ImageUrlResized imageUrlResized;

	@SerializedName("is_new")
	private boolean isNew;

	@SerializedName("name")
	private String name;

	/**
	 * Integer field: Gson rejects a JSON number with a fractional part here rather than rounding
	 * it, while the double oldpriceFull has no such limit.
	 */
	@SerializedName("oldprice")
	private int oldprice;

	@SerializedName("oldprice_formatted")
	private String oldpriceFormatted;

	@SerializedName("oldprice_full")
	private double oldpriceFull;

	@SerializedName("oldprice_full_formatted")
	private String oldpriceFullFormatted;

	@SerializedName("picture")
	private String picture;

	/**
	 * Follows the same int-versus-double split as oldprice and oldpriceFull.
	 */
	@SerializedName("price")
	private int price;

	@SerializedName("price_formatted")
	private String priceFormatted;

	@SerializedName("price_full")
	private double priceFull;

	@SerializedName("price_full_formatted")
	private String priceFullFormatted;

	@SerializedName("url")
	private String url;

	@SerializedName("url_handle")
	private String urlHandle;

	public String getBrand() {
		return brand;
	}

	public List<CategoriesItem> getCategories() {
		return categories;
	}

	public List<String> getCategoryIds() {
		return categoryIds;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDiscountFormatted() {
		return discountFormatted;
	}

	public List<String> getFashionColors() {
		return fashionColors;
	}

	public String getFashionGender() {
		return fashionGender;
	}

	public List<String> getFashionOriginalSizes() {
		return fashionOriginalSizes;
	}

	public String getFashionWearType() {
		return fashionWearType;
	}

	public String getId() {
		return id;
	}

	public String getId_() {
		return id_;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImageUrlHandle() {
		return imageUrlHandle;
	}

	public ImageUrlResized getImageUrlResized() {
		return imageUrlResized;
	}

	public String getName() {
		return name;
	}

	public int getOldprice() {
		return oldprice;
	}

	public String getOldpriceFormatted() {
		return oldpriceFormatted;
	}

	public double getOldpriceFull() {
		return oldpriceFull;
	}

	public String getOldpriceFullFormatted() {
		return oldpriceFullFormatted;
	}

	public String getPicture() {
		return picture;
	}

	public int getPrice() {
		return price;
	}

	public String getPriceFormatted() {
		return priceFormatted;
	}

	public double getPriceFull() {
		return priceFull;
	}

	public String getPriceFullFormatted() {
		return priceFullFormatted;
	}

	public String getUrl() {
		return url;
	}

	public String getUrlHandle() {
		return urlHandle;
	}

	/**
	 * Named isIsNew because the field itself is isNew; a missing is_new key reads as false.
	 */
	public boolean isIsNew() {
		return isNew;
	}
}
