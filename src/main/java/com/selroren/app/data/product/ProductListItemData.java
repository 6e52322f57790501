/*
 * Builds one display row for a product from whichever model supplies it: a cart entry, a search or
 * recommendation result, product details, full details, a favourite or a gift package. Each
 * constructor copies its source's names, prices, old prices, stock, image, colour and size into
 * one set of fields, and the UI reads them through getters. The private helpers pick the main
 * image, join collection names, find the selected colour and size qualifiers, build the colour and
 * size option lists, and sort the sizes. productCode, baseProductCode and colorText must be
 * assigned before the option builders run, because the builders mark the selected colour by
 * comparing against those codes and only fill colorText while it is still empty. Instances are
 * Serializable and Cloneable, and clone copies shallowly.
 */
package com.selroren.app.data.product;

import android.graphics.Color;

import com.google.gson.Gson;
import com.selroren.app.di.template.model.PersonaClickSearchResponse;
import com.selroren.app.utils.ProductUtil;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.model.CartResponse;
import com.selroren.core.data.model.ImageResponse;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.model.persona.CategoriesItem;
import com.selroren.core.data.model.persona.RecommendsItem;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.response.cart.GiftPackageProduct;
import com.selroren.core.data.util.AnalyticsCategoryHierarchyResolver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * Most text fields start as "" and most flags as fixed booleans, so a constructor that leaves them
 * unset still returns non-null values. A source that supplies null can still overwrite them with
 * null.
 */
public class ProductListItemData implements Serializable, Cloneable {

    /**
     * Matched against each image's type in imageInData. A PRIMARY entry becomes the main image and
     * GALLERY entries are collected as fallbacks.
     */
    public static final String PRODUCT_MAIN_IMAGE_TYPE = "PRIMARY";
    public static final String PRODUCT_GALLERY_IMAGE_TYPE = "GALLERY";

    /**
     * Qualifier keys: colorInData looks for "style" and sizeInData looks for "size". The option
     * builders compare against the same literal strings directly.
     */
    public final static String PRODUCT_COLOR_OPTION_STYLE_KEY = "style";
    public final static String PRODUCT_SIZE_OPTION_STYLE_KEY = "size";
    /**
     * Only the cart-entry constructor sets this; it keeps the entry's full product model.
     */
    public ProductDetailsResponse.Product productDetails;
    /**
     * Set to true only by the gift-package constructor.
     */
    public boolean isGiftPackage = false;
    /**
     * Only the search-product size builder replaces this list. It takes the options of the last
     * colour-or-size base option it matches in the fallback path.
     */
    public ArrayList<ProductDetailsResponse.VariantOption> variantOptions = new ArrayList<ProductDetailsResponse.VariantOption>();
    public String recommendationId = "";
    public String blockType = "";
    public Boolean returnable = true;

    /**
     * Reset on every imageInData call and filled with GALLERY URLs in response order. It stays
     * null for constructors that never call imageInData.
     */
    private ArrayList<String> galleryUrl;
    private String productCode, webName, nameText, ean;
    private String detailsText = "";
    private String oldPriceText, priceText;
    /**
     * Boxed so that a missing price stays null. The search-result constructor also clears the old
     * price when it is not above the current price.
     */
    private Double oldPriceValue, priceValue;
    private String imageUrl, shareUrl;
    private String extraText = "";
    private String colorText = "";
    private String colorHexCode = "";
    private Boolean isFavoriteProduct = false;
    /**
     * True only when the source's stock status string is exactly "inStock". It defaults to true
     * when the source has no stock data.
     */
    private Boolean isStockStatus = true;
    private Boolean isLetMeKnowButton = false;
    /**
     * Defaults to 1 and is overwritten with the cart entry number in the cart constructor.
     */
    private int entryId = 1;
    /**
     * Quantity of the row. The cart constructor copies it from the entry, and setProductPiece can
     * change it later.
     */
    private int productPiece = 1;
    private Boolean isDeleteStatus = false;
    private String promotionText = "";
    private Boolean isAvailableForPickup = false;
    /**
     * The cart constructor copies both availability flags from the product. The details and
     * full-details constructors derive them from stock: purchasable when in stock, and pickup when
     * not.
     */
    private Boolean isAvailableForPurchase = true;

    private String stockStatus;
    private Integer stockLevel;
    /**
     * A discount label copied as given from the cart product's price or from the search result's
     * formatted discount.
     */
    private String percentWithString;
    /**
     * Both lists start empty so the option builders can append to them directly. setColors(null)
     * also resets colors to an empty list.
     */
    private ArrayList<ProductColorOptionData> colors = new ArrayList<>();
    private ArrayList<ProductSizeOptionData> sizeList = new ArrayList<>();

