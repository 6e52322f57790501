/*
 * Maps a product search or listing response from JSON through Gson annotations into nested model
 * objects: the product list, filter facets and their values, sort options, pagination,
 * breadcrumbs, price bounds, subcategories and sticky guide entries. Most accessors return the
 * mapped fields as they are, but a few derive their results. getProducts merges image-only banner
 * products into a copy of the product list, and Price hides a previous price that is not above the
 * current one. Image getters pass URLs through ImageUrlResolver with fixed sizes. Sticky and
 * CategoryImage are Parcelable, so they can travel in an Android Parcel, and their write and read
 * orders must stay matched.
 */
package com.selroren.core.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selroren.core.data.model.CombineWidgetComponent;
import com.selroren.core.data.model.ImageResponse;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.util.ImageUrlResolver;
import com.selroren.core.data.util.SearchFilterConstants;
import com.selroren.core.data.util.UrlDecoderUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchProductResponse {

    @SerializedName("additionalFacetParams")
    private List<AdditionalFacetParam> additionalFacetParams;

    @Expose
    @SerializedName("breadcrumb")
    private String breadcrumb;
    @Expose
    @SerializedName("campaignMedia")
    private CampaignMedia campaignMedia;
    @Expose
    @SerializedName("categoryCode")
    private String categoryCode;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;

    /**
     * Read by getProducts, which turns entries whose uid contains "createCombinePlp" into banner
     * products; when this list is null or empty, getProducts returns products unchanged.
     */
    @SerializedName("combineWidgetComponents")
    private ArrayList<CombineWidgetComponent> combineWidgetComponents;

    @Expose
    @SerializedName("guideStickyList")
    private ArrayList<Sticky> guideStickyList;
    @Expose
    @SerializedName("currentQuery")
    private CurrentQuery currentQuery;

    /**
     * Package-private, unlike the other fields, and read through getCountDownComponent.
     */
    @SerializedName("countdownComponent")
    CountDownComponent countdownComponent;

    public CountDownComponent getCountDownComponent() {
        return countdownComponent;
    }

    /**
     * Initialised to null, so it stays null when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("facets")
    private List<Facet> facets = null;
    private Value cacheSelectedPrice = null;

    public List<BreadcrumbsResponse> getBreadcrumbs() {
        return breadcrumbs;
    }

    /**
     * Starts as an empty list, and the default constructor runs this initialiser, so a missing key
     * leaves getBreadcrumbs returning an empty list instead of null; an explicit JSON null still
     * replaces it.
     */
    @Expose
    @SerializedName("breadcrumbs")
    private List<BreadcrumbsResponse> breadcrumbs = new ArrayList<>();
    /**
     * Primitive double, so a missing key leaves 0.0 here and in minPrice.
     */
    @Expose
    @SerializedName("maxPrice")
    private double maxPrice;
    @Expose
    @SerializedName("minPrice")
    private double minPrice;
    /**
     * Boxed, so null means the key was absent, which is distinct from false.
     */
    @Expose
    @SerializedName("overEighteen")
    private Boolean overEighteen;
    @Expose
    @SerializedName("pagination")
    private Pagination pagination;
    @Expose
    @SerializedName("products")
    private List<Product> products = null;
    @Expose
    @SerializedName("sharedUrl")
    private String sharedUrl;
    @Expose
    @SerializedName("sorts")
    private List<Sort> sorts = null;
    @Expose
    @SerializedName("spellingSuggestion")
    private SpellingSuggestion spellingSuggestion;
    @Expose
    @SerializedName("subCategories")
    private List<SubCategory> subCategories;

    public List<AdditionalFacetParam> getAdditionalFacetParams() {
        return additionalFacetParams;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public Value getCacheSelectedPrice() {
        return cacheSelectedPrice;
    }

    public CampaignMedia getCampaignMedia() {
        return campaignMedia;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<CombineWidgetComponent> getCombineWidgetComponents() {
        return combineWidgetComponents;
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

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public Boolean getOverEighteen() {
        return overEighteen;
    }

    public Pagination getPagination() {
        return pagination;
    }

    // Inserts combine widget banners as image-only products at their configured positions
    public List<Product> getProducts() {
        // Merging happens only when there is a product list and at least one widget component;
        // otherwise the raw field is returned, which may be null.
        if (products != null && combineWidgetComponents != null && !combineWidgetComponents.isEmpty()) {
            // Works on a copy, so products itself is never changed and each call rebuilds the
            // merge from scratch; repeated calls therefore do not stack banners.
            List<Product> productList = new ArrayList<>(products);
            // With an empty product list no banner is inserted, and an empty copy is returned.
            if (!products.isEmpty()) {

                for (CombineWidgetComponent componentModel : combineWidgetComponents) {
                    // Only components whose uid contains "createCombinePlp" become banners, and of
                    // those only ones with a position.
                    if (componentModel.getUid().contains("createCombinePlp")) {
                        if (componentModel.getPositionForPlp() != null) {
                            // Positions are 1-based, and each insertion shifts the items after it,
                            // so positions apply to the list as it grows in component order. For
                            // products A, B, C and components at positions 2 then 1, the first
                            // goes to index 1, giving A, W1, B, C, and the second goes to index 0,
                            // giving W2, A, W1, B, C.
                            int index = componentModel.getPositionForPlp().intValue() - 1;
                            // A position past the end is clamped so the banner is appended: with 3
                            // items and position 10, index 9 becomes 3.
                            if (index > productList.size()) {
                                index = productList.size();
                            }

                            // The banner product carries only an images list; every other field
                            // keeps its default of null, false or 0.
                            Product product = new Product();
                            // A component without a mobile media URL adds nothing, even though a
                            // Product object was created for it.
                            if (componentModel.getMobileMedia() != null && componentModel.getMobileMedia().getUrl() != null) {
                                // The single image is built from the mobile media URL alone.
                                ImageResponse images = new ImageResponse(componentModel.getMobileMedia().getUrl());
                                ArrayList<ImageResponse> list = new ArrayList<>();
                                list.add(images);
                                product.images = list;
                                productList.add(index, product);
                            }
                        }
                    }
                }

            }
            // The copy is shallow, so it holds the same Product objects as products plus the new
            // banners; changes to a shared product show in both lists.
            return productList;

        } else {
            return products;
        }
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public List<Sort> getSorts() {
        return sorts;
    }

    public SpellingSuggestion getSpellingSuggestion() {
        return spellingSuggestion;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setCacheSelectedPrice(Value cacheSelectedPrice) {
        this.cacheSelectedPrice = cacheSelectedPrice;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Takes an int that is widened to the double field, so a fractional price cannot be set
     * through this setter or setMinPrice.
     */
    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setSharedUrl(String newUrl) {
        sharedUrl = newUrl;
    }

    /**
     * None of its fields carries a SerializedName, so with Gson's default naming they map to JSON
     * keys spelled like the field names.
     */
    public class AdditionalFacetParam {

        private String facetCode;

        private String facetName;

        private Boolean isSelected;


        public String getFacetCode() {
            return facetCode;
        }


        public String getFacetName() {
            return facetName;
        }


        public Boolean getIsSelected() {
            return isSelected;
        }

    }

    /**
     * Holds two strings under the keys url and linkUrl, each null when its key is missing.
     */
    public class CampaignMedia {
        @Expose
        @SerializedName("url")
        private String url = null;
        @Expose
        @SerializedName("linkUrl")
        private String linkUrl = null;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Pairs the active Query with a URL string; the query text is decoded only when Query.getValue
     * is called.
     */
    public class CurrentQuery {
        @Expose
        @SerializedName("query")
        private Query query;
        @Expose
        @SerializedName("url")
        private String url;

        public Query getQuery() {
            return query;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One filter group with its values. The JSON fields map through Gson, while selectable starts
     * false and is not changed anywhere in this class.
     */
    public class Facet {
        @Expose
        @SerializedName("category")
        private Boolean category;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("multiSelect")
        private Boolean multiSelect;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Primitive int, so a missing priority reads as 0.
         */
        @Expose
        @SerializedName("priority")
        private int priority;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("values")
        private List<Value> values = null;
        @Expose
        @SerializedName("visible")
        private Boolean visible;
        public boolean selectable = false;

        /**
         * Lets code build a facet without JSON, leaving type null and selectable false; priority
         * is unboxed into the int field.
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

        /**
         * Counts the values whose selected flag is true, so values flagged true, false, true give
         * 2; each Boolean is unboxed in the if test.
         */
        public int getSelectedSubFilterSize() {
            int value = 0;
            for (Value v : values) {
                if (v.selected) {
                    value++;
                }
            }

            return value;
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
         * Returns true as soon as code equals any entry of SearchFilterConstants.UNIQUE_FILTERS,
         * ignoring letter case, so a code that differs only in case still matches; returns false
         * when no entry matches or the array is empty.
         */
        public boolean isFilterUnique() {
            for (String filter : SearchFilterConstants.UNIQUE_FILTERS) {
                if (code.equalsIgnoreCase(filter)) {
                    return true;
                }
            }

            return false;
        }

    }

    /**
     * All fields are boxed Integers or a String, so each is null when its key is absent and must
     * be checked before unboxing.
     */
    public class Pagination {
        @Expose
        @SerializedName("currentPage")
        private Integer currentPage;
        @Expose
        @SerializedName("pageSize")
        private Integer pageSize;
        @Expose
        @SerializedName("sort")
        private String sort;
        @Expose
        @SerializedName("totalPages")
        private Integer totalPages;
        @Expose
        @SerializedName("totalResults")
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
     * Holds two Price objects under the keys maxPrice and minPrice, exposed both as public fields
     * and through getters.
     */
    public class PriceRange {
        @Expose
        @SerializedName("maxPrice")
        public Price maxPrice;
        @Expose
        @SerializedName("minPrice")
        public Price minPrice;

        public Price getMaxPrice() {
            return maxPrice;
        }

        public Price getMinPrice() {
            return minPrice;
        }
    }

    /**
     * Holds a numeric value and a formatted string, plus discount texts, a nested oldPrice of the
     * same type and a previousPrice of ProductDetailsResponse's type, which the two derived
     * getters below compare against value.
     */
    public class Price {
        @Expose
        @SerializedName("formattedValue")
        private String formattedValue;
        @Expose
        @SerializedName("percent")
        public Double percent;
        @Expose
        @SerializedName("value")
        private Double value;
        @Expose
        @SerializedName("percentWithString")
        public String percentWithString;

        @Expose
        @SerializedName("multiPercentWithString")
        public String multiPercentWithString;

        @Expose
        @SerializedName("oldPrice")
        public Price oldPrice;

        @Expose
        @SerializedName("previousPrice")
        public ProductDetailsResponse.PreviousPrice previousPrice;

        @Expose
        @SerializedName("promotionDescription")
        public String promotionDescription;

        @Expose
        @SerializedName("priceType")
        private String priceType;

        @Expose
        @SerializedName("currencyIso")
        private String currencyIso;

        @Expose
        @SerializedName("cartDiscountMessage")
        public String cartDiscountMessage;

        public String getCartDiscountMessage() {
            return cartDiscountMessage;
        }

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getPromotionDescription() {
            return promotionDescription;
        }

        /**
         * Computes the percent off from value and the previous price's value: 75 against a
         * previous 100 gives 100 - 75 = 25, and 90 against 120 also gives 25. It reads the raw
         * previousPrice field rather than getPreviousPrice, so that method's filtering does not
         * apply here.
         */
        public Double getManuelDiscountCalculate() {
            return 100 - (100 * value / previousPrice.getValue());
        }

        public Double getPercent() {
            return percent;
        }

        public String getMultiPercentWithString() {
            return multiPercentWithString;
        }

        public Price getOldPrice() {
            return oldPrice;
        }

        // A previous price that is not higher than the current value is not shown
        public ProductDetailsResponse.PreviousPrice getPreviousPrice() {
            // The comparison runs only when previousPrice, its value and value are all present; if
            // any is missing, previousPrice is returned as stored, null included. For example,
            // value 100 with previous 100 gives null, while value 80 with previous 100 returns the
            // previous price.
            if (previousPrice != null && previousPrice.value != null && value != null && value >= previousPrice.getValue()) {
                return null;
            } else {
                return previousPrice;
            }
        }

        public String getPercentWithString() {
            return percentWithString;
        }

        public Double getValue() {
            return value;
        }
    }

    /**
     * One listing entry. Most fields come from JSON, while index, isFavorite and collectionId
     * carry no JSON annotation and are changed through setIndex or direct field access.
     */
    public class Product {
        @Expose
        @SerializedName("allListImages")
        public ArrayList<String> allListImages;
        @Expose
        @SerializedName("averageRating")
        private Double averageRating;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("images")
        public ArrayList<ImageResponse> images;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("price")
        private Price price;
        @Expose
        @SerializedName("priceRange")
        private PriceRange priceRange;
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("stock")
        private Stock stock;
        @Expose
        @SerializedName("variantOptions")
        private List<ProductDetailsResponse.VariantOption> variantOptions = null;
        @Expose
        @SerializedName("baseProduct")
        private String baseProduct;
        @Expose
        @SerializedName("webName")
        private String webName;
        @Expose
        @SerializedName("configurable")
        private Boolean configurable;
        @Expose
        @SerializedName("styleData")
        public ArrayList<StyleData> styleData;
        @Expose
        @SerializedName("collections")
        private ArrayList<String> collections;
        @Expose
        @SerializedName("categoryHierarchy")
        private String categoryHierarchy = null;

        @Expose
        @SerializedName("baseOptions")
        public ArrayList<BaseOption> baseOptions = null;
        @Expose
        @SerializedName("opportunityText")
        private String opportunityText;

        @Expose
        @SerializedName("productDiscount")
        public ProductDetailsResponse.ProductDiscounts productDiscounts;

        @Expose
        @SerializedName("selrorenBadges")
        public ArrayList<ProductDetailsResponse.ProductBadge> selrorenBadges;

        @Expose
        @SerializedName("packageUnitPriceDisplay")
        private String packageUnitPriceDisplay;

        @Expose
        @SerializedName("overSizedText")
        private String overSizedText;

        @Expose
        @SerializedName("mostSelledCategoryDisplayName")
        private String mostSelledCategoryDisplayName;

        private int index;

        public boolean isFavorite = false;
        public String collectionId = null;
        @Expose
        @SerializedName("ean")
        public String ean;

        public ArrayList<String> getAllListImages() {
            return allListImages;
        }

        public Double getAverageRating() {
            return averageRating;
        }

        public ArrayList<BaseOption> getBaseOptions() {
            return baseOptions;
        }

        public String getBaseProduct() {
            return baseProduct;
        }

        public String getCategoryHierarchy() {
            return categoryHierarchy;
        }

        public String getCode() {
            return code;
        }

        public ArrayList<String> getCollections() {
            return collections;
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

        public int getIndex() {
            return index;
        }

        public String getMostSelledCategoryDisplayName() {
            return mostSelledCategoryDisplayName;
        }

        public String getName() {
            return name;
        }

        public String getOpportunityText() {
            return opportunityText;
        }

        public String getOverSizedText() {
            return overSizedText;
        }

        public String getPackageUnitPriceDisplay() {
            return packageUnitPriceDisplay;
        }

        public ArrayList<ProductDetailsResponse.ProductBadge> getSelrorenBadges() {
            return selrorenBadges;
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

        public ArrayList<StyleData> getStyleData() {
            return styleData;
        }

        public String getUrl() {
            return url;
        }

        public List<ProductDetailsResponse.VariantOption> getVariantOptions() {
            return variantOptions;
        }

        public String getWebName() {
            return webName;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setOpportunityText(String opportunityText) {
            this.opportunityText = opportunityText;
        }

        /**
         * Counts rather than sorts: returns how many images have a format equal to "thumbnail",
         * ignoring case, so formats thumbnail, zoom and THUMBNAIL give 2.
         */
        public int thumbnailImageSort() {
            int total = 0;
            for (ImageResponse imageResponse : images) {
                if (imageResponse.format.equalsIgnoreCase("thumbnail")) {
                    total += 1;
                }
            }
            return total;
        }
    }

    /**
     * Variant choices of a product: the option list, the selected option and the variant type, all
     * public and also readable through getters.
     */
    public class BaseOption {
        @Expose
        @SerializedName("options")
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

        @Expose
        @SerializedName("selected")
        public ProductDetailsResponse.Selected selected;
        @Expose
        @SerializedName("variantType")
        public String variantType;
    }

    public class Query {
        @Expose
        @SerializedName("value")
        private String value;

        /**
         * Decodes on every read through UrlDecoderUtil.clearedUrl; the stored raw value is never
         * replaced.
         */
        public String getValue() {
            return UrlDecoderUtil.clearedUrl(value);
        }
    }

    /**
     * Wraps a Query under the key query; Value uses it to carry the query attached to a facet
     * value.
     */
    public class QueryContainer {
        @Expose
        @SerializedName("query")
        private Query query;

        public Query getQuery() {
            return query;
        }
    }

    /**
     * Two raw strings under the keys query and suggestion, with no processing.
     */
    public class SpellingSuggestion {
        @Expose
        @SerializedName("query")
        private String query;
        @Expose
        @SerializedName("suggestion")
        private String suggestion;

        public String getQuery() {
            return query;
        }

        public String getSuggestion() {
            return suggestion;
        }
    }

    public class Stock {
        @Expose
        @SerializedName("stockLevel")
        private Integer stockLevel;
        @Expose
        @SerializedName("stockLevelStatus")
        private String stockLevelStatus;
        @Expose
        @SerializedName("isValueRounded")
        private Boolean isValueRounded;

        public Integer getStockLevel() {
            return stockLevel;
        }

        public String getStockLevelStatus() {
            return stockLevelStatus;
        }

        /**
         * Returns the boxed isValueRounded field, so the result can be null.
         */
        public Boolean getValueRounded() {
            return isValueRounded;
        }

    }

    /**
     * Public fields with matching getters; isInStock is boxed, so it is null when its key is
     * missing.
     */
    public class StyleData {
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("imageUrl")
        public String imageUrl;
        @Expose
        @SerializedName("rgb")
        public String rgb;
        @Expose
        @SerializedName("productCode")
        public String productCode;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("isInStock")
        public Boolean isInStock;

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
     * A plain code, name and url holder; the subCategories list uses SubCategory below, which adds
     * a category image.
     */
    public class SubCategories {
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("url")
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
     * One entry of a facet. selected is public so other code can toggle it, and
     * Facet.getSelectedSubFilterSize counts the entries where it is true.
     */
    public class Value {
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("color")
        private Color color;
        @Expose
        @SerializedName("count")
        private Long count;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("query")
        private QueryContainer query;
        public Boolean selected;

        /**
         * Builds a value without JSON, leaving color, count and query null.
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

    /**
     * Static, so it needs no enclosing response instance; countdownDate is kept as the received
     * string and is not parsed here.
     */
    public static class CountDownComponent {

        @SerializedName("text")
        private String text;

        @SerializedName("countdownDate")
        private String countdownDate;

        public String getCountdownDate() {
            return countdownDate;
        }

        public String getText() {
            return text;
        }
    }

    public class Color {

        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("rgb")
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
     * Static, and the constructor lets code build sort options without JSON.
     */
    public static class Sort {
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("selected")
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

    public static class SubCategory {
        @Expose
        @SerializedName("categoryImage")
        private CategoryImage categoryImage;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("url")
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

        /**
         * Parcelable image holder in which writeToParcel writes only url and the Parcel
         * constructor reads only url, so the two stay symmetric.
         */
        public static class CategoryImage implements Parcelable {
            @Expose
            @SerializedName("url")
            private String url;

            public CategoryImage(Parcel in) {
                this.url = in.readString();
            }

            /**
             * Android reads this static CREATOR to rebuild instances from a Parcel; it delegates
             * to the Parcel constructor.
             */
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

            /**
             * Returns the stored URL without resizing, which lets Sticky apply its own 500 by 500
             * size instead of the 200 by 200 that getUrl gives.
             */
            public static String urlOf(CategoryImage categoryImage) {
                return categoryImage.url;
            }

            public String getUrl() {
                // Resizes on each call through ImageUrlResolver to 200 by 200; the stored url is
                // left as received.
                return ImageUrlResolver.editedUrl(url, 200, 200);
            }

            @Override
            public int describeContents() {
                // 0 declares that the written contents include no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url);
            }
        }
    }

    /**
     * Guide entry held in guideStickyList. The order written by writeToParcel must be read back in
     * the same order by the Parcel constructor: active, description, image, title,
     * relevantCodeList, code.
     */
    public static class Sticky implements Parcelable {

        private Boolean active;
        private String code;
        private String description;
        private SubCategory.CategoryImage image;
        private String title;

        private List<String> relevantCodeList;

        public List<String> getRelevantCodeList() {
            return relevantCodeList;
        }

        public String getCode() {
            return code;
        }

        public Boolean getActive() {
            return active;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            // Takes the raw image URL through urlOf and resizes it to 500 by 500, not the 200 by
            // 200 that CategoryImage.getUrl would give.
            return ImageUrlResolver.editedUrl(SubCategory.CategoryImage.urlOf(image), 500, 500);
        }

        public String getTitle() {
            // A missing title becomes a single space, so callers always receive a non-null string.
            return (title != null) ? title : " ";
        }

        public Sticky(Parcel in) {
            // 0 = null, 1 = true, 2 = false
            byte tmpActive = in.readByte();
            // Any byte other than 0 or 1, including 2, falls to the false branch.
            active = tmpActive == 0 ? null : tmpActive == 1;
            description = in.readString();
            // Passes CategoryImage's class loader so readParcelable can find its CREATOR.
            image = in.readParcelable(SubCategory.CategoryImage.class.getClassLoader());
            title = in.readString();
            // Pairs with writeStringList in writeToParcel.
            relevantCodeList = in.createStringArrayList();
            // Read last because writeToParcel writes code last; moving only one of the two calls
            // would shift the value read into each field.
            code = in.readString();
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The nested ternary maps null to 0, true to 1 and false to 2, the inverse of the
            // constructor's decoding.
            parcel.writeByte((byte) (active == null ? 0 : active ? 1 : 2));
            parcel.writeString(description);
            // Passes flags on so the nested CategoryImage is written under the same flags.
            parcel.writeParcelable(image, flags);
            parcel.writeString(title);
            parcel.writeStringList(relevantCodeList);
            parcel.writeString(code);
        }
    }

    public class VariantOptionQualifier {
        @SerializedName("qualifier")
        public String qualifier;
        @SerializedName("value")
        public String value;
        @SerializedName("image")
        public ImageResponse image;
        @SerializedName("rgb")
        public String rgb;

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

}
