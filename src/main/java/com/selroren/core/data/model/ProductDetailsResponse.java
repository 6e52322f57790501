/*
 * Gson-mapped model of a product-details payload: the outer object carries one Product, and
 * Product nests prices, stock, variant axes, badges, reviews, references to other products and
 * promotional areas, all filled from JSON keys named in @SerializedName. Most getters return the
 * stored field as is, lists included, so callers share and can mutate the parsed data. A few
 * getters derive values instead: size-guide links pass through UrlResolver, Price hides a previous
 * price that is not higher than the current one, AdvantageArea turns free-text type and colour
 * strings into enums, VariantOptionQualifier flattens a loosely typed cross-size value, and Stock
 * tests status strings. Nested classes other than CountDownComponent, GuideSticky and
 * AdvantageArea are non-static inner classes, so each instance is tied to an enclosing
 * ProductDetailsResponse (or Product) instance.
 */
package com.selroren.core.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selroren.core.data.util.UrlResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response; its only data is the product under the "product" key, and every other
 * nested type here is reached from that Product.
 */
public class ProductDetailsResponse {
    @SerializedName("product")
    @Expose
    public Product product;

    public Product getProduct() { return product;}

    /**
     * One product as delivered by the backend, with its variant axes, prices, stock, media, badges
     * and related products; it is also used as the target of ProductReference, so a product can
     * hold other products. Apart from the parsed fields it carries one piece of local state,
     * isFavorite.
     */
    public class Product implements Cloneable {

        @Expose
        @SerializedName("code")
        public String code;
        @SerializedName("countdownComponent")
        CountDownComponent countdownComponent;
        @Expose
        @SerializedName("baseProduct")
        public String baseProduct;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("variantType")
        public String variantType;
        /**
         * Raw media entries whose url is unresolved; callers get resolved strings through
         * getSizeGuideMedias instead of this list.
         */
        @Expose
        @SerializedName("sizeGuideMedias")
        public ArrayList<UrlObject> sizeGuideMedias;
        @Expose
        @SerializedName("configurable")
        public Boolean configurable;
        @Expose
        @SerializedName("productMixList")
        public ArrayList<String> productMixList;
        @Expose
        @SerializedName("baseOptions")
        public ArrayList<BaseOption> baseOptions = null;
        @Expose
        @SerializedName("styleData")
        public ArrayList<StyleData> styleData;
        @Expose
        @SerializedName("guideSticky")
        private GuideSticky guideSticky;
        @SerializedName("maintenanceInstructions")
        private String maintenanceInstructions;
        /**
         * The JSON key is singular ("advantageArea") while the field holds a list of areas.
         */
        @SerializedName("advantageArea")
        List<AdvantageArea> advantageAreas;
        @Expose
        @SerializedName("categories")
        public ArrayList<Target> categories = null;
        @Expose
        @SerializedName("categoryHierarchy")
        public String categoryHierarchy = null;
        @Expose
        @SerializedName("description")
        public String description = "";
        @Expose
        @SerializedName("price")
        public Price price;
        @Expose
        @SerializedName("productBodySize")
        public String productBodySize;
        @Expose
        @SerializedName("overSizedText")
        public String overSizedText;
        @Expose
        @SerializedName("images")
        public ArrayList<ImageResponse> images = null;
        /**
         * Typed as Object, so Gson keeps each promotion in whatever generic shape the JSON has
         * (map, list, string or number).
         */
        @Expose
        @SerializedName("potentialPromotions")
        public ArrayList<Object> potentialPromotions = null;
        @Expose
        @SerializedName("productReferences")
        public ArrayList<ProductReference> productReferences = null;
        @Expose
        @SerializedName("reviews")
        public ArrayList<Review> reviews = null;
        @Expose
        @SerializedName("stock")
        public Stock stock;
        @Expose
        @SerializedName("totalPrice")
        public Price totalPrice;
        @Expose
        @SerializedName("collections")
        public ArrayList<String> collections;
        @Expose
        @SerializedName("ean")
        public String ean;
        @Expose
        @SerializedName("numberOfReviews")
        public Integer numberOfReviews;
        @Expose
        @SerializedName("returnable")
        public Boolean returnable;
        @Expose
        @SerializedName("availableForPickup")
        public Boolean availableForPickup;
        @Expose
        @SerializedName("summary")
        public String summary;
        @Expose
        @SerializedName("purchasable")
        public Boolean purchasable;
        @Expose
        @SerializedName("averageRating")
        public Double averageRating;
        @Expose
        @SerializedName("addedWishListCount")
        Integer addedWishListCount;
        @Expose
        @SerializedName("addedWishListCountText")
        String addedWishListCountText;

