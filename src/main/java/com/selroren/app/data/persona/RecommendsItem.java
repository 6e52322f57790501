/*
 * Holds one recommended product, with each field annotated by a snake_case string: identifiers,
 * names, URLs and images, raw and formatted prices, fashion attributes and categories. The class
 * has getters only and no logic. Any relation between prices, old prices and discounts therefore
 * comes from whatever fills the fields, not from this class.
 */
package com.selroren.app.data.persona;

import java.util.List;

import kk.b_2;

public class RecommendsItem {

    @b_2("categories")
    private List<CategoriesItem> categories;

    @b_2("image_url")
    private String imageUrl;

    /**
     * Two ids sit side by side. id_ carries the "_id" annotation and is read by getId_(), while id
     * carries "id" and is read by getId(); calling the wrong getter returns the other value.
     */
    @b_2("_id")
    private String id_;

    @b_2("fashion_wear_type")
    private String fashionWearType;

    @b_2("url_handle")
    private String urlHandle;

    @b_2("url")
    private String url;

    @b_2("picture")
    private String picture;

    @b_2("oldprice_full_formatted")
    private String oldpriceFullFormatted;

    @b_2("discount_formatted")
    private String discountFormatted;

    /**
     * A nested object holding the resized image strings; it is null when never set.
     */
    @b_2("image_url_resized")
    private ImageUrlResized imageUrlResized;

    @b_2("brand")
    private String brand;

    /**
     * Primitive price fields default to 0 or 0.0, and isNew defaults to false, until set. An
     * absent value therefore cannot be told apart from a real zero or false.
     */
    @b_2("price_full")
    private double priceFull;

    @b_2("price_full_formatted")
    private String priceFullFormatted;

    @b_2("is_new")
    private boolean isNew;

    /**
     * price and oldprice are int, while priceFull and oldpriceFull are double. The formatted
     * strings are separate values and are not derived from these numbers here.
     */
    @b_2("price")
    private int price;

    @b_2("fashion_colors")
    private List<String> fashionColors;

    @b_2("oldprice_full")
    private double oldpriceFull;

    @b_2("fashion_original_sizes")
    private List<String> fashionOriginalSizes;

    @b_2("oldprice")
    private int oldprice;

    @b_2("name")
    private String name;

    @b_2("image_url_handle")
    private String imageUrlHandle;

    @b_2("fashion_gender")
    private String fashionGender;

    @b_2("currency")
    private String currency;

    @b_2("id")
    private String id;

    @b_2("category_ids")
    private List<String> categoryIds;

    @b_2("price_formatted")
    private String priceFormatted;

    @b_2("oldprice_formatted")
    private String oldpriceFormatted;

    public List<CategoriesItem> getCategories() {
        return categories;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFashionWearType() {
        return fashionWearType;
    }

    public String getUrlHandle() {
        return urlHandle;
    }

    public String getUrl() {
        return url;
    }

    public String getPicture() {
        return picture;
    }

    public String getOldpriceFullFormatted() {
        return oldpriceFullFormatted;
    }

    public String getDiscountFormatted() {
        return discountFormatted;
    }

    public ImageUrlResized getImageUrlResized() {
        return imageUrlResized;
    }

    public String getBrand() {
        return brand;
    }

    public double getPriceFull() {
        return priceFull;
    }

    public String getPriceFullFormatted() {
        return priceFullFormatted;
    }

    /**
     * The getter for isNew is named isIsNew, which is the field name with an is prefix.
     */
    public boolean isIsNew() {
        return isNew;
    }

    public int getPrice() {
        return price;
    }

    public List<String> getFashionColors() {
        return fashionColors;
    }

    public double getOldpriceFull() {
        return oldpriceFull;
    }

    public List<String> getFashionOriginalSizes() {
        return fashionOriginalSizes;
    }

    public int getOldprice() {
        return oldprice;
    }

    public String getName() {
        return name;
    }

    public String getImageUrlHandle() {
        return imageUrlHandle;
    }

    public String getFashionGender() {
        return fashionGender;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public String getPriceFormatted() {
        return priceFormatted;
    }

    public String getOldpriceFormatted() {
        return oldpriceFormatted;
    }

    public String getId_() {
        return id_;
    }
}
