/*
 * Models one product search or category listing result: the listed products, facet filters with
 * their values, sort options, pagination, breadcrumbs, sub-categories, guide stickies and a price
 * range. JsonField binds each annotated field to its JSON key, and most nested types are
 * non-static inner classes, so every Product, Facet, Value and similar object belongs to an outer
 * SearchProductResponse, and building one by hand needs an outer instance. A few members have no
 * JsonField and can only be changed through setters or public fields, such as the cached selected
 * price, favorite flag, size data and facet selectable flag. Sticky and CategoryImage also
 * implement Parcelable, so they can be passed through Android Parcels.
 */
package com.selroren.app.di.template.model;

import constants.FacetCodes;

import android.os.Parcel;
import android.os.Parcelable;

import images.ImageUrls;

import com.selroren.app.data.BreadcrumbsResponse;
import com.selroren.app.data.product.listing.ProductSizeData;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import json.JsonField;

import lombok.SneakyThrows;

public class SearchProductResponse {

    /**
     * Breadcrumbs start as an empty list, while facets, products and sorts start as null, so their
     * getters can return null when nothing fills them.
     */
    @JsonField("breadcrumbs")
    private List<BreadcrumbsResponse> breadcrumbs = new ArrayList<>();

    @JsonField("categoryCode")
    private String categoryCode;

    @JsonField("categoryName")
    private String categoryName;

    @JsonField("currentQuery")
    private CurrentQuery currentQuery;

    @JsonField("facets")
    private List<Facet> facets = null;

    @JsonField("guideStickyList")
    private ArrayList<Sticky> guideStickyList;

    /**
     * Primitive doubles, so both bounds read 0.0 until set; the setters near the end take an int
     * and widen it, so setMinPrice(150) stores 150.0.
     */
    @JsonField("minPrice")
    private double minPrice;

    @JsonField("maxPrice")
    private double maxPrice;

    @JsonField("overEighteen")
    private Boolean overEighteen;

    @JsonField("pagination")
    private Pagination pagination;

    @JsonField("products")
    private List<Product> products = null;

    @JsonField("sharedUrl")
    private String sharedUrl;

    @JsonField("sorts")
    private List<Sort> sorts = null;

    @JsonField("spellingSuggestion")
    private SpellingSuggestion spellingSuggestion;

    @JsonField("subCategories")
    private List<SubCategory> subCategories;

    /**
     * Has no JsonField, so it only changes through setCacheSelectedPrice; it holds a facet Value
     * that is kept next to the parsed data.
     */
    private Value cacheSelectedPrice = null;

    public List<BreadcrumbsResponse> getBreadcrumbs() {
        return breadcrumbs;
    }

    /**
     * One listed product; as an inner class it belongs to the response that holds it in products.
     */
    public class Product {

        @JsonField("averageRating")
        private Double averageRating;

        @JsonField("baseProduct")
        private String baseProduct;

        /**
         * Public and also returned by getBaseOptions; its entries use the ProductDetailsResponse
         * option types.
         */
        @JsonField("baseOptions")
        public ArrayList<BaseOption> baseOptions = null;

        @JsonField("code")
        private String code;

        @JsonField("configurable")
        private Boolean configurable;

        @JsonField("description")
        private String description;

        @JsonField("ean")
        public String ean;

        @JsonField("images")
        public ArrayList<ImageResponse> images;

        @JsonField("allListImages")
        public ArrayList<String> allListImages;

        @JsonField("name")
        private String name;

        @JsonField("opportunityText")
        private String opportunityText;

        @JsonField("overSizedText")
        private String overSizedText;

        @JsonField("selrorenBadges")
        public ArrayList<ProductDetailsResponse.ProductBadge> selrorenBadges;

        @JsonField("price")
        private Price price;

        @JsonField("priceRange")
        private PriceRange priceRange;

        @JsonField("productDiscount")
        public ProductDetailsResponse.ProductDiscounts productDiscounts;

        /**
         * Has no JsonField and no getter or setter, so it is only read or written through this
         * public field.
         */
        public ArrayList<ProductSizeData> productSizeData;

        @JsonField("styleData")
        public ArrayList<StyleData> styleData;

        @JsonField("collections")
        private ArrayList<String> collections;

        @JsonField("stock")
        private Stock stock;

        @JsonField("url")
        private String url;

        @JsonField("variantOptions")
        private List<VariantOption> variantOptions = null;