        @SerializedName("mostSelledCategoryDisplayName")
        String mostSelledCategoryDisplayName;
        @Expose
        @SerializedName("entryTotalDiscount")
        private Price entryTotalDiscount;
        /**
         * Mapped from "combineWidgetComponents"; exposed through getBanners.
         */
        @SerializedName("combineWidgetComponents")
        private ArrayList<CombineWidgetComponent> banners;
        @SerializedName("hasEnableCombine")
        private Boolean hasEnableCombine;
        @Expose
        @SerializedName("basePrice")
        public Price basePrice;
        @Expose
        @SerializedName("packageUnitPriceDisplay")
        public String packageUnitPriceDisplay;
        @Expose
        @SerializedName("variantOptions")
        public ArrayList<VariantOption> variantOptions = null;
        private ArrayList<SelrorenDescriptionBadge> selrorenDescriptionBadges;
        @Expose
        @SerializedName("selrorenBadges")
        public ArrayList<ProductBadge> selrorenBadges;
        @Expose
        @SerializedName("sustainability")
        public Sustainability sustainability;
        @Expose
        @SerializedName("productDiscount")
        public ProductDiscounts productDiscounts;
        @Expose
        @SerializedName("priceRange")
        public PriceRange priceRange;
        /**
         * Not part of the payload mapping; it starts false and changes only through setFavorite,
         * and a clone copies its current value.
         */
        boolean isFavorite = false;

        /**
         * The only constructor, so code is the one field set outside of parsing.
         */
        public Product(String code) {
            this.code = code;
        }

        public Integer getAddedWishListCount() {
            return addedWishListCount;
        }

        public String getAddedWishListCountText() {
            return addedWishListCountText;
        }

        public List<AdvantageArea> getAdvantageAreas() {
            return advantageAreas;
        }

        public Boolean getAvailableForPickup() {
            return availableForPickup;
        }

        public Double getAverageRating() {
            return averageRating;
        }

        public ArrayList<CombineWidgetComponent> getBanners() { return banners; }

        public ArrayList<BaseOption> getBaseOptions() {
            return baseOptions;
        }

        public Price getBasePrice() {
            return basePrice;
        }

        public String getBaseProduct() {
            return baseProduct;
        }