    /**
     * Left null unless a constructor or setProductBadges assigns it.
     */
    private ArrayList<ProductDetailsResponse.ProductBadge> productBadges;
    private String earningsText = "";
    /**
     * Maps a cart entry. The entry's product is read for codes, names and images before any null
     * check, so both the entry and its product must be non-null. cardId is stored as given.
     */
    public ProductListItemData(CartResponse.Cart.Entry entry, String cardId) {

        productDetails = entry.getProduct();
        entryId = entry.getEntryNumber();
        this.cardId = cardId;

        categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(entry.getProduct());
        baseProductCode = entry.getProduct().getBaseProduct();
        productCode = entry.getProduct().getCode();
        nameText = entry.getProduct().getWebName();
        webName = entry.getProduct().getWebName();
        shareUrl = entry.getProduct().getUrl();
        imageUrl = imageInData(entry.getProduct().getImages());
        returnable = entry.getProduct().getReturnable();
        detailsText = collectionsInData(entry.getProduct().getCollections());
        productBadges = badgesInData(entry.getProduct().selrorenBadges);
        sizeText = sizeInData(entry.getProduct().baseOptions);
        ean = entry.ean;

        // The cart quantity becomes the row's piece count.
        productPiece = entry.getQuantity();

        if (entry.getProduct() != null) {
            // Price precedence: the total price is taken first, and the base price is shown as the
            // old price only when the total is lower. A new price then replaces the current price,
            // and a previous price replaces the old price. For example, base 100 and total 80 give
            // price 80 and old 100. A new price of 70 and a previous price of 120 then give price
            // 70 and old 120.
            this.currencyCode = entry.getBasePrice().getCurrencyIso();
            priceText = entry.getTotalPrice().getFormattedValue();
            priceValue = entry.getTotalPrice().getValue();

            if (entry.getTotalPrice().getValue() < entry.getBasePrice().getValue()) {
                oldPriceText = entry.getBasePrice() != null ? entry.getBasePrice().getFormattedValue() : null;
                oldPriceValue = entry.getBasePrice().getValue();
            }
            if (entry.getNewPrice() != null) {
                priceText = entry.getNewPrice().getFormattedValue();
                priceValue = entry.getNewPrice().getValue();
            }

            if (entry.getPreviousPrice() != null) {
                oldPriceText = entry.getPreviousPrice().getFormattedValue();
                oldPriceValue = entry.getPreviousPrice().getValue();
            }

            // A savings label is produced only for a positive entry discount. It is formatted by
            // ProductUtil.getPrice from the discount's value and currency.
            if (entry.getEntryTotalDiscount() != null && entry.getEntryTotalDiscount().getValue() > 0) {
                earningsText = ProductUtil.getPrice(entry.getEntryTotalDiscount().value, entry.getEntryTotalDiscount().currencyIso);
            }

        } else if (entry.getTotalPrice() != null) {

            priceText = entry.getTotalPrice().getFormattedValue();
            priceValue = entry.getTotalPrice().getValue();
        }

        // The promotion text is kept only when no savings label was produced, so a discounted
        // entry shows its savings instead of the promotion.
        if (entry.getProduct().price != null && entry.getProduct().price.promotionDescription != null &&
                !entry.getProduct().price.promotionDescription.isEmpty() && earningsText.isEmpty()) {
            promotionText = entry.getProduct().price.promotionDescription;
        }

        // Joins the discount descriptions with newlines, and the first one gets no separator. For
        // example, ["A", "B"] gives "A\nB".
        if (entry.getDiscountDescriptions() != null) {
            for (String st : entry.getDiscountDescriptions()) {
                if (extraText.equals("")) extraText = st;
                else extraText += "\n" + st;
            }
        }

        if (entry.getProduct().price != null && entry.getProduct().price.percentWithString != null) {
            percentWithString = entry.getProduct().price.percentWithString;
        }

        // When stock data is present, its status string must be non-null, because equals is called
        // on it.
        if (entry.getProduct().getStock() != null) {
            stockLevel = entry.getProduct().getStock().getStockLevel();
            stockStatus = entry.getProduct().getStock().getStockLevelStatus();
            isStockStatus = entry.getProduct().getStock().getStockLevelStatus().equals("inStock");
        }
        isAvailableForPickup = entry.getProduct().availableForPickup;
        isAvailableForPurchase = entry.getProduct().purchasable;
        // Sets colorText before the option builders run, so setCurrentColorFromOptionsIfMissing
        // keeps this value.
        ProductDetailsResponse.VariantOptionQualifier colorData = colorInData(entry.getProduct().baseOptions);
        if (colorData != null) {
            colorText = colorData.getValue();
            colorHexCode = colorData.getRgb();
        }
        // These run last because they compare option codes against productCode and
        // baseProductCode, which are assigned above.
        setVariantColorOptionsData(entry.getProduct());
        setVariantSizeOptionsData(entry.getProduct());
    }