        @JsonField("webName")
        private String webName;

        /**
         * Starts false and has no JsonField, so only code that writes this public field changes
         * it.
         */
        public boolean isFavorite =false;

        public String getBaseProduct() {
            return baseProduct;
        }

        public String getCode() {
            return code;
        }

        public Boolean getConfigurable() {
            return configurable;
        }

        public String getDescription() {
            return description;
        }

        public ArrayList<ImageResponse> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public Price getPrice() {
            return price;
        }

        public PriceRange getPriceRange() {
            return priceRange;
        }

        public ProductDetailsResponse.ProductDiscounts getProductDiscounts() {
            return productDiscounts;
        }

        public Stock getStock() {
            return stock;
        }

        public String getUrl() {
            return url;
        }

        public List<VariantOption> getVariantOptions() {
            return variantOptions;
        }

        public String getWebName() {
            return webName;
        }

        public ArrayList<String> getAllListImages() {
            return allListImages;
        }

        public ArrayList<String> getCollections() {
            return collections;
        }

        public ArrayList<StyleData> getStyleData() {
            return styleData;
        }

        public ArrayList<ProductDetailsResponse.ProductBadge> getSelrorenBadges() {
            return selrorenBadges;
        }

        public void setOpportunityText(String opportunityText) {
            this.opportunityText = opportunityText;
        }

        public String getOpportunityText() {
            return opportunityText;
        }

        public Double getAverageRating() {
            return averageRating;
        }

        public String getOverSizedText() {
            return overSizedText;
        }

        public ArrayList<BaseOption> getBaseOptions() {
            return baseOptions;
        }

        /**
         * Despite its name it sorts nothing: it counts images whose format is "thumbnail" in any
         * letter case, so formats thumbnail, zoom and Thumbnail give 2.
         */
        public int thumbnailImageSort() {
            int i = 0;
            // images and each image's format must be non-null here, because the loop and
            // equalsIgnoreCase are called on them directly.
            for (ImageResponse imageResponse : images) {
                if (imageResponse.format.equalsIgnoreCase("thumbnail")) {
                    i++;
                }
            }
            return i;
        }
    }

    /**
     * One entry of a product's styleData list; every field is public and also has a getter.
     */
    public class StyleData {

        @JsonField("code")
        public String code;

        @JsonField("imageUrl")
        public String imageUrl;

        @JsonField("isInStock")
        public Boolean isInStock;

        @JsonField("name")
        public String name;

        @JsonField("productCode")
        public String productCode;

        @JsonField("rgb")
        public String rgb;

        @JsonField("url")
        public String url;