        public ArrayList<Target> getCategories() {
            return categories;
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

        public CountDownComponent getCountDownComponent() {
            return countdownComponent;
        }

        public String getDescription() {
            return description;
        }

        public Price getEntryTotalDiscount() { return entryTotalDiscount; }

        public GuideSticky getGuideSticky() {
            return guideSticky;
        }

        public Boolean getHasEnableCombine() { return hasEnableCombine; }

        public ArrayList<ImageResponse> getImages() {
            return images;
        }

        public String getMaintenanceInsturctions() {
            return maintenanceInstructions;
        }

        public String getMostSelledCategoryDisplayName() {
            return mostSelledCategoryDisplayName;
        }

        public String getName() {
            return name;
        }

        public Integer getNumberOfReviews() {
            return numberOfReviews;
        }

        public String getOverSizedText() {
            return overSizedText;
        }

        public String getPackageUnitPriceDisplay() {
            return packageUnitPriceDisplay;
        }

        public ArrayList<ProductBadge> getSelrorenBadges() {
            return selrorenBadges;
        }

        public ArrayList<SelrorenDescriptionBadge> getSelrorenDescriptionBadges() {
            return selrorenDescriptionBadges;
        }

        public ArrayList<Object> getPotentialPromotions() {
            return potentialPromotions;
        }

        public Price getPrice() {
            return price;
        }

        public PriceRange getPriceRange() { return priceRange;  }

        public ProductDiscounts getProductDiscounts() { return productDiscounts; }

        public ArrayList<String> getProductMixList() { return productMixList; }

        public ArrayList<ProductReference> getProductReferences() {
            return productReferences;
        }

        public Boolean getPurchasable() {
            return purchasable;
        }

        public Boolean getReturnable() {
            return returnable;
        }

        public ArrayList<Review> getReviews() {
            return reviews;
        }

        /**
         * Builds a new list on every call by passing each stored media url through
         * UrlResolver.resolve, keeping the order of sizeGuideMedias. It expects sizeGuideMedias to
         * be non-null; with a null list the enhanced for loop throws NullPointerException, while
         * an empty list yields an empty result.
         */
        public ArrayList<String> getSizeGuideMedias() {
            ArrayList<String> arrayList = new ArrayList<>();
            for (UrlObject sizeGuideMedia : sizeGuideMedias) {
                String url = UrlResolver.resolve(sizeGuideMedia.getUrl());
                arrayList.add(url);
            }
            return arrayList;
        }

        public Stock getStock() {
            return stock;
        }

        public ArrayList<StyleData> getStyleData() { return styleData; }

        public String getSummary() {
            return summary;
        }

        public Price getTotalPrice() {
            return totalPrice;
        }

        public String getUrl() {
            return url;
        }

        public ArrayList<VariantOption> getVariantOptions() {
            return variantOptions;
        }

        public String getVariantType() {
            return variantType;
        }

        public String getWebName() {
            return webName;
        }

        /**
         * Declared after its getter; field order has no effect on Gson mapping.
         */
        @Expose
        @SerializedName("webName")
        public String webName;

        public boolean isFavorite() {
            return isFavorite;
        }

        public void setFavorite(boolean favorite) {
            isFavorite = favorite;
        }

        /**
         * A shallow copy: the copy shares this product's lists and nested objects.
         */
        @Override
        public Product clone() {
            try {
                return (Product) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Inner class of Product, so each badge is bound to a Product instance; all fields are
         * private with getters only, so values arrive solely through reflection-based parsing.
         */
        public class SelrorenDescriptionBadge {
            private String activeFrom;
            private String code;
            private boolean enabled;
            private Icon icon;
            private String name;
            private int orderNumber;

            public SelrorenDescriptionBadge(){}

            public String getActiveFrom() {
                return activeFrom;
            }
            public String getCode() {
                return code;
            }

            public Icon getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public int getOrderNumber() {
                return orderNumber;
            }

            public boolean isEnabled() {
                return enabled;
            }
            /**
             * Nested one level deeper than the badge, holding just the icon url, which is returned
             * unresolved.
             */
            public class Icon {
                private String url;

                public Icon() {
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }

    /**
     * Link holder whose public url field is raw while getUrl returns it resolved.
     */
    public class Sustainability {
        @Expose
        @SerializedName("url")
        public String url;
        public Sustainability() {

        }

        /**
         * Resolves on every call rather than caching, so the stored url stays the raw value from
         * the payload.
         */
        public String getUrl () {
            return UrlResolver.resolve(url);
        }
    }

    /**
     * One monetary amount with its display text and promotion texts; oldPrice nests another Price
     * of the same shape, whereas previousPrice uses the separate PreviousPrice type.
     */
    public class Price {
        @Expose
        @SerializedName("formattedValue")
        public String formattedValue;
        @Expose
        @SerializedName("priceType")
        public String priceType;
        @Expose
        @SerializedName("value")
        public Double value;
        @Expose
        @SerializedName("currencyIso")
        public String currencyIso;
        @Expose
        @SerializedName("promotionDescription")
        public String promotionDescription;
        @Expose
        @SerializedName("promotionTipMessage")
        public String promotionTipMessage;
        @Expose
        @SerializedName("previousPrice")
        private PreviousPrice previousPrice;
        @SerializedName("cartDiscountMessage")
        public String cartDiscountMessage;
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
        @SerializedName("percent")
        public Double percent;

        public Price() {
        }

        public String getCartDiscountMessage() {
            return cartDiscountMessage;
        }

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getMultiPercentWithString() {
            return multiPercentWithString;
        }

        public Price getOldPrice() {
            return oldPrice;
        }

        public Double getPercent() {
            return percent;
        }

        public String getPercentWithString() {
            return percentWithString;
        }

        /**
         * Returns the previous price only when it is strictly above the current value. If
         * previousPrice, its value or this value is null, the stored previousPrice is returned
         * unchanged (possibly null). Example: value 80.0 with previous 100.0 returns the previous
         * price; value 100.0 with previous 100.0, or value 120.0 with previous 100.0, returns
         * null.
         */
        public PreviousPrice getPreviousPrice() {
            if (previousPrice == null || previousPrice.value == null || value == null) return previousPrice;
            if (value >= previousPrice.getValue()) return null;
            return previousPrice;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getPromotionDescription() {
            return promotionDescription;
        }

        public String getPromotionTipMessage() {
            return promotionTipMessage;
        }

        public Double getValue() {
            return value;
        }
    }

    /**
     * Lighter price shape read through Price.getPreviousPrice, which compares its value against
     * the current one.
     */
    public class PreviousPrice {
        @Expose
        @SerializedName("formattedValue")
        public String formattedValue;

        @Expose
        @SerializedName("value")
        public Double value;
        @Expose
        @SerializedName("currencyIso")
        public String currencyIso;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Double getValue() {
            return value;
        }

        /**
         * The only setter on a price type, letting callers replace the display text while value
         * and currencyIso stay as parsed.
         */
        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }
    }

    /**
     * Static nested class, so it can be created without an enclosing response; both fields are
     * private and filled only by parsing.
     */
    public static class CountDownComponent {
        private String countdownDate;
        private String text;

        public String getCountdownDate() {
            return countdownDate;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Holds a url exactly as received; resolution is done by Product.getSizeGuideMedias, not here.
     */
    public class UrlObject {
        @Expose
        @SerializedName("url")
        public String url;

        public String getUrl () {
            return url;
        }
    }

    /**
     * A single customer review; rating is a primitive double, so it can never be null, unlike the
     * boxed numbers elsewhere in this model.
     */
    public class Review {

        @Expose
        @SerializedName("headline")
        public String headline;
        @Expose
        @SerializedName("comment")
        public String comment;
        @Expose
        @SerializedName("alias")
        public String alias;
        @Expose
        @SerializedName("rating")
        public double rating;
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("date")
        public String date;

        @Expose
        @SerializedName("medias")
        public ArrayList<Media> medias;

        /**
         * Inner class of Review, carrying only a media url with no getter.
         */
        public class Media {
            @Expose
            @SerializedName("url")
            public String url;
        }

        @Expose
        @SerializedName("principal")
        public Principal principal;
    }

    /**
     * Author details attached to a Review through its principal field.
     */
    public class Principal {

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("uid")
        public String uid;
    }

    /**
     * Display badge with colour hex strings and an ordering number; only icon and the two colour
     * fields have getters, the rest are read through the public fields.
     */
    public class ProductBadge {

        @Expose
        @SerializedName("position")
        public String position;
        @Expose
        @SerializedName("enabled")
        public Boolean enabled;
        @Expose
        @SerializedName("textColorHex")
        public String textColorHex;
        @Expose
        @SerializedName("textBackgroundColorHex")
        public String textBackgroundColorHex;
        @Expose
        @SerializedName("icon")
        public Icon icon;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("orderNumber")
        public long orderNumber;

        public Icon getIcon() {
            return icon;
        }

        public String getTextBackgroundColorHex() {
            return textBackgroundColorHex;
        }

        public String getTextColorHex() {
            return textColorHex;
        }

        /**
         * Distinct from SelrorenDescriptionBadge.Icon although both hold only a url.
         */
        public class Icon {

            @Expose
            @SerializedName("url")
            public String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * The currently chosen variant of a BaseOption, with the same shape as Option and
     * VariantOption.
     */
    public class Selected {

        @Expose
        @SerializedName("stock")
        public Stock stock;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("variantOptionQualifiers")
        public ArrayList<VariantOptionQualifier> variantOptionQualifiers = null;

        public String getCode() {
            return code;
        }

        public ArrayList<VariantOptionQualifier> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }
    }

    /**
     * One colour or style choice with its own productCode, stock flag, swatch rgb and image url,
     * returned as parsed.
     */
    public class StyleData {

        @Expose
        @SerializedName("productCode")
        public String productCode;
        @Expose
        @SerializedName("isInStock")
        public Boolean isInStock;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("rgb")
        public String rgb;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("imageUrl")
        public String imageUrl;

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
     * Static nested class; image is typed Object so Gson keeps it in whatever generic shape the
     * JSON supplies.
     */
    public static class GuideSticky {
        private String title;
        private String description;
        private Object image;
        private String code;
        private Boolean active;
        private List<String> relevantCodeList;

        public Boolean getActive() {
            return active;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public Object getImage() {
            return image;
        }

        public List<String> getRelevantCodeList() {
            return relevantCodeList;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Static nested class for one promotional area; the raw type and colorCode strings are private
     * and are read only through the enum-mapping getters below.
     */
    public static class AdvantageArea {
        private String content;
        private String url;
        private String type;
        private String colorCode;
        private String popoverContent;
        private String modalTitle;
        private Boolean visible;
        private String uid;
        private Long countdownMinute;

        public String getContent() {
            return content;
        }

        public Long getCountdownMinute() {
            return countdownMinute;
        }

        public String getModalTitle() {
            return modalTitle;
        }

        public String getPopoverContent() {
            return popoverContent;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getVisible() {
            return visible;
        }

        /**
         * A null uid yields NONE whatever the type. Otherwise type is compared case-insensitively:
         * "Delivery" gives DELIVERY_AND_RETURNS, "PAYMENT" gives PAYMENT, and a null or any other
         * type gives NONE.
         */
        public AreaType getAreaType() {
            if (uid == null) return AreaType.NONE;
            if (type != null && type.equalsIgnoreCase("delivery")) return AreaType.DELIVERY_AND_RETURNS;
            if (type != null && type.equalsIgnoreCase("payment")) return AreaType.PAYMENT;
            return AreaType.NONE;
        }

        public enum AreaType {
            DELIVERY_AND_RETURNS,
            PAYMENT,
            NONE
        }

        /**
         * Trims the stored string and compares it case-insensitively, so "  Pink " maps to PINK;
         * null or an unmatched value such as "blue" falls back to NORMAL.
         */
        public ColorCode getColorCode() {
            if (colorCode == null) return ColorCode.NORMAL;

            String colorCodeLower = colorCode.trim();

            if (colorCodeLower.equalsIgnoreCase("yellow")) return ColorCode.YELLOW;
            if (colorCodeLower.equalsIgnoreCase("pink")) return ColorCode.PINK;
            if (colorCodeLower.equalsIgnoreCase("red")) return ColorCode.RED;
            if (colorCodeLower.equalsIgnoreCase("green")) return ColorCode.GREEN;

            return ColorCode.NORMAL;
        }

        public enum ColorCode {
            PINK,
            RED,
            GREEN,
            YELLOW,
            NORMAL
        }
    }

    /**
     * Links this product to another Product held in target, together with the reference kind and
     * whether it is preselected.
     */
    public class ProductReference implements Cloneable {

        @Expose
        @SerializedName("target")
        public Product target;
        @Expose
        @SerializedName("preselected")
        public Boolean preselected;
        @Expose
        @SerializedName("referenceType")
        public String referenceType;

        public Boolean getPreselected() {
            return preselected;
        }

        public String getReferenceType() {
            return referenceType;
        }

        public Product getTarget() {
            return target;
        }

        /**
         * A shallow copy: the copy shares this reference's target.
         */
        @Override
        public ProductReference clone() {
            try {
                // Cannot actually throw, because the class implements Cloneable; the
                // AssertionError only satisfies the checked exception.
                return (ProductReference) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Minimal category entry (url, code, name) read through its public fields.
     */
    public class Target {

        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("name")
        public String name;

    }

    /**
     * Same fields and getters as VariantOption, without the size lookups.
     */
    public class Option {
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("stock")
        public Stock stock;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("variantOptionQualifiers")
        public ArrayList<VariantOptionQualifier> variantOptionQualifiers = null;

        public String getCode() {
            return code;
        }

        public Stock getStock() {
            return stock;
        }

        public String getUrl() {
            return url;
        }

        public ArrayList<VariantOptionQualifier> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }
    }

    /**
     * One variant axis: all options for the axis, the option currently selected, and the axis's
     * variantType.
     */
    public class BaseOption {

        @Expose
        @SerializedName("options")
        public ArrayList<VariantOption> options = null;
        @Expose
        @SerializedName("selected")
        public Selected selected;
        @Expose
        @SerializedName("variantType")
        public String variantType;

        public ArrayList<VariantOption> getOptions() {
            return options;
        }

        public Selected getSelected() {
            return selected;
        }

        public String getVariantType() {
            return variantType;
        }
    }

    public class VariantOption {

        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("stock")
        public Stock stock;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("variantOptionQualifiers")
        public ArrayList<VariantOptionQualifier> variantOptionQualifiers = null;

        public String getCode() {
            return code;
        }

        /**
         * Scans variantOptionQualifiers in order and returns the value of the first qualifier
         * whose name equals PRODUCT_SIZE_OPTION_STYLE_KEY ("size", case-sensitive) and whose value
         * is non-null; null if none matches. A null list, or a qualifier with a null name, throws
         * NullPointerException. Example: qualifiers [("color","red"), ("size", null),
         * ("size","M")] return "M".
         */
        public String getSizeCode() {
            for (VariantOptionQualifier qualifier : variantOptionQualifiers) {
                if (qualifier.getQualifier().equals(PRODUCT_SIZE_OPTION_STYLE_KEY) && qualifier.getValue() != null) {
                    return qualifier.getValue();
                }
            }
            return null;
        }
        /**
         * Runs the same lookup as getSizeCode, with the same null requirements and the same
         * first-match rule.
         */
        public String getSizeName() {
            for (VariantOptionQualifier qualifier : variantOptionQualifiers) {
                if (qualifier.getQualifier().equals(PRODUCT_SIZE_OPTION_STYLE_KEY) && qualifier.getValue() != null) {
                    return qualifier.getValue();
                }
            }
            return null;
        }

        public Stock getStock() {
            return stock;
        }

        public String getUrl() {
            return url;
        }

        public ArrayList<VariantOptionQualifier> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }
    }

    /**
     * One attribute of a variant, such as a size or colour, named by qualifier and carrying a
     * value plus optional image, rgb and crossSize.
     */
    public class VariantOptionQualifier {

        @Expose
        @SerializedName("value")
        public String value;
        @Expose
        @SerializedName("image")
        public ImageResponse image;
        /**
         * Typed Object because the payload may send either a single value or an array; Gson turns
         * a JSON array into a List and a number into a Double.
         */
        @Expose
        @SerializedName("crossSize")
        private Object crossSize;
        @Expose
        @SerializedName("rgb")
        public String rgb;
        @Expose
        @SerializedName("qualifier")
        public String qualifier;

        /**
         * Flattens crossSize to one string. A list that is empty, or whose entries are all null or
         * blank after trimming, gives null; otherwise the non-null entries are joined with commas,
         * so ["S", null, "M"] becomes "S,M". Any non-list value is returned through toString, so a
         * JSON number 38 parsed as a Double becomes "38.0"; a null crossSize gives null.
         */
        public String getCrossSize() {
            if (crossSize instanceof List) {
                List<?> crossSizeList = (List<?>) crossSize;
                // A list is joined with commas unless all of its entries are blank
                if (!crossSizeList.isEmpty() &&
                        !crossSizeList.stream().allMatch(item -> item == null || item.toString().trim().isEmpty())) {
                    return String.join(",", crossSizeList
                            .stream()
                            .filter(item -> item != null)
                            .map(Object::toString)
                            .toArray(String[]::new));
                }
            } else if (crossSize != null) {
                return crossSize.toString();
            }
            return null;
        }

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
     * Stock data whose boolean helpers read stockLevelStatus and expect it to be non-null.
     */
    public class Stock {

        @Expose
        @SerializedName("stockLevelStatus")
        public String stockLevelStatus;
        @Expose
        @SerializedName("stockLevel")
        public Integer stockLevel;
        @Expose
        @SerializedName("isValueRounded")
        public Boolean isValueRounded;

        /**
         * True when the status matches "outofstock" ignoring case, so "OutOfStock" and
         * "OUTOFSTOCK" both count; a null status throws NullPointerException.
         */
        public boolean getOutOfStock () {
            return getStockLevelStatus().toLowerCase().equalsIgnoreCase("outofstock");
        }

        public Integer getStockLevel() {
            return stockLevel;
        }

        /**
         * True when the lower-cased status contains "lowstock" (e.g. "lowStock" or
         * "LOWSTOCK_LIMIT"), or when it equals "CRITICAL_STOCK" exactly; that second check is
         * case-sensitive, so "critical_stock" alone returns false.
         */
        public boolean getStockLevelPriorty() {
            return getStockLevelStatus().toLowerCase().contains("lowstock") || getStockLevelStatus().equals("CRITICAL_STOCK");
        }

        public String getStockLevelStatus() {
            return stockLevelStatus;
        }

        public Boolean getValueRounded() {
            return isValueRounded;
        }
    }
    /**
     * Declares no fields, so Gson ignores whatever the priceRange object contains and only its
     * presence is kept.
     */
    public class PriceRange {
    }

    /**
     * Discount message and new price, both kept as display strings rather than numbers.
     */
    public class ProductDiscounts {
        @Expose
        @SerializedName("discountMessage")
        private String discountMessage;
        @Expose
        @SerializedName("newPrice")
        private String newPrice;

        public String getDiscountMessage() { return discountMessage;}
        public String getNewPrice() { return newPrice;}
    }


    /**
     * The qualifier name that VariantOption.getSizeCode and getSizeName match with case-sensitive
     * equals.
     */
    public final static String PRODUCT_SIZE_OPTION_STYLE_KEY = "size";
    public final static String PRODUCT_SIZE_VARIANT_KEY = "SelrorenSizeAndLengthVariantProduct";
    public final static String PRODUCT_COLOR_VARIANT_KEY = "SelrorenColorVariantProduct";
}
