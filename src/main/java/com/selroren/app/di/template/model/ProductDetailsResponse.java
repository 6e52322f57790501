/*
 * Models a product-details payload: a root holding one Product, whose fields each carry a
 * @JsonField key and whose nested values are typed by the inner classes below, such as Price,
 * Stock, VariantOption and Review. Values enter through the public fields, the Product constructor
 * and PreviousPrice.setFormattedValue. Most methods are plain getters, but a few derive their
 * result: URL getters that prepend BaseUrlProvider.getBaseUrl(), Stock checks that read
 * stockLevelStatus, and Price.getPreviousPrice, which hides a previous price that is not above the
 * current one. Every inner object keeps a reference to its enclosing instance, since none of the
 * nested classes is static.
 */
package com.selroren.app.di.template.model;

import java.util.ArrayList;

import json.JsonField;

import config.BaseUrlProvider;

public class ProductDetailsResponse {
    @JsonField("product")
    public Product product;

    /**
     * Public key strings for callers; nothing in this class reads any of the three.
     */
    public static final String PRODUCT_SIZE_VARIANT_KEY = "SelrorenSizeAndLengthVariantProduct";
    public static final String PRODUCT_SIZE_OPTION_STYLE_KEY = "size";
    public static final String PRODUCT_COLOR_VARIANT_KEY = "SelrorenColorVariantProduct";

    public Product getProduct() {
        return product;
    }

    /**
     * A non-static inner class, so every Product holds a reference to an enclosing
     * ProductDetailsResponse and must be created as outer.new Product(code); it declares no
     * no-argument constructor, and ProductReference.target is also a Product, so product data can
     * nest.
     */
    public class Product {

        @JsonField("averageRating")
        public Double averageRating;
        @JsonField("availableForPickup")
        public Boolean availableForPickup;
        @JsonField("baseOptions")
        public ArrayList<BaseOption> baseOptions = null;
        @JsonField("basePrice")
        public Price basePrice;
        @JsonField("baseProduct")
        public String baseProduct;
        @JsonField("categories")
        public ArrayList<Target> categories = null;
        @JsonField("categoryHierarchy")
        public String categoryHierarchy = null;

        @JsonField("code")
        public String code;
        @JsonField("collections")
        public ArrayList<String> collections;
        @JsonField("configurable")
        public Boolean configurable;
        /**
         * Initialised to an empty string, unlike the other text fields, so getDescription returns
         * that rather than null when nothing assigns it.
         */
        @JsonField("description")
        public String description = "";
        @JsonField("images")
        public ArrayList<ImageResponse> images = null;
        @JsonField("name")
        public String name;

        @JsonField("numberOfReviews")
        public Integer numberOfReviews;
        @JsonField("selrorenBadges")
        public ArrayList<ProductBadge> selrorenBadges;
        private ArrayList<SelrorenDescriptionBadge> selrorenDescriptionBadges;
        @JsonField("price")
        public Price price;
        @JsonField("priceRange")
        public PriceRange priceRange;
        @JsonField("productBodySize")
        public String productBodySize;
        @JsonField("potentialPromotions")
        public ArrayList<Object> potentialPromotions = null;
        @JsonField("productReferences")
        public ArrayList<ProductReference> productReferences = null;

        @JsonField("purchasable")
        public Boolean purchasable;
        @JsonField("returnable")
        public Boolean returnable;
        @JsonField("reviews")
        public ArrayList<Review> reviews = null;
        @JsonField("stock")
        public Stock stock;
        @JsonField("sustainability")
        public Sustainability sustainability;
        @JsonField("url")
        public String url;
        @JsonField("variantOptions")
        public ArrayList<VariantOption> variantOptions = null;
        @JsonField("variantType")
        public String variantType;
        @JsonField("webName")
        public String webName;
        @JsonField("ean")
        public String ean;
        @JsonField("guideSticky")
        private SearchProductResponse.Sticky guideSticky;
        @JsonField("styleData")
        public ArrayList<StyleData> styleData;
        @JsonField("summary")
        public String summary;
        @JsonField("totalPrice")
        public Price totalPrice;
        @JsonField("entryTotalDiscount")
        private Price entryTotalDiscount;
        /**
         * Annotated with the singular key productDiscount while the field and its type use the
         * plural.
         */
        @JsonField("productDiscount")
        public ProductDiscounts productDiscounts;
        @JsonField("productMixList")
        public ArrayList<String> productMixList;
        @JsonField("sizeGuideMedias")
        public ArrayList<UrlObject> sizeGuideMedias;

        /**
         * The only constructor, so code is the one field set at creation; every other field keeps
         * its declared initialiser or Java default until assigned.
         */
        public Product(String code) {
            this.code = code;
        }

        public Boolean getAvailableForPickup() {
            return availableForPickup;
        }

        public Double getAverageRating() {
            return averageRating;
        }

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

        public String getDescription() {
            return description;
        }

        public Price getEntryTotalDiscount() {
            return entryTotalDiscount;
        }