    /**
     * Builds a row from ready-made text. Calling setColors(null) and setProductBadges(null) leaves
     * both lists empty rather than null.
     */
    public ProductListItemData(String nameText, String priceText, String detailsText, String extraText, String imageUrl, Boolean isFavoriteProduct) {
        this.nameText = nameText;
        this.priceText = priceText;
        this.detailsText = detailsText;
        this.extraText = extraText;
        this.imageUrl = imageUrl;
        this.isFavoriteProduct = isFavoriteProduct;
        setColors(null);
        setProductBadges(null);
    }

    /**
     * Gift-package row. price must be non-null, since its formatted text and value are read
     * directly.
     */
    public ProductListItemData(String productCode, String nameText, GiftPackageProduct.Price price, int stock, String imageUrl) {
        this.productCode = productCode;
        this.nameText = nameText;
        this.priceText = price.getFormattedValue();
        this.stockLevel = stock;
        this.imageUrl = imageUrl;
        priceValue = price.getValue();
        isGiftPackage = true;
        setColors(null);
        setProductBadges(null);
    }

    /**
     * Maps a recommendation item. The category hierarchy is each category name prefixed with "/",
     * so categories A and B give "/A/B", and no categories give "".
     */
    public ProductListItemData(RecommendsItem item) {
        this.productCode = item.getId();
        this.nameText = item.getName();
        this.shareUrl = item.getUrl();
        this.imageUrl = item.getImageUrl();
        this.priceText = item.getPriceFullFormatted();
        this.priceValue = item.getPriceFull();
        this.oldPriceValue = item.getOldpriceFull();
        this.oldPriceText = item.getOldpriceFullFormatted();
        this.currencyCode = item.getCurrency();
        this.webName = item.getName();
        StringBuilder categoryBuilder = new StringBuilder();
        if (StaticUtil.notNullOrEmpty(item.getCategories())) {
            for (CategoriesItem catItem : item.getCategories()) {
                categoryBuilder.append("/" + catItem.getName());
            }
        }
        categoryHierarchy = categoryBuilder.toString();
    }

    /**
     * Maps a search result. Its old price is checked against the current price below.
     */
    public ProductListItemData(PersonaClickSearchResponse.Products product) {
        this.productCode = product.getId();
        this.nameText = product.getName();
        this.shareUrl = product.getUrl();
        this.imageUrl = product.getImage_url();
        this.priceText = product.getPrice_full_formatted();
        this.priceValue = product.getPrice_full();
        this.oldPriceValue = product.getOld_price();
        this.oldPriceText = product.getOldprice_full_formatted();
        this.percentWithString = product.getDiscount_formatted();

        // The old price is dropped unless it is strictly above the current price. For example, old
        // 50 with current 50 clears both old fields, while old 60 with current 50 keeps them.
        if (oldPriceValue != null && priceValue != null) {
            if (oldPriceValue <= priceValue) {
                oldPriceValue = null;
                oldPriceText = null;
            }
        }

        this.currencyCode = product.getCurrency();
        this.webName = product.getName();
        this.ean = product.ean;
    }

    /**
     * Maps the product-details model, filling the same fields as the cart constructor but taking
     * prices from the product's own price block.
     */
    public ProductListItemData(ProductDetailsResponse.Product product) {
        baseProductCode = product.getBaseProduct();
        productCode = product.getCode();
        nameText = product.getWebName();
        webName = product.getWebName();
        shareUrl = product.getUrl();
        imageUrl = imageInData(product.getImages());

        detailsText = collectionsInData(product.getCollections());
        productBadges = badgesInData(product.selrorenBadges);
        sizeText = sizeInData(product.baseOptions);
        ean = product.ean;
        categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product);

        if (product.getPrice() != null) {
            this.currencyCode = product.getPrice().getCurrencyIso();
            priceText = product.getPrice().getFormattedValue();
            priceValue = product.getPrice().getValue();
            // The old price text is the previous price's raw number turned into a string, not a
            // formatted value. For example, 99.9 gives "99.9".
            oldPriceText = product.getPrice().getPreviousPrice() != null ? "" + product.getPrice().getPreviousPrice().getValue() : null;
            oldPriceValue = product.getPrice().getPreviousPrice() != null ? product.getPrice().getPreviousPrice().getValue() : null;
            // Starts as the promotion description. When discounts carry a non-empty new price, it
            // becomes the discount message, a newline, then the new price.
            this.extraText = product.getPrice().getPromotionDescription();

            if (product.getProductDiscounts() != null && StaticUtil.notNullOrEmpty(product.getProductDiscounts().getNewPrice())) {
                this.extraText = product.getProductDiscounts().getDiscountMessage() + "\n" + product.getProductDiscounts().getNewPrice();
            }
        }