        public String getCode() {
            return code;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Boolean getIsInStock() {
            return isInStock;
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

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds the lowest and highest Price of a product as full Price objects, so each end has its
     * own value, formatted text and previous price.
     */
    public class PriceRange {

        @JsonField("minPrice")
        public Price minPrice;

        @JsonField("maxPrice")
        public Price maxPrice;

        public Price getMinPrice() {
            return minPrice;
        }

        public Price getMaxPrice() {
            return maxPrice;
        }
    }

    /**
     * Its selected value and options use the ProductDetailsResponse types, not this file's
     * VariantOption.
     */
    public class BaseOption {

        @JsonField("selected")
        public ProductDetailsResponse.Selected selected;

        @JsonField("variantType")
        public String variantType;

        @JsonField("options")
        public ArrayList<ProductDetailsResponse.VariantOption> options = null;

        public ArrayList<ProductDetailsResponse.VariantOption> getOptions() {
            return options;
        }

        public ProductDetailsResponse.Selected getSelected() {
            return selected;
        }

        public String getVariantType() {
            return variantType;
        }
    }

    /**
     * Unlike most types here it has setters, so a colour can be built or changed after parsing and
     * attached through Value.setColor.
     */
    public class Color {

        @JsonField("code")
        private String code;

        @JsonField("rgb")
        private String rgb;

        public String getCode() {
            return code;
        }

        public String getRgb() {
            return rgb;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setRgb(String rgb) {
            this.rgb = rgb;
        }
    }

    /**
     * One filter group of the listing, such as a set of selectable values under a code and name.
     */
    public class Facet {

        @JsonField("category")
        private Boolean category;

        @JsonField("code")
        private String code;

        @JsonField("multiSelect")
        private Boolean multiSelect;

        @JsonField("name")
        private String name;

        @JsonField("priority")
        private int priority;

        @JsonField("type")
        private String type;

        @JsonField("values")
        private List<Value> values = null;

        @JsonField("visible")
        private Boolean visible;

        /**
         * Has no JsonField and starts false; it is only changed by writing this public field.
         */
        public boolean selectable = false;

        /**
         * Sets every field except type, which stays null for facets built here; priority is
         * unboxed into the int field, so a null priority throws NullPointerException.
         */
        public Facet(Boolean category, Boolean multiSelect, String name, Integer priority, List<Value> values, Boolean visible, String code) {
            this.category = category;
            this.multiSelect = multiSelect;
            this.name = name;
            this.priority = priority;
            this.values = values;
            this.visible = visible;
            this.code = code;
        }

        public Boolean getCategory() {
            return category;
        }

        public String getCode() {
            return code;
        }

        public Boolean getMultiSelect() {
            return multiSelect;
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public List<Value> getValues() {
            return values;
        }

        public Boolean getVisible() {
            return visible;
        }

        /**
         * Counts values whose selected flag is true, so flags true, false, true give 2; values
         * must be non-null and each selected flag is unboxed, so a null flag throws.
         */
        public int getSelectedSubFilterSize() {
            int i = 0;
            Iterator<Value> iterator = values.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().selected) {
                    i++;
                }
            }
            return i;
        }

        /**
         * Compares code with each entry of FacetCodes.uniqueCodes ignoring case and stops at the
         * first match; code must be non-null, and a code found in no entry gives false.
         */
        public boolean isFilterUnique() {
            boolean z=false;
            for (String str : FacetCodes.uniqueCodes) {
                if (code.equalsIgnoreCase(str)) {
                    z = true;
                    break;
                }
            }
            return z;
        }
    }

    /**
     * All fields are boxed, so a page number or total absent from the data reads as null rather
     * than 0.
     */
    public class Pagination {

        @JsonField("currentPage")
        private Integer currentPage;

        @JsonField("pageSize")
        private Integer pageSize;

        @JsonField("sort")
        private String sort;

        @JsonField("totalPages")
        private Integer totalPages;

        @JsonField("totalResults")
        private Integer totalResults;

        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getSort() {
            return sort;
        }

        public Integer getTotalPages() {
            return totalPages;
        }

        public Integer getTotalResults() {
            return totalResults;
        }
    }

    /**
     * Price of a product; getPreviousPrice and getManuelDiscountCalculate both compare value with
     * the previous price.
     */
    public class Price {

        @JsonField("cartDiscountMessage")
        public String cartDiscountMessage;

        @JsonField("currencyIso")
        private String currencyIso;

        @JsonField("formattedValue")
        private String formattedValue;

        @JsonField("priceType")
        private String priceType;

        @JsonField("value")
        private Double value;

        @JsonField("previousPrice")
        public ProductDetailsResponse.PreviousPrice previousPrice;

        @JsonField("percent")
        public Double percent;

        @JsonField("percentWithString")
        public String percentWithString;

        @JsonField("promotionDescription")
        public String promotionDescription;

        public String getCartDiscountMessage() {
            return cartDiscountMessage;
        }

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getPriceType() {
            return priceType;
        }

        public Double getValue() {
            return value;
        }

        public Double getPercent() {
            return percent;
        }

        public String getPercentWithString() {
            return percentWithString;
        }

        // Hides the previous price only when the current price is not lower than it
        public ProductDetailsResponse.PreviousPrice getPreviousPrice() {
            // When previousPrice, its value or this value is null, no comparison is made and
            // previousPrice is returned as it is, which may itself be null; with value 120 and
            // previous 100 the result is null, with value 80 it is the previous price.
            if(previousPrice!=null&&previousPrice.value!=null&&value!=null&&value>=previousPrice.getValue())
                return null;
            else
                return previousPrice;
        }

        /**
         * Reads the previousPrice field directly, without the hiding rule of getPreviousPrice;
         * value, previousPrice and its value must be set and the previous value nonzero, so value
         * 75 against previous 100 gives 100 - 75 = 25.0.
         */
        public Double getManuelDiscountCalculate() {
            return 100.0 - ((value * 100.0) / previousPrice.getValue());
        }

        public String getPromotionDescription() {
            return promotionDescription;
        }
    }

    /**
     * Holds a query string as stored in the data, still URL encoded; getValue decodes it on each
     * call.
     */
    public class Query {

        @JsonField("value")
        private String value;

        /**
         * SneakyThrows lets the checked UnsupportedEncodingException of URLDecoder.decode leave
         * the method without a throws clause.
         */
        @SneakyThrows
        public String getValue() {
            // Decodes with UTF-8, so "+" becomes a space and percent escapes become characters:
            // "red+shoes%21" reads as "red shoes!".
            return URLDecoder.decode(value,"UTF-8");
        }
    }

    /**
     * Wraps a Query under the "query" key for facet values, while CurrentQuery holds its Query
     * directly.
     */
    public class QueryContainer {

        @JsonField("query")
        private Query query;

        public Query getQuery() {
            return query;
        }
    }

    /**
     * Both fields are plain strings, so unlike Query.getValue nothing here is URL decoded.
     */
    public class SpellingSuggestion {

        @JsonField("query")
        private String query;

        @JsonField("suggestion")
        private String suggestion;

        public String getQuery() {
            return query;
        }

        public String getSuggestion() {
            return suggestion;
        }
    }

    public class CurrentQuery {

        @JsonField("query")
        private Query query;

        @JsonField("url")
        private String url;

        public Query getQuery() {
            return query;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * getValueRounded returns the isValueRounded flag; all three fields are boxed and may be null.
     */
    public class Stock {

        @JsonField("isValueRounded")
        private Boolean isValueRounded;

        @JsonField("stockLevel")
        private Integer stockLevel;

        @JsonField("stockLevelStatus")
        private String stockLevelStatus;

        public Integer getStockLevel() {
            return stockLevel;
        }

        public String getStockLevelStatus() {
            return stockLevelStatus;
        }

        public Boolean getValueRounded() {
            return isValueRounded;
        }
    }

    /**
     * Its fields have no JsonField, and it is built here only from a Parcel; it implements
     * Parcelable so lists of stickies can be written to and read back from Android Parcels.
     */
    public static class Sticky implements Parcelable {

        private Boolean active;
        private String description;
        private SubCategory.CategoryImage image;
        private String title;
        private List<String> relevantCodeList;
        private String code;

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other shifts every later read.
         */
        public Sticky(Parcel parcel) {
            // 0 = null, 1 = true, 2 = false
            byte activeByte = parcel.readByte();
            // Any byte other than 0 or 1 also reads as false, so only 1 gives true.
            this.active = activeByte == 0 ? null : activeByte == 1;
            this.description = parcel.readString();
            // Uses CategoryImage's class loader so the nested Parcelable can be found; a null
            // image written by writeParcelable reads back as null.
            this.image = (SubCategory.CategoryImage) parcel.readParcelable(SubCategory.CategoryImage.class.getClassLoader());
            this.title = parcel.readString();
            // Pairs with writeStringList, so a null list written out comes back as null and an
            // empty list as an empty list.
            this.relevantCodeList = parcel.createStringArrayList();
            this.code = parcel.readString();
        }

        public Boolean getActive() {
            return active;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            // Reads the raw url field of the image, not CategoryImage.getUrl, so the URL is
            // resized to 500 by 500 instead of 200 by 200; image must be non-null.
            return ImageUrls.resize(image.url, 500, 500);
        }

        public List<String> getRelevantCodeList() {
            return relevantCodeList;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the three-way flag that the constructor decodes: null as 0, true as 1, false
            // as 2.
            dest.writeByte((byte) (this.active == null ? 0 : this.active ? 1 : 2));
            dest.writeString(this.description);
            dest.writeParcelable(this.image, flags);
            dest.writeString(this.title);
            dest.writeStringList(this.relevantCodeList);
            dest.writeString(this.code);
        }

        /**
         * Android finds this field by name when it rebuilds a Sticky from a Parcel;
         * createFromParcel hands the Parcel to the reading constructor.
         */
        public static final Creator<Sticky> CREATOR = new Creator<Sticky>() {
            @Override
            public Sticky createFromParcel(Parcel in) {
                return new Sticky(in);
            }

            @Override
            public Sticky[] newArray(int size) {
                return new Sticky[size];
            }
        };
    }

    /**
     * A static sort option, so it can be built without an outer response; the constructor sets all
     * three fields.
     */
    public static class Sort {

        @JsonField("code")
        private String code;

        @JsonField("name")
        private String name;

        @JsonField("selected")
        private Boolean selected;

        public Sort(String code, String name, Boolean selected) {
            this.code = code;
            this.name = name;
            this.selected = selected;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public Boolean getSelected() {
            return selected;
        }
    }

    /**
     * A static sub-category entry whose image type is also reused by Sticky.
     */
    public static class SubCategory {

        @JsonField("code")
        private String code;
        @JsonField("categoryImage")
        private CategoryImage categoryImage;
        @JsonField("name")
        private String name;
        @JsonField("url")
        private String url;

        public CategoryImage getCategoryImage() {
            return categoryImage;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public static class CategoryImage implements Parcelable {

            @JsonField("url")
            private String url;

            /**
             * Reads the single url string that writeToParcel writes.
             */
            public CategoryImage(Parcel parcel) {
                this.url = parcel.readString();
            }

            public String getUrl() {
                // Always returns the stored URL resized to 200 by 200, never the raw value.
                return ImageUrls.resize(this.url, 200, 200);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url);
            }

            public static final Creator<CategoryImage> CREATOR = new Creator<CategoryImage>() {
                @Override
                public CategoryImage createFromParcel(Parcel in) {
                    return new CategoryImage(in);
                }

                @Override
                public CategoryImage[] newArray(int size) {
                    return new CategoryImage[size];
                }
            };
        }
    }

    /**
     * Has the same code, name and url as SubCategory but no image.
     */
    public class SubCategories {

        @JsonField("code")
        private String code;

        @JsonField("name")
        private String name;

        @JsonField("url")
        private String url;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A product variant from search data; its stock uses the ProductDetailsResponse Stock type,
     * not this file's Stock.
     */
    public class VariantOption {
        @JsonField("code")
        public String code;
        @JsonField("stock")
        public ProductDetailsResponse.Stock stock;
        @JsonField("url")
        public String url;
        @JsonField("variantOptionQualifiers")
        private List<VariantOptionQualifier> variantOptionQualifiers = null;

        public String getCode() {
            return code;
        }

        public ProductDetailsResponse.Stock getStock() {
            return stock;
        }

        public String getUrl() {
            return url;
        }

        public List<VariantOptionQualifier> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }
    }

    /**
     * Describes one qualifier of a variant, with an optional image, an rgb string and a value.
     */
    public class VariantOptionQualifier {
        @JsonField("image")
        public ImageResponse image;
        @JsonField("qualifier")
        public String qualifier;
        @JsonField("rgb")
        public String rgb;
        @JsonField("value")
        public String value;

        public ImageResponse getImage() {
            return image;
        }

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

    /**
     * One selectable value of a facet, with its count, optional colour and the query that selects
     * it.
     */
    public class Value {

        @JsonField("code")
        private String code;

        @JsonField("color")
        private Color color;

        @JsonField("count")
        private Long count;

        @JsonField("name")
        private String name;

        @JsonField("query")
        private QueryContainer query;

        /**
         * Public, boxed and without JsonField; getSelectedSubFilterSize unboxes it, so it must be
         * non-null there.
         */
        public Boolean selected;

        /**
         * Sets only name, code and selected; color, count and query stay null until set, color
         * through setColor.
         */
        public Value(String name, String code, Boolean selected) {
            this.name = name;
            this.code = code;
            this.selected = selected;
        }

        public String getCode() {
            return code;
        }

        public Color getColor() {
            return color;
        }

        public Long getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public QueryContainer getQuery() {
            return query;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setColor(Color color) {
            this.color = color;
        }
    }

    public CurrentQuery getCurrentQuery() {
        return currentQuery;
    }

    public List<Facet> getFacets() {
        return facets;
    }

    public ArrayList<Sticky> getGuideStickyList() {
        return guideStickyList;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public Boolean getOverEighteen() {
        return overEighteen;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public List<Sort> getSorts() {
        return sorts;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public SpellingSuggestion getSpellingSuggestion() {
        return spellingSuggestion;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public Value getCacheSelectedPrice() {
        return cacheSelectedPrice;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Takes an int, so prices with fractions can only be set through the parsed data, not here.
     */
    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Replaces the held Value; passing null clears it.
     */
    public void setCacheSelectedPrice(Value cacheSelectedPrice) {
        this.cacheSelectedPrice = cacheSelectedPrice;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }
}