        public SearchProductResponse.Sticky getGuideSticky() {
            return guideSticky;
        }

        public ArrayList<ImageResponse> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public Integer getNumberOfReviews() {
            return numberOfReviews;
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

        public PriceRange getPriceRange() {
            return priceRange;
        }

        public ProductDiscounts getProductDiscounts() {
            return productDiscounts;
        }

        public ArrayList<String> getProductMixList() {
            return productMixList;
        }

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
         * Builds a fresh list on each call, one entry per element of sizeGuideMedias, turning the
         * stored relative URLs into absolute ones; the result holds String while the field holds
         * UrlObject items. sizeGuideMedias must be non-null, since the for-each loop throws
         * NullPointerException on a null list; an empty list yields an empty result.
         */
        public ArrayList<String> getSizeGuideMedias() {
            ArrayList<String> data = new ArrayList<>();
            for (UrlObject item : sizeGuideMedias) {
                // Plain concatenation with no separator handling: if getBaseUrl() returns B and an
                // item URL is "/guide.png", the entry is B + "/guide.png"; a null item URL becomes
                // B followed by the text null.
                data.add(BaseUrlProvider.getBaseUrl() + item.getUrl());
            }
            return data;
        }

        public Stock getStock() {
            return stock;
        }

        public ArrayList<StyleData> getStyleData() {
            return styleData;
        }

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


        public class SelrorenDescriptionBadge {
            private String code;
            private String name;
            private Icon icon;
            private int orderNumber;
            private String activeFrom;
            private boolean enabled;

            /**
             * Its getUrl prefixes the base URL to the stored value, whereas
             * ProductBadge.Icon.getUrl returns the stored value unchanged.
             */
            public class Icon {
                private String url;

                public String getUrl() {
                    return BaseUrlProvider.getBaseUrl() + url;
                }
            }

            public String getCode() {
                return code;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public String getActiveFrom() {
                return activeFrom;
            }

            public String getName() {
                return name;
            }

            public Icon getIcon() {
                return icon;
            }

            public int getOrderNumber() {
                return orderNumber;
            }
        }

    }

    /**
     * One review entry; rating is a primitive double, so it reads 0.0 until set and can never be
     * null, unlike the Double Product.averageRating.
     */
    public class Review {
        @JsonField("alias")
        public String alias;
        @JsonField("comment")
        public String comment;
        @JsonField("date")
        public String date;
        @JsonField("headline")
        public String headline;
        @JsonField("id")
        public String id;
        @JsonField("principal")
        public Principal principal;
        @JsonField("rating")
        public double rating;
        @JsonField("medias")
        public ArrayList<Media> medias;

        /**
         * Has no getter, so callers read the public url field directly, with no base-URL prefix
         * added.
         */
        public class Media {
            @JsonField("url")
            public String url;
        }
    }

    /**
     * Element type of Product.categories; it has no getters, so callers read its public fields.
     */
    public class Target {
        @JsonField("code")
        public String code;
        @JsonField("name")
        public String name;
        @JsonField("url")
        public String url;
    }

    /**
     * Reviewer identity referenced from Review.principal; only public fields, no getters.
     */
    public class Principal {
        @JsonField("name")
        public String name;
        @JsonField("uid")
        public String uid;
    }

    /**
     * Links to another product; target is a full Product, so a reference carries product data of
     * the same shape, including its own references.
     */
    public class ProductReference {
        @JsonField("preselected")
        public Boolean preselected;
        @JsonField("referenceType")
        public String referenceType;
        @JsonField("target")
        public Product target;

        public Boolean getPreselected() {
            return preselected;
        }

        public String getReferenceType() {
            return referenceType;
        }

        public Product getTarget() {
            return target;
        }
    }

    /**
     * Stock shape used by Product.stock and by the stock field of Selected, VariantOption and
     * Option.
     */
    public class Stock {
        @JsonField("isValueRounded")
        public Boolean isValueRounded;
        @JsonField("stockLevel")
        public Integer stockLevel;
        @JsonField("stockLevelStatus")
        public String stockLevelStatus;

        /**
         * True only when stockLevelStatus equals outofstock in any letter case, e.g. "outOfStock"
         * or "OUTOFSTOCK", since equalsIgnoreCase already ignores case. The status must be
         * non-null, because calling toLowerCase on null throws NullPointerException.
         */
        public boolean getOutOfStock() {
            return getStockLevelStatus().toLowerCase().equalsIgnoreCase("outofstock");
        }

        public Integer getStockLevel() {
            return stockLevel;
        }

        /**
         * True when the lower-cased status contains lowstock anywhere, e.g. "lowStock" or
         * "LOWSTOCK", or when it equals "CRITICAL_STOCK" exactly; the second test is
         * case-sensitive, so "critical_stock" yields false. Like getOutOfStock, it needs a
         * non-null status.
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
     * Its getUrl returns the stored url with the base URL prepended; a null url yields the base
     * followed by the text null.
     */
    public class Sustainability {
        @JsonField("url")
        public String url;

        public String getUrl() {
            return BaseUrlProvider.getBaseUrl() + url;
        }
    }

    /**
     * Groups the option list of one variantType with the selected option; the list holds
     * VariantOption elements, not Option.
     */
    public class BaseOption {
        @JsonField("selected")
        public Selected selected;
        @JsonField("variantType")
        public String variantType;
        @JsonField("options")
        public ArrayList<VariantOption> options = null;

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

    public class PriceRange {
    }

    /**
     * Price shape used for basePrice, price, totalPrice and entryTotalDiscount; previousPrice is
     * private, so reads go through the filtering getter below.
     */
    public class Price {
        @JsonField("currencyIso")
        public String currencyIso;
        @JsonField("formattedValue")
        public String formattedValue;
        @JsonField("percent")
        public Double percent;
        @JsonField("percentWithString")
        public String percentWithString;
        @JsonField("previousPrice")
        private PreviousPrice previousPrice;
        @JsonField("priceType")
        public String priceType;
        @JsonField("promotionDescription")
        public String promotionDescription;
        @JsonField("promotionTipMessage")
        public String promotionTipMessage;
        @JsonField("value")
        public Double value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Double getPercent() {
            return percent;
        }

        public String getPercentWithString() {
            return percentWithString;
        }

        /**
         * Returns null instead of the stored previous price when both values are present and the
         * current value is at least the previous one, so only a higher earlier price is exposed.
         * Example: value 40.0 with previous 50.0 returns the previous price; value 50.0 with
         * previous 50.0 or 45.0 returns null. If previousPrice, its value or value is null, the
         * stored object, possibly null, is returned unchanged.
         */
        public PreviousPrice getPreviousPrice() {
            // The null checks come first because >= unboxes both Double values, and unboxing a
            // null would throw NullPointerException; && stops at the first false check.
            if (previousPrice != null && previousPrice.value != null && value != null && value >= previousPrice.getValue())
                return null;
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
     * Reduced price shape without the promotion fields, held privately by Price and returned
     * through its getPreviousPrice.
     */
    public class PreviousPrice {
        @JsonField("currencyIso")
        public String currencyIso;
        @JsonField("formattedValue")
        public String formattedValue;
        @JsonField("value")
        public Double value;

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
         * The only setter in this file; it replaces the display string while value and currencyIso
         * stay as they were.
         */
        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }
    }

    /**
     * Same four fields as VariantOption, but only code and variantOptionQualifiers have getters;
     * stock and url are read through the public fields.
     */
    public class Selected {
        @JsonField("code")
        public String code;
        @JsonField("stock")
        public Stock stock;
        @JsonField("url")
        public String url;
        @JsonField("variantOptionQualifiers")
        public ArrayList<VariantOptionQualifier> variantOptionQualifiers = null;

        public String getCode() {
            return code;
        }

        public ArrayList<VariantOptionQualifier> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }
    }

    /**
     * Element type of Product.variantOptions and BaseOption.options.
     */
    public class VariantOption {
        @JsonField("code")
        public String code;
        @JsonField("stock")
        public Stock stock;
        @JsonField("url")
        public String url;
        @JsonField("variantOptionQualifiers")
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

    public class Option {
        @JsonField("code")
        public String code;
        @JsonField("stock")
        public Stock stock;
        @JsonField("url")
        public String url;
        @JsonField("variantOptionQualifiers")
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
     * Describes one qualifier of a variant option through its qualifier, value, rgb string and
     * image; shared by Selected, VariantOption and Option.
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
     * Element type of Product.selrorenBadges; enabled is a Boolean object here and may be null,
     * while SelrorenDescriptionBadge uses a primitive boolean.
     */
    public class ProductBadge {
        @JsonField("code")
        public String code;
        @JsonField("enabled")
        public Boolean enabled;
        @JsonField("icon")
        public Icon icon;
        @JsonField("name")
        public String name;
        /**
         * A primitive long, so it defaults to 0 and is never null. SelrorenDescriptionBadge uses int
         * for the same name.
         */
        @JsonField("orderNumber")
        public long orderNumber;
        @JsonField("position")
        public String position;

        public Icon getIcon() {
            return icon;
        }

        /**
         * Its getUrl returns the stored url unchanged, with no base-URL prefix.
         */
        public class Icon {
            @JsonField("url")
            public String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * Element type of Product.styleData; isInStock is a Boolean object, so it can be null as well
     * as true or false.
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
     * Holds discount text; newPrice is a String, not a Price, so it carries no numeric value or
     * currency.
     */
    public class ProductDiscounts {
        @JsonField("discountMessage")
        private String discountMessage;
        @JsonField("newPrice")
        private String newPrice;

        public String getDiscountMessage() {
            return discountMessage;
        }

        public String getNewPrice() {
            return newPrice;
        }
    }

    /**
     * Wraps one URL for Product.sizeGuideMedias; its getter returns the raw value, and the base
     * URL is added by Product.getSizeGuideMedias.
     */
    public class UrlObject {
        @JsonField("url")
        public String url;

        public String getUrl() {
            return url;
        }
    }

}