        if (product.getStock() != null) {
            stockLevel = product.getStock().getStockLevel();
            stockStatus = product.getStock().getStockLevelStatus();
            isStockStatus = product.getStock().getStockLevelStatus().equals("inStock");
            // Pickup is the inverse of in-stock and purchase equals in-stock, so exactly one of
            // the two flags is true.
            isAvailableForPickup = !isStockStatus;
            isAvailableForPurchase = isStockStatus;
        }

        ProductDetailsResponse.VariantOptionQualifier colorData = colorInData(product.baseOptions);
        if (colorData != null) {
            colorText = colorData.getValue();
            colorHexCode = colorData.getRgb();
        }

        setVariantColorOptionsData(product);
        setVariantSizeOptionsData(product);
    }

    /**
     * Copies an already-built full-details model. getStockCount must be non-null, because intValue
     * is called on it, and a count above zero means in stock.
     */
    public ProductListItemData(ProductFullDetailsData data) {
        baseProductCode = data.getBaseCode();
        productCode = data.getCode();
        nameText = data.getProductName();
        webName = data.getProductName();
        shareUrl = data.getShareUrl();
        imageUrl = data.getImageUrl();
        detailsText = data.getProductExtraDetails();
        productBadges = data.getProductBadges();
        sizeText = data.getCurrentSize();
        ean = data.getEan();
        currencyCode = data.getCurrencyCode();
        priceText = data.getProductPriceFormatter();
        priceValue = data.getProductPriceValue();
        oldPriceText = data.getProductOldPrice();
        extraText = data.getProductHighlightDetails();
        stockLevel = data.getStockCount();
        isStockStatus = data.getStockCount().intValue() > 0;
        isAvailableForPickup = !isStockStatus;
        isAvailableForPurchase = isStockStatus;
        colorText = data.getCurrentColor();
        for (ProductColorOptionData option : data.getColorOptions()) {
            // Masks the option's colour to its low 24 bits and formats it as six hex digits, so
            // 0xFFFF0000 gives "#FF0000". If several options are selected, the last one wins.
            if (Boolean.TRUE.equals(option.getSelected())) colorHexCode = String.format("#%06X", 0xFFFFFF & option.getColorCode());
        }
        // The option lists are assigned, not copied, so this row and data share them.
        colors = data.getColorOptions();
        sizeList = data.getSizeOptions();
    }

    /**
     * Maps a search-result product. Its name falls back to the plain name when no web name is
     * given.
     */
    public ProductListItemData(SearchProductResponse.Product product) {
        baseProductCode = product.getBaseProduct();
        productCode = product.getCode();
        nameText = product.getWebName() != null ? product.getWebName() : product.getName();
        webName = product.getWebName();
        shareUrl = product.getUrl();
        imageUrl = imageInData(product.getImages());

        detailsText = collectionsInData(product.getCollections());
        productBadges = badgesInData(product.getSelrorenBadges());
        ean = product.ean;
        categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product);

        if (product.getPrice() != null) {
            this.currencyCode = product.getPrice().getCurrencyIso();
            priceText = product.getPrice().getFormattedValue();
            priceValue = product.getPrice().getValue();
            // Starts as the promotion description, or "" when there is none. When there is a
            // discounted new price, it becomes the discount message, a newline, then the current
            // and new prices separated by spaces.
            this.extraText = product.getPrice().getPromotionDescription() != null ? product.getPrice().getPromotionDescription() : "";

            if (product.getProductDiscounts() != null && StaticUtil.notNullOrEmpty(product.getProductDiscounts().getNewPrice())) {
                this.extraText = product.getProductDiscounts().getDiscountMessage() + "\n" + priceText + "   " + product.getProductDiscounts().getNewPrice();
            }

            if (product.getPrice().getPreviousPrice() != null && product.getPrice().getPreviousPrice().getValue() > 0.0) {
                // Holds a "%s " placeholder followed by the previous price minus the current
                // price. For example, previous 120.0 and current 100.0 give "%s 20.0".
                earningsText = "%s " + (product.getPrice().getPreviousPrice().getValue() - product.getPrice().getValue());
            }
        }

        // When the price range's maximum exceeds the current price, the maximum becomes the old
        // price. Its text is the raw number plus the currency code, for example "150.0 EUR".
        if (product.getPriceRange() != null && product.getPriceRange().getMaxPrice() != null
                && product.getPriceRange().getMaxPrice().getValue() != null && priceValue != null
                && product.getPriceRange().getMaxPrice().getValue() > priceValue) {
            oldPriceText = product.getPriceRange().getMaxPrice().getValue() + " " + product.getPriceRange().getMaxPrice().getCurrencyIso();
            oldPriceValue = product.getPriceRange().getMaxPrice().getValue();
        }

        if (product.getStock() != null) {
            stockLevel = product.getStock().getStockLevel();
            stockStatus = product.getStock().getStockLevelStatus();
            // When stock data is present, its status string must be non-null. Unlike the details
            // constructor, this one leaves both availability flags at their defaults.
            isStockStatus = product.getStock().getStockLevelStatus().equals("inStock");
        }

        setVariantColorOptionsData(product);
        setVariantSizeOptionsData(product);
    }

    /**
     * Rebuilds a row from a saved favourite, which always marks it as favourite. The colour list
     * is taken as given rather than rebuilt from options.
     */
    public ProductListItemData(FavoriteData data) {
        isFavoriteProduct = true;
        productBadges = data.getProductBadges();
        nameText = data.getName();
        oldPriceText = data.getOldPrice();
        oldPriceValue = data.getOldPriceValue();
        priceText = data.getPrice();
        priceValue = data.getPriceValue();
        colors = data.getColors();
        detailsText = data.getDetailsText();
        extraText = data.getExtraText();
        productCode = data.getCode();
        imageUrl = data.getImageUrl();
        webName = data.getName();
        ean = data.ean;
    }

    public ProductListItemData(JSONObject object) {
        // The parsed response is not applied to any field.
        PersonaClickSearchResponse response = new Gson().fromJson(object.toString(), PersonaClickSearchResponse.class);
    }

    /**
     * Scans the base options of the colour variant type and returns the first "style" qualifier
     * from a selected option. Returns null when the list is null or nothing matches. Each scanned
     * qualifier's name must be non-null.
     */
    private ProductDetailsResponse.VariantOptionQualifier colorInData(ArrayList<ProductDetailsResponse.BaseOption> features) {
        if (features == null) {
            return null;
        }
        for (ProductDetailsResponse.BaseOption option : features) {
            if (option.getVariantType() != null && option.getVariantType().equals("SelrorenColorVariantProduct")) {
                if (option.getSelected() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : option.getSelected().getVariantOptionQualifiers()) {
                        if (qualifier.getQualifier().equals(PRODUCT_COLOR_OPTION_STYLE_KEY)) {
                            return qualifier;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works like colorInData for the size-and-length variant type, but returns the "size"
     * qualifier's value. Returns null for a null or empty list or when there is no match.
     */
    private String sizeInData(ArrayList<ProductDetailsResponse.BaseOption> features) {
        if (StaticUtil.isNullOrEmpty(features)) {
            return null;
        }
        for (ProductDetailsResponse.BaseOption option : features) {
            if (option.getVariantType() != null && option.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
                if (option.getSelected() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : option.getSelected().getVariantOptionQualifiers()) {
                        if (qualifier.getQualifier().equals(PRODUCT_SIZE_OPTION_STYLE_KEY)) {
                            return qualifier.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Skips blank entries and joins the rest with " / ". For example, ["Summer", " ", "Basics"]
     * gives "Summer / Basics". A null or empty list gives "".
     */
    private String collectionsInData(ArrayList<String> features) {
        String collections = "";
        if (features != null && features.size() > 0) {
            for (String f : features) {
                if (f.trim().length() > 0) {
                    if (collections.length() == 0)
                        collections = f;
                    else
                        collections += " / " + f;
                }
            }
        }
        return collections;
    }

    /**
     * Returns the given list unchanged, including null.
     */
    private ArrayList<ProductDetailsResponse.ProductBadge> badgesInData(ArrayList<ProductDetailsResponse.ProductBadge> features) {
        return features;
    }

    /**
     * Also rebuilds galleryUrl as a side effect. Every image's type must be non-null.
     */
    private String imageInData(ArrayList<ImageResponse> features) {
        galleryUrl = new ArrayList<>();
        String imageUrl = "";
        if (features != null && features.size() > 0) {
            for (ImageResponse i : features) {
                // If several PRIMARY images exist, the last one whose URL is not an .mp4 video
                // wins.
                if (i.getImageType().equals(PRODUCT_MAIN_IMAGE_TYPE)) {
                    if (i.getUrl() != null && !i.getUrl().contains(".mp4")) {
                        imageUrl = i.getUrl();
                    }
                } else if (i.getImageType().equals(PRODUCT_GALLERY_IMAGE_TYPE)) {
                    if (i.getUrl() != null) {
                        galleryUrl.add(i.getUrl());
                    }
                }
            }
        }
        // With no usable primary image, the first gallery URL is used, skipping to the second when
        // the first is a video. For example, [a.mp4, b.jpg] gives b.jpg, while a lone [a.mp4]
        // still gives a.mp4. The result is "" when there are no images.
        if (imageUrl.isEmpty() && !galleryUrl.isEmpty()) {
            imageUrl = galleryUrl.get(0);
            if (imageUrl.contains(".mp4") && galleryUrl.size() > 1) {
                imageUrl = galleryUrl.get(1);
            }
        }
        return imageUrl;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getNameText() {
        return nameText;
    }

    public String getDetailsText() {
        return detailsText;
    }

    /**
     * Returns a single space instead of null when no price is known.
     */
    public String getPriceText() {
        if (priceText != null)
            return priceText;
        else
            return " ";
    }

    public Double getPriceValue() {
        return priceValue;
    }

    public String getOldPriceText() {
        return oldPriceText;
    }

    public Double getOldPriceValue() {
        return oldPriceValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getExtraText() {
        return extraText;
    }

    public Boolean getFavoriteProduct() {
        return isFavoriteProduct;
    }

    public void setFavoriteProduct(Boolean favoriteProduct) {
        isFavoriteProduct = favoriteProduct;
    }

    /**
     * A shallow copy: the copy shares this row's lists and product details.
     */
    @Override
    public ProductListItemData clone() {
        try {
            return (ProductListItemData) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public Integer getStockLevel() {
        return stockLevel;
    }

    public String getStockStatusString() {
        return stockStatus;
    }

    public Boolean getStockStatus() {
        return isStockStatus;
    }

    public int getProductPiece() {
        return productPiece;
    }

    public void setProductPiece(int productPiece) {
        this.productPiece = productPiece;
    }

    public Boolean getDeleteStatus() {
        return isDeleteStatus;
    }

    public void setDeleteStatus(Boolean deleteStatus) {
        isDeleteStatus = deleteStatus;
    }

    public ArrayList<ProductColorOptionData> getColors() {
        return colors;
    }

    // Label for the colour options beyond the first four.
    public String getMoreSize() {
        // For example, six colours give "+2".
        return "+" + (colors.size() - 4);
    }

    public String getColorText() {
        return colorText;
    }

    public String getColorHexCode() {
        return colorHexCode;
    }

    /**
     * A null argument is replaced by an empty list so getColors never returns null afterwards.
     */
    public void setColors(ArrayList<ProductColorOptionData> colors) {
        if (colors == null) {
            this.colors = new ArrayList<>();
        } else {
            this.colors = colors;
        }
    }

    public String getWebName() {
        return webName;
    }

    public String getPercentWithString() {
        return percentWithString;
    }

    public String getEarningsText() {
        return earningsText;
    }

    public Boolean getReturnable() {
        return returnable;
    }

    public void setReturnable(Boolean returnable) {
        this.returnable = returnable;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Set only by the cart-entry constructor and null otherwise.
     */
    private String cardId;


    public String getSizeText() {
        return sizeText;
    }

    /**
     * Comes from sizeInData or from the full-details model's current size, and may be null.
     */
    private String sizeText;

    public ArrayList<ProductSizeOptionData> getSizeList() {
        return sizeList;
    }

    public ArrayList<ProductDetailsResponse.VariantOption> getVariantOptions() {
        return variantOptions;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    private String currencyCode;
    /**
     * Filled by AnalyticsCategoryHierarchyResolver or by the "/"-joined recommendation categories.
     * It stays "" otherwise.
     */
    private String categoryHierarchy = "";
    private String baseProductCode;

    public String getBaseProductCode() {
        return baseProductCode;
    }

    public String getCategoryHierarchy() {
        return categoryHierarchy;
    }

    public Boolean getAvailableForPickup() {
        return isAvailableForPickup;
    }

    public Boolean getAvailableForPurchase() {
        return isAvailableForPurchase;
    }

    public String getEan() {
        return ean;
    }

    /**
     * Changes only the in-stock flag. The status string and the availability flags keep their
     * values.
     */
    public void setStockStatus(Boolean stockStatus) {
        isStockStatus = stockStatus;
    }

    public Boolean getLetMeKnowButton() {
        return isLetMeKnowButton;
    }

    public void setLetMeKnowButton(Boolean letMeKnowButton) {
        isLetMeKnowButton = letMeKnowButton;
    }

    public void setEarningsText(String earningsText) {
        this.earningsText = earningsText;
    }

    public int getEntryId() {
        return entryId;
    }

    public ArrayList<ProductDetailsResponse.ProductBadge> getProductBadges() {
        return productBadges;
    }

    public String getPromotionText() {
        return promotionText;
    }

    /**
     * Like setColors, null becomes an empty list.
     */
    public void setProductBadges(ArrayList<ProductDetailsResponse.ProductBadge> productBadges) {
        if (productBadges == null) {
            this.productBadges = new ArrayList<>();
        } else {
            this.productBadges = productBadges;
        }

    }

    public void setOldPriceText(String oldPriceText) {
        this.oldPriceText = oldPriceText;
    }

    /**
     * Fills colors in two passes. First, each style entry is appended to the existing list and
     * marked selected when its product code equals productCode. Only if the list is still empty,
     * the colour-variant base options are used instead. Finally, colorText is filled if it is
     * still missing.
     */
    private void setVariantColorOptionsData(ProductDetailsResponse.Product selectedProduct) {
        if (selectedProduct.getStyleData() != null && selectedProduct.getStyleData().size() > 0) {
            for (ProductDetailsResponse.StyleData product : selectedProduct.getStyleData()) {
                ProductColorOptionData productData = new ProductColorOptionData(product.getProductCode(),
                        product.getName(),
                        getColorCode(product.getRgb()),
                        product.getImageUrl(),
                        product.getIsInStock());
                // The style entry's product id must be non-null. A null productCode simply never
                // matches.
                if (productData.getProductId().equals(productCode)) {
                    productData.setSelected(true);
                }
                colors.add(productData);
            }
        }

        // Fallback: each option of a colour-variant base option becomes an entry. It is marked
        // selected when its code equals either the variant code or the base product code.
        if ((colors == null || colors.size() == 0) && selectedProduct.getBaseOptions() != null) {
            ArrayList<ProductColorOptionData> newColorList = new ArrayList<>();

            for (ProductDetailsResponse.BaseOption baseOption : selectedProduct.getBaseOptions()) {
                if (baseOption.getOptions() != null && baseOption.getVariantType().equals("SelrorenColorVariantProduct")) {
                    for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
                        ProductColorOptionData colorOptionData = new ProductColorOptionData(option.getCode(), option.getStock());
                        for (ProductDetailsResponse.VariantOptionQualifier qualifier : option.getVariantOptionQualifiers()) {
                            if (qualifier.getQualifier().equals("style") && qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                colorOptionData.setColorName(qualifier.getValue());
                                colorOptionData.setColorCode(getColorCode(qualifier.getRgb()));
                                if (getProductCode() != null && option.getCode().equals(getProductCode())) {
                                    colorOptionData.setSelected(true);
                                } else if (getBaseProductCode() != null && option.getCode().equals(getBaseProductCode())) {
                                    colorOptionData.setSelected(true);
                                }
                            }
                        }
                        // An option without a non-empty "style" qualifier is still added, carrying
                        // only its code and stock.
                        newColorList.add(colorOptionData);
                    }
                }
            }
            colors = newColorList;
        }
        setCurrentColorFromOptionsIfMissing();
    }

    /**
     * Same two-pass colour build for search results, except that a null productCode is checked
     * before the style entries are compared.
     */
    private void setVariantColorOptionsData(SearchProductResponse.Product selectedProduct) {
        if (selectedProduct.getStyleData() != null && selectedProduct.getStyleData().size() > 0) {
            for (SearchProductResponse.StyleData product : selectedProduct.getStyleData()) {
                ProductColorOptionData productData = new ProductColorOptionData(product.getProductCode(),
                        product.getName(),
                        getColorCode(product.getRgb()),
                        product.getImageUrl(),
                        product.getIsInStock());
                if (getProductCode() != null && productData.getProductId().equals(getProductCode())) {
                    productData.setSelected(true);
                }
                colors.add(productData);
            }
        }

        if ((colors == null || colors.size() == 0) && selectedProduct.getBaseOptions() != null) {
            ArrayList<ProductColorOptionData> newColorList = new ArrayList<>();

            for (SearchProductResponse.BaseOption baseOption : selectedProduct.getBaseOptions()) {
                if (baseOption.getOptions() != null && baseOption.getVariantType().equals("SelrorenColorVariantProduct")) {
                    for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
                        ProductColorOptionData colorOptionData = new ProductColorOptionData(option.getCode(), option.getStock());
                        for (ProductDetailsResponse.VariantOptionQualifier qualifier : option.getVariantOptionQualifiers()) {
                            if (qualifier.getQualifier().equals("style") && qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                colorOptionData.setColorName(qualifier.getValue());
                                colorOptionData.setColorCode(getColorCode(qualifier.getRgb()));
                                if (getProductCode() != null && option.getCode().equals(getProductCode())) {
                                    colorOptionData.setSelected(true);
                                } else if (getBaseProductCode() != null && option.getCode().equals(getBaseProductCode())) {
                                    colorOptionData.setSelected(true);
                                }
                            }
                        }
                        newColorList.add(colorOptionData);
                    }
                }
            }
            colors = newColorList;
        }
        setCurrentColorFromOptionsIfMissing();
    }

    /**
     * Leaves a non-empty colorText alone. Otherwise it prefers the first selected option with a
     * non-empty name, then falls back to the first option's name. For example, options [Red,
     * Blue*] with Blue selected give "Blue", and with none selected give "Red".
     */
    private void setCurrentColorFromOptionsIfMissing() {
        if ((colorText != null && !colorText.isEmpty()) || colors == null || colors.isEmpty()) return;
        for (ProductColorOptionData option : colors) {
            if (option != null && Boolean.TRUE.equals(option.getSelected()) && option.getColorName() != null && !option.getColorName().isEmpty()) {
                colorText = option.getColorName();
                return;
            }
        }
        ProductColorOptionData firstOption = colors.get(0);
        if (firstOption != null && firstOption.getColorName() != null) {
            colorText = firstOption.getColorName();
        }
    }

    /**
     * Normalises the raw code with ProductData, then parses it with Android's Color.parseColor.
     * Returns Color.GRAY when the code is not parsable or parsing throws.
     */
    private static int getColorCode(String productRgbCode) {
        String colorCode = ProductData.normalizeColorCode(productRgbCode);
        if (!ProductData.isParsableColorCode(colorCode)) {
            return Color.GRAY;
        }
        try {
            return Color.parseColor(colorCode);
        } catch (Exception e) {
            return Color.GRAY;
        }
    }

    /**
     * Builds sizeList from the product's variant options. Each entry carries the parent code, the
     * option code and its stock, and its size comes from the last "size" qualifier. Base options
     * are used only when that yields nothing. The list is then sorted by size.
     */
    private void setVariantSizeOptionsData(ProductDetailsResponse.Product selectedProduct) {
        if (selectedProduct.getVariantOptions() != null && selectedProduct.getVariantOptions().size() > 0) {
            for (ProductDetailsResponse.VariantOption product : selectedProduct.getVariantOptions()) {
                ProductSizeOptionData sizeOptionData = new ProductSizeOptionData(selectedProduct.getCode(), product.getCode(), product.getStock());
                if (product.getVariantOptionQualifiers() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : product.getVariantOptionQualifiers()) {
                        if (qualifier.getQualifier().equals("size") && qualifier.getValue() != null) {
                            sizeOptionData.setSize(qualifier.getValue());
                        }
                    }
                }
                sizeList.add(sizeOptionData);
            }
        }
        // Fallback: each option of a size-and-length base option becomes an entry. Empty size
        // values are ignored.
        if (sizeList == null || sizeList.size() == 0) {
            if (StaticUtil.notNullOrEmpty(selectedProduct.getBaseOptions())) {
                for (ProductDetailsResponse.BaseOption baseOption : selectedProduct.getBaseOptions()) {
                    if (baseOption.getOptions() != null && baseOption.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
                        for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
                            ProductSizeOptionData sizeOptionData = new ProductSizeOptionData(selectedProduct.getCode(), option.getCode(), option.getStock());
                            for (ProductDetailsResponse.VariantOptionQualifier qualifier : option.getVariantOptionQualifiers()) {
                                if (qualifier.getQualifier().equals("size") && qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                    sizeOptionData.setSize(qualifier.getValue());
                                }
                            }
                            sizeList.add(sizeOptionData);
                        }
                    }
                }
            }
        }

        // Sorts by plain String order, so "10" sorts before "9" and "L" before "M".
        Collections.sort(sizeList, new Comparator<ProductSizeOptionData>() {
            @Override
            public int compare(ProductSizeOptionData o1, ProductSizeOptionData o2) {
                return o1.getSize().compareTo(o2.getSize());
            }
        });
    }

    /**
     * Same size build for search results. Its fallback also stores the matched base option's
     * options in variantOptions.
     */
    private void setVariantSizeOptionsData(SearchProductResponse.Product selectedProduct) {
        if (selectedProduct.getVariantOptions() != null && selectedProduct.getVariantOptions().size() > 0) {
            for (ProductDetailsResponse.VariantOption product : selectedProduct.getVariantOptions()) {
                ProductSizeOptionData sizeOptionData = new ProductSizeOptionData(selectedProduct.getCode(), product.getCode(), product.getStock());
                if (product.getVariantOptionQualifiers() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : product.getVariantOptionQualifiers()) {
                        if (qualifier.getQualifier().equals("size") && qualifier.getValue() != null) {
                            sizeOptionData.setSize(qualifier.getValue());
                        }
                    }
                }
                sizeList.add(sizeOptionData);
            }
        }
        if (sizeList == null || sizeList.size() == 0 && selectedProduct.getBaseOptions() != null) {
            for (SearchProductResponse.BaseOption baseOption : selectedProduct.getBaseOptions()) {
                if (baseOption.getOptions() != null && baseOption.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
                    for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
                        ProductSizeOptionData sizeOptionData = new ProductSizeOptionData(selectedProduct.getCode(), option.getCode(), option.getStock());
                        for (ProductDetailsResponse.VariantOptionQualifier qualifier : option.getVariantOptionQualifiers()) {
                            if (qualifier.getQualifier().equals("size") && qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                sizeOptionData.setSize(qualifier.getValue());
                            }
                        }
                        sizeList.add(sizeOptionData);
                    }
                    variantOptions = baseOption.getOptions();
                }
            }
        }

        // Uses the same plain String ordering as the product-details size builder.
        Collections.sort(sizeList, ProductListItemData::compareSizes);
    }

    /**
     * Case-sensitive lexicographic comparison of the size labels. For example, "M" comes before
     * "S" and "S" before "XL".
     */
    private static int compareSizes(ProductSizeOptionData o1, ProductSizeOptionData o2) {
        return o1.getSize().compareTo(o2.getSize());
    }
}
