/*
 * Builds one flat, serializable product record for lists and carts from several sources: saved
 * favorites, full product details, recommendation items, cart entries, search results, gift
 * packages or plain display values. Each constructor copies codes, names, image, prices and stock
 * from its source. The product-detail, search and cart paths also decode image lists, collections,
 * the selected color and size, and variant color and size options through the private helpers. The
 * color helpers read productCode and baseProductCode to mark the selected variant, so constructors
 * set those codes before calling them. The size and color helpers append to lists that start
 * empty. The favorite flag is refreshed from a shared store on each read, and the notify-me flag
 * is read from another store.
 */
package com.selroren.app.data;

import ah.ValueUtils;

import android.graphics.Color;

import com.selroren.app.data.persona.CategoriesItem;
import com.selroren.app.data.persona.RecommendsItem;
import com.selroren.app.data.response.GiftPackageProduct;
import com.selroren.app.di.template.model.CartResponse;
import com.selroren.app.di.template.model.ImageResponse;
import com.selroren.app.di.template.model.PersonaClickSearchResponse;
import com.selroren.app.di.template.model.ProductDetailsResponse;
import com.selroren.app.di.template.model.SearchProductResponse;

import gp.ColorNameCatalog;
import gp.FavoriteStore;
import gp.LetMeKnowStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import jk.JsonMapper;

import org.json.JSONObject;

import pt.ErrorReporter;
import pt.PriceFormatter;

/**
 * Mutable holder whose fields are mostly filled once by a constructor. Afterwards only delete
 * status, favorite and notify-me flags, earnings text, old price text, piece count, stock status,
 * colors and badges have setters; the public fields can also be written directly.
 */
public class ProductListItemData implements Serializable {

    /**
     * Qualifier key that marks the color value and its RGB string in a variant option; colorInData
     * and the color fallback builders match it exactly.
     */
    public static final String PRODUCT_COLOR_OPTION_STYLE_KEY = "style";

    /**
     * Qualifier key for the size value, matched exactly by sizeInData and both size-option
     * builders.
     */
    public static final String PRODUCT_SIZE_OPTION_STYLE_KEY = "size";

    /**
     * Image type strings compared by imageInData: a PRIMARY image becomes imageUrl, GALLERY images
     * go into galleryUrl in list order, and any other type is skipped.
     */
    public static final String PRODUCT_MAIN_IMAGE_TYPE = "PRIMARY";
    public static final String PRODUCT_GALLERY_IMAGE_TYPE = "GALLERY";

    private String stockStatus;
    private String baseProductCode;
    private String productCode;
    private String nameText;
    private String webName;
    private String detailsText = "";
    private String extraText = "";
    private String priceText;
    private Double priceValue;
    private String oldPriceText;
    private Double oldPriceValue;
    private String currencyCode;
    private String imageUrl;
    /**
     * Filled only as a side effect of imageInData, which replaces it with a new list on each call;
     * it stays null for constructors that never call that helper, and no getter returns it.
     */
    private ArrayList<String> galleryUrl;
    private Integer stockLevel;
    /**
     * Starts as an empty list because the setVariantColorOptionsData and setVariantSizeOptionsData
     * helpers append to these lists rather than assigning them first.
     */
    private ArrayList<ProductColorOptionData> colors = new ArrayList<>();
    private ArrayList<ProductSizeOptionData> sizeList = new ArrayList<>();
    /**
     * Public, and left empty by every path except the search-result size fallback, which points it
     * at the options of the size base option.
     */
    public ArrayList<ProductDetailsResponse.VariantOption> variantOptions = new ArrayList<>();
    private String sizeText;
    /**
     * Empty defaults, so constructors that find no selected color variant leave blank strings here
     * rather than null.
     */
    private String colorText = "";
    private String colorHexCode = "";
    private String shareUrl;
    private ArrayList<ProductDetailsResponse.ProductBadge> productBadges;

    /**
     * Defaults for constructors with no stock data: pickup off and purchase on.
     */
    private Boolean isAvailableForPickup = false;
    private Boolean isAvailableForPurchase = true;
    private Boolean isFavoriteProduct = false;

    private String categoryHierarchy = "";

    /**
     * Defaults to in stock; only the full-details, cart, product-details and search constructors
     * overwrite it, from a stock count above zero or a status equal to "inStock".
     */
    private Boolean isStockStatus = true;

    /**
     * Public and never written by any code in this class, so it stays empty unless a caller sets
     * it.
     */
    public String recommendationId = "";

    public String blockType = "";

    /**
     * Written only by setLetMeKnowButton; getLetMeKnowButton asks LetMeKnowStore instead of
     * reading this field.
     */
    private Boolean isLetMeKnowButton = false;
    /**
     * Set only by the cart-entry constructor, which keeps the entry's product object here.
     */
    public ProductDetailsResponse.Product productDetails;

    private Boolean isDeleteStatus = false;
    private String cardId;
    /**
     * Cart entry number; only the cart constructor replaces the default of 1.
     */
    private int entryId = 1;
    private String ean;
    /**
     * Empty unless a discount or previous price yields savings; when set, the text starts with the
     * literal "%s " before the amount.
     */
    private String earningsText = "";
    /**
     * Quantity in the cart; defaults to 1 and only the cart constructor copies the entry's
     * quantity.
     */
    private int productPiece = 1;
    /**
     * Set to true only by the gift-package constructor.
     */
    public boolean isGiftPackage = false;

    /**
     * Returns the ColorNameCatalog mapping for the name when that mapping is non-empty, otherwise
     * the name unchanged; a null name comes back as null without touching the catalog.
     * Objects.requireNonNull throws a NullPointerException if the catalog singleton is null.
     */
    private static String getColorName(String name) {
        if (name != null) {
            ColorNameCatalog catalog = ColorNameCatalog.getInstance();
            Objects.requireNonNull(catalog);
            String colorName = catalog.colorNames.get(name);

            if (colorName != null && colorName.length() > 0) {
                return colorName;
            }
            return name;
        }
        return name;
    }

    /**
     * Asks FavoriteStore on every call and caches the answer in isFavoriteProduct. If the lookup
     * throws, the error is reported and the last cached value is returned: true for items built
     * from FavoriteData, the passed flag for the display-value constructor, otherwise false.
     */
    public Boolean getFavoriteProduct() {
        try {
            isFavoriteProduct = FavoriteStore.getInstance().isFavorite(productCode);
        }
        catch (Exception ex) {
            // ensureInitialized is called on the singleton before the static reporter field is
            // used; keep that order when reporting elsewhere.
            ErrorReporter.getInstance().ensureInitialized();
            ErrorReporter.reporter.report(ex);
        }
        return isFavoriteProduct;
    }

    /**
     * Reads the registration from LetMeKnowStore on each call and ignores isLetMeKnowButton; any
     * exception is reported and yields false.
     */
    public Boolean getLetMeKnowButton() {
        try {
            return LetMeKnowStore.getInstance().isRegistered(productCode);
        }
        catch (Exception ex) {
            ErrorReporter.getInstance().ensureInitialized();
            ErrorReporter.reporter.report(ex);
        }
        return false;
    }

    /**
     * Builds from a saved favorite, copying name, both prices, colors, texts, code, image and EAN.
     * webName reuses the name and no size or stock data is read.
     */
    public ProductListItemData(FavoriteData productDetailsResponse) {

        // Mark this item as favorite as its from favorites
        this.isFavoriteProduct = true;

        this.productBadges = productDetailsResponse.getProductBadges();
        this.nameText = productDetailsResponse.getName();
        this.oldPriceText = productDetailsResponse.getOldPrice();
        this.oldPriceValue = productDetailsResponse.getOldPriceValue();
        this.priceText = productDetailsResponse.getPrice();
        this.priceValue = productDetailsResponse.getPriceValue();
        this.colors = productDetailsResponse.getColors();
        this.detailsText = productDetailsResponse.getDetailsText();
        this.extraText = productDetailsResponse.getExtraText();

        this.productCode = productDetailsResponse.getCode();
        this.imageUrl = productDetailsResponse.getImageUrl();
        this.webName=productDetailsResponse.getName();
        this.ean=productDetailsResponse.ean;
    }


    /**
     * Builds from full product details; here the stock flags come from the numeric stock count
     * rather than a status string.
     */
    public ProductListItemData(ProductFullDetailsData fullDetailsData) {

        this.baseProductCode = fullDetailsData.getBaseCode();
        this.productCode = fullDetailsData.getCode();
        this.nameText = fullDetailsData.getProductName();
        this.webName = fullDetailsData.getProductName();
        // Share URL and image are copied as given; no gallery list is built on this path.
        this.shareUrl = fullDetailsData.getShareUrl();
        this.imageUrl = fullDetailsData.getImageUrl();
        this.detailsText = fullDetailsData.getProductExtraDetails();
        this.productBadges=fullDetailsData.getProductBadges();
        this.sizeText = fullDetailsData.getCurrentSize();
        this.ean=fullDetailsData.getEan();

        this.currencyCode = fullDetailsData.getCurrencyCode();
        this.priceText = fullDetailsData.getProductPriceFormatter();
        this.priceValue = fullDetailsData.getProductPriceValue();
        this.oldPriceText = fullDetailsData.getProductOldPrice();
        this.extraText = fullDetailsData.getProductHighlightDetails();

        this.stockLevel = fullDetailsData.getStockCount();

        // Unboxes the Integer stock count, so getStockCount must not return null. A count of 0
        // gives not in stock, pickup enabled and purchase disabled; any positive count gives the
        // reverse.
        this.isStockStatus = this.stockLevel > 0;
        this.isAvailableForPickup = !this.isStockStatus;
        this.isAvailableForPurchase = this.isStockStatus;

        this.colorText = fullDetailsData.getCurrentColor();

        // Masking with 0xFFFFFF drops the alpha byte, so an ARGB code 0xFF336699 becomes
        // "#336699". If several options are marked selected the last one wins; if none is,
        // colorHexCode stays empty.
        for (ProductColorOptionData option : fullDetailsData.getColorOptions()) {
            if (Boolean.TRUE.equals(option.getSelected())) this.colorHexCode = String.format("#%06X", 0xFFFFFF & option.getColorCode());
        }
        this.colors = fullDetailsData.getColorOptions();

        this.sizeList = fullDetailsData.getSizeOptions();

    }

    /**
     * Builds from a recommendation item; no stock, color or size data is read, so those fields
     * keep their defaults.
     */
    public ProductListItemData(RecommendsItem recommendsItem) {
        this.productCode = recommendsItem.getId();
        this.nameText = recommendsItem.getName();
        this.shareUrl=recommendsItem.getUrl();
        this.imageUrl = recommendsItem.getImageUrl();
        this.priceText = recommendsItem.getPriceFullFormatted();
        this.priceValue=recommendsItem.getPriceFull();
        this.oldPriceValue = recommendsItem.getOldpriceFull();
        this.oldPriceText = recommendsItem.getOldpriceFullFormatted();
        this.currencyCode=recommendsItem.getCurrency();

        this.webName=recommendsItem.getName();
        // Prefixes each category name with a slash, so categories A and B give "/A/B"; with no
        // categories the hierarchy is the empty string.
        StringBuilder stringBuilder=new StringBuilder();
         if (ValueUtils.hasItems(recommendsItem.getCategories())){
             for (CategoriesItem categoriesItem:recommendsItem.getCategories()){
                 stringBuilder.append("/" + categoriesItem.getName());
             }
         }
        this.categoryHierarchy=stringBuilder.toString();
    }


    /**
     * Builds from a cart entry, storing cardIdData as the cart id and the entry number as entryId.
     * cartEntry.getProduct() is dereferenced from the first lines on, so the entry must carry a
     * product.
     */
    public ProductListItemData(CartResponse.Cart.Entry cartEntry, String cardIdData) {
        this.productDetails = cartEntry.getProduct();
        this.entryId = cartEntry.getEntryNumber();
        this.cardId = cardIdData;
        this.categoryHierarchy=cartEntry.getProduct().categoryHierarchy;
        this.baseProductCode = cartEntry.getProduct().getBaseProduct();
        this.productCode = cartEntry.getProduct().getCode();

        this.nameText = cartEntry.getProduct().getWebName();
        this.webName = cartEntry.getProduct().getWebName();
        this.shareUrl = cartEntry.getProduct().getUrl();
        // imageInData also rebuilds galleryUrl from the product's gallery images.
        this.imageUrl = imageInData(cartEntry.getProduct().getImages());
        this.detailsText = collectionsInData(cartEntry.getProduct().getCollections());
        this.productBadges=badgesInData(cartEntry.getProduct().selrorenBadges);
        this.sizeText = sizeInData(cartEntry.getProduct().baseOptions);

        this.ean=cartEntry.ean;

        // Quantity of this cart line, used as the piece count.
        this.productPiece = cartEntry.getQuantity();

        if (cartEntry.getProduct() != null) {
            // Current Price
            this.currencyCode = cartEntry.getBasePrice().getCurrencyIso();

            this.priceText = cartEntry.getTotalPrice().getFormattedValue();
            this.priceValue = cartEntry.getTotalPrice().getValue();
            // Old Price
            if(cartEntry.getTotalPrice().getValue() < cartEntry.getBasePrice().getValue()) {

                this.oldPriceText = cartEntry.getBasePrice() != null ? (""+cartEntry.getBasePrice().getFormattedValue()) : null;
                this.oldPriceValue = cartEntry.getBasePrice().getValue();
            }

            // A new price overrides the total as the current price, and a previous price below
            // overrides the old price from the comparison above, so these later checks win.
            if(cartEntry.getNewPrice() != null) {
                // Current Price
                this.priceText = cartEntry.getNewPrice().getFormattedValue();
                this.priceValue = cartEntry.getNewPrice().getValue();
            }

            if(cartEntry.getPreviousPrice() != null) {
                // Old Price
                this.oldPriceText = cartEntry.getPreviousPrice().getFormattedValue();
                this.oldPriceValue = cartEntry.getPreviousPrice().getValue();
            }


            // Earnings text is set only for a positive total discount, formatted by PriceFormatter
            // in the discount's currency after the literal "%s " prefix.
            if(cartEntry.getEntryTotalDiscount() != null) {
                if (cartEntry.getEntryTotalDiscount().getValue() > 0){
                    this.earningsText = "%s " + PriceFormatter.format(cartEntry.getEntryTotalDiscount().value, cartEntry.getEntryTotalDiscount().currencyIso);
                }
            }
        } else {
            if (cartEntry.getTotalPrice() != null) {
                // Price Text
                this.priceText = cartEntry.getTotalPrice().getFormattedValue();
                this.priceValue = cartEntry.getTotalPrice().getValue();
            }
        }

        // Descriptions are joined onto extraText, which starts empty, with newlines between them,
        // so ["A", "B"] gives "A\nB".
        if(cartEntry.getDiscountDescriptions() != null) {
            for (String extraText : cartEntry.getDiscountDescriptions()) {
                if (!this.extraText.equals("")) this.extraText += "\n" + extraText;
                else
                    this.extraText = extraText;
            }
        }
        // isStockStatus is true only when the status equals "inStock" exactly, so any other status
        // string counts as out of stock; the status must be non-null whenever a stock object
        // exists.
        if(cartEntry.getProduct().getStock() != null) {

            this.stockLevel = cartEntry.getProduct().getStock().getStockLevel();
            this.stockStatus = cartEntry.getProduct().getStock().getStockLevelStatus();
            this.isStockStatus = cartEntry.getProduct().getStock().getStockLevelStatus().equals("inStock");
        }

        // On this path pickup and purchase come from the product's own flags, not from the stock
        // status.
        this.isAvailableForPickup=cartEntry.getProduct().availableForPickup;
        this.isAvailableForPurchase=cartEntry.getProduct().purchasable;

        // Color name and hex come from the selected color variant's style qualifier; without one
        // the empty defaults remain.
        ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier = colorInData(cartEntry.getProduct().baseOptions);

        if (variantOptionQualifier != null) {
            this.colorText = variantOptionQualifier.getValue();
            this.colorHexCode = variantOptionQualifier.getRgb();
        }

        // Runs after productCode and baseProductCode are set, because the color helper compares
        // option codes against them to mark the selected color.
        setVariantColorOptionsData(cartEntry.getProduct());
        setVariantSizeOptionsData(cartEntry.getProduct());
    }

    /**
     * Builds from a search-result product; the old price text is assembled from the raw number and
     * currency, so 120.0 and "EUR" give "120.0 EUR".
     */
    public ProductListItemData(PersonaClickSearchResponse.Products products) {
        this.productCode = products.getId();
        this.nameText = products.getName();
        this.shareUrl=products.getUrl();
        this.imageUrl=products.getImage_url();
        this.priceText=products.getPrice_full_formatted();
        this.priceValue=products.getPrice_full();
        this.oldPriceValue=products.getOld_price();
        if (this.oldPriceValue != null) {
            this.oldPriceText = products.getOld_price() + " " + products.getCurrency();
        }

        // if old price is not higher than price, do not show old price
        if (this.oldPriceValue != null && this.priceValue != null && this.oldPriceValue <= this.priceValue) {
            // For example an old price of 100.0 against a price of 100.0 clears both old fields,
            // while 120.0 against 100.0 keeps them.
            this.oldPriceValue = null;
            this.oldPriceText = null;
        }

        // Currency is set regardless of whether an old price survived.
        this.currencyCode=products.getCurrency();

        this.webName=products.getName();
        this.ean=products.ean;
    }


    /**
     * Builds from a product-details response; prices are read only when the price object exists
     * and stock flags only when the stock object exists.
     */
    public ProductListItemData(ProductDetailsResponse.Product productDetailsResponse) {

        this.baseProductCode = productDetailsResponse.getBaseProduct();
        this.productCode = productDetailsResponse.getCode();
        this.nameText = productDetailsResponse.getWebName();
        this.webName = productDetailsResponse.getWebName();
        this.shareUrl = productDetailsResponse.getUrl();
        this.imageUrl = imageInData(productDetailsResponse.getImages());
        this.detailsText = collectionsInData(productDetailsResponse.getCollections());
        this.productBadges=badgesInData(productDetailsResponse.selrorenBadges);
        this.sizeText = sizeInData(productDetailsResponse.baseOptions);
        this.ean=productDetailsResponse.ean;

        // Category hierarchy is copied as given, unlike the recommendation path which builds it
        // from names.
        this.categoryHierarchy=productDetailsResponse.categoryHierarchy;

        if (productDetailsResponse.getPrice() != null) {
            // Current Price
            this.currencyCode = productDetailsResponse.getPrice().getCurrencyIso();
            this.priceText = productDetailsResponse.getPrice().getFormattedValue();
            this.priceValue = productDetailsResponse.getPrice().getValue();

            // Old Price
            this.oldPriceText = productDetailsResponse.getPrice().getPreviousPrice() != null ? (""+productDetailsResponse.getPrice().getPreviousPrice().getValue()) : null;
            // Like the text line above, which turns the raw previous value into a string (149.9
            // gives "149.9", not a formatted price), this stays null when there is no previous
            // price.
            this.oldPriceValue = productDetailsResponse.getPrice().getPreviousPrice() != null ? productDetailsResponse.getPrice().getPreviousPrice().getValue() : null;

            // Extra Details
            this.extraText = productDetailsResponse.getPrice().getPromotionDescription();


            // A discount with a non-empty new price replaces the promotion description with the
            // discount message, a newline and the new price.
            if(productDetailsResponse.getProductDiscounts() != null) {
                if (ValueUtils.hasText(productDetailsResponse.getProductDiscounts().getNewPrice())){
                    this.extraText = productDetailsResponse.getProductDiscounts().getDiscountMessage() + "\n" + productDetailsResponse.getProductDiscounts().getNewPrice();
                }
            }

        }

        // Here pickup and purchase follow the stock status: in stock means purchase on and pickup
        // off, anything else the reverse; without a stock object the defaults remain.
        if(productDetailsResponse.getStock() != null) {
            this.stockLevel = productDetailsResponse.getStock().getStockLevel();
            this.stockStatus = productDetailsResponse.getStock().getStockLevelStatus();
            this.isStockStatus = productDetailsResponse.getStock().getStockLevelStatus().equals("inStock");
            this.isAvailableForPickup = !isStockStatus;
            this.isAvailableForPurchase = isStockStatus;
        }

        ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier = colorInData(productDetailsResponse.baseOptions);

        if (variantOptionQualifier != null) {
            this.colorText = variantOptionQualifier.getValue();
            this.colorHexCode = variantOptionQualifier.getRgb();
        }


        // Called after productCode and baseProductCode are set, because the color helper uses them
        // to mark the selected option.
        setVariantColorOptionsData(productDetailsResponse);
        setVariantSizeOptionsData(productDetailsResponse);
    }

    /**
     * Builds from a search product; no size text, color name or hex is set, and pickup and
     * purchase keep their defaults.
     */
    public ProductListItemData(SearchProductResponse.Product productDetailsResponse) {

        this.baseProductCode = productDetailsResponse.getBaseProduct();
        this.productCode = productDetailsResponse.getCode();

        // Check if product web name is null
        this.nameText = productDetailsResponse.getWebName() != null ? productDetailsResponse.getWebName() : productDetailsResponse.getName();
        // webName may stay null even when nameText has fallen back to the plain name.
        this.webName = productDetailsResponse.getWebName();
        this.shareUrl = productDetailsResponse.getUrl();
        this.imageUrl = imageInData(productDetailsResponse.getImages());
        this.detailsText = collectionsInData(productDetailsResponse.getCollections());
        this.productBadges = badgesInData(productDetailsResponse.getSelrorenBadges());
        this.ean=productDetailsResponse.ean;

        if(productDetailsResponse.getPrice() != null) {
            // Current Price
            this.currencyCode = productDetailsResponse.getPrice().getCurrencyIso();
            this.priceText = productDetailsResponse.getPrice().getFormattedValue();
            this.priceValue = productDetailsResponse.getPrice().getValue();

            // Extra Details
            this.extraText = productDetailsResponse.getPrice().getPromotionDescription() != null ? productDetailsResponse.getPrice().getPromotionDescription() : "";


            if(productDetailsResponse.getProductDiscounts() != null) {
                if (ValueUtils.hasText(productDetailsResponse.getProductDiscounts().getNewPrice())){
                    // The replacement text is the discount message, a newline, then the current
                    // formatted price, three spaces and the new price.
                    this.extraText = productDetailsResponse.getProductDiscounts().getDiscountMessage() + "\n" + this.priceText+"   "+productDetailsResponse.getProductDiscounts().getNewPrice();
                }
            }

            // Earnings as the difference to the previous price
            if(productDetailsResponse.getPrice().getPreviousPrice() != null) {
                if(productDetailsResponse.getPrice().getPreviousPrice().getValue() > 0) {

                    // Earnings are the raw difference, so a previous 100.0 and a current 75.0 give
                    // "%s 25.0"; the amount is not formatted and is only computed when the
                    // previous price is above zero.
                    this.earningsText = "%s " + (productDetailsResponse.getPrice().getPreviousPrice().getValue() - productDetailsResponse.getPrice().getValue());
                }
            }
        }

        // The top of the price range becomes the old price when it exceeds the current price, for
        // example a max of 120.0 EUR against 90.0 gives "120.0 EUR"; it is skipped when no current
        // price was set.
        if(productDetailsResponse.getPriceRange() != null) {
            if(productDetailsResponse.getPriceRange().getMaxPrice() != null) {
                if(productDetailsResponse.getPriceRange().getMaxPrice().getValue() != null) {
                    if(this.priceValue != null && productDetailsResponse.getPriceRange().getMaxPrice().getValue() > this.priceValue) {
                        this.oldPriceText = productDetailsResponse.getPriceRange().getMaxPrice().getValue() + " " + productDetailsResponse.getPriceRange().getMaxPrice().getCurrencyIso();
                        this.oldPriceValue = productDetailsResponse.getPriceRange().getMaxPrice().getValue();
                    }
                }
            }
        }
        // Stock level and status are copied as in the cart path, but the pickup and purchase flags
        // are left unchanged.
        if(productDetailsResponse.getStock() != null) {
            this.stockLevel = productDetailsResponse.getStock().getStockLevel();
            this.stockStatus = productDetailsResponse.getStock().getStockLevelStatus();
            this.isStockStatus = productDetailsResponse.getStock().getStockLevelStatus().equals("inStock");
        }

        // Codes are already set, which the color helper needs to mark the selected style.
        setVariantColorOptionsData(productDetailsResponse);
        setVariantSizeOptionsData(productDetailsResponse);
    }

    /**
     * Returns the given list unchanged, including null.
     */
    private ArrayList<ProductDetailsResponse.ProductBadge> badgesInData(ArrayList<ProductDetailsResponse.ProductBadge> productBadges) {
        return productBadges;
    }

    /**
     * Joins the non-blank collection names with " / ", so ["Summer", " ", "Basics"] gives "Summer
     * / Basics"; null or empty input gives the empty string.
     */
    private String collectionsInData(ArrayList<String> collections) {
        String value = "";
        if (collections != null && collections.size() > 0) {
            for (String clns : collections) {
                if (clns.trim().length() > 0) {
                    if (value.length() == 0) value = clns;
                    else value += " / " + clns;
                }
            }
        }
        return value;
    }

    /**
     * Builds a gift-package item from plain values; price is dereferenced, so it must be non-null.
     */
    public ProductListItemData(String productCode, String productName, GiftPackageProduct.Price price, int stockLevel, String image_url) {
        this.productCode = productCode;
        this.nameText = productName;
        this.priceText = price.getFormattedValue();
        this.stockLevel = stockLevel;
        this.imageUrl = image_url;
        this.priceValue = price.getValue();

        this.isGiftPackage = true;

        // The null-tolerant setters leave colors and badges as empty lists rather than null.
        setColors(null);
        setProductBadges(null);
    }

    /**
     * Builds from display-ready values with no product code; the passed flag seeds
     * isFavoriteProduct, which getFavoriteProduct overwrites whenever its store lookup succeeds.
     */
    public ProductListItemData(String productName, String price, String collections, String description, String productImage, Boolean isFavorite) {
        this.nameText = productName;
        this.priceText = price;
        this.detailsText = collections;
        this.extraText = description;
        this.imageUrl = productImage;
        this.isFavoriteProduct = isFavorite;

        setColors(null);
        setProductBadges(null);
    }

    public ProductListItemData(JSONObject jsonObject) {
        JsonMapper jsonMapper = new JsonMapper();

        PersonaClickSearchResponse personaClickSearchResponse = jsonMapper.fromJson(jsonObject.toString(), PersonaClickSearchResponse.class);
    }

    /**
     * Returns the URL of the last PRIMARY image that has one, or "" when none does, and rebuilds
     * galleryUrl from GALLERY images in order. Entries with a null URL are skipped; getImageType
     * must be non-null because equals is called on it.
     */
    private String imageInData(ArrayList<ImageResponse> images) {
        String mainUrl = "";
        galleryUrl = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (ImageResponse image : images) {
                if (image.getImageType().equals( PRODUCT_MAIN_IMAGE_TYPE)) {
                    if (image.getUrl() != null) {
                        mainUrl = image.getUrl();
                    }
                }
                else if (image.getImageType().equals( PRODUCT_GALLERY_IMAGE_TYPE)) {
                    if (image.getUrl() != null) {
                        galleryUrl.add(image.getUrl());
                    }
                }
            }
        }
        return mainUrl;
    }

    /**
     * Returns the first style qualifier of the selected entry in the first matching color-variant
     * base option; null input or no match gives null.
     */
    private ProductDetailsResponse.VariantOptionQualifier colorInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptions) {
        if(baseOptions == null) return null;

        for (ProductDetailsResponse.BaseOption baseOption : baseOptions) {
            if (baseOption.getVariantType() != null && baseOption.getVariantType().equals( "SelrorenColorVariantProduct")) {
                if(baseOption.getSelected() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
                        if (qualifier.getQualifier().equals( PRODUCT_COLOR_OPTION_STYLE_KEY)) {
                            return qualifier;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search as colorInData for the size-and-length variant type, returning the size
     * qualifier's value, or null when ValueUtils.isEmpty reports no options or nothing matches.
     */
    private String sizeInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptions) {
        if(ValueUtils.isEmpty(baseOptions)) return null;

        for (ProductDetailsResponse.BaseOption baseOption : baseOptions) {
            if (baseOption.getVariantType() != null && baseOption.getVariantType().equals( "SelrorenSizeAndLengthVariantProduct")) {
                if(baseOption.getSelected() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
                        if (qualifier.getQualifier().equals( PRODUCT_SIZE_OPTION_STYLE_KEY)) {
                            return qualifier.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses with Color.parseColor and falls back to Color.GRAY on any exception, so an
     * unparseable or missing RGB value is shown as gray.
     */
    private static int getColorCode(String rgbColor) {
        try {
            return Color.parseColor(rgbColor);
        } catch (Exception ignored) {

        }
        return Color.GRAY;
    }

    /**
     * Fills colors from the product's style data first, selecting the entry whose product id
     * equals productCode. Only when that leaves colors empty does it fall back to the
     * color-variant base options, building a new list that replaces colors.
     */
    private void setVariantColorOptionsData(ProductDetailsResponse.Product responseData) {
        if (responseData.getStyleData() != null && responseData.getStyleData().size() > 0) {
            for (ProductDetailsResponse.StyleData colorData : responseData.getStyleData()) {
                ProductColorOptionData colorOptionData = new ProductColorOptionData(colorData.getProductCode(),colorData.getName(), getColorCode(colorData.getRgb()),
                        colorData.getImageUrl(),colorData.getIsInStock());
                // getProductId must be non-null because equals is called on it; a null productCode
                // simply selects nothing.
                if (colorOptionData.getProductId().equals(productCode)) {
                    colorOptionData.setSelected(true);
                }
                colors.add(colorOptionData);
            }
        }

        if (colors == null || colors.size() == 0) {
            if (responseData.getBaseOptions() != null) {
                ArrayList<ProductColorOptionData> colorItemsList = new ArrayList<>();
                for (ProductDetailsResponse.BaseOption baseOption : responseData.getBaseOptions()) {
                    if (baseOption.getOptions() != null) {
                        if (baseOption.getVariantType().equals( "SelrorenColorVariantProduct")) {
                            for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
                                // Name and color code are set only from a style qualifier with a
                                // non-empty value; options without one are still added with
                                // whatever the two-argument constructor gives them.
                                ProductColorOptionData colorItem = new ProductColorOptionData(option.getCode(),option.getStock());
                                for (ProductDetailsResponse.VariantOptionQualifier qualifier : option.getVariantOptionQualifiers()) {
                                    if (qualifier.getQualifier().equals( PRODUCT_COLOR_OPTION_STYLE_KEY) && qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                        colorItem.setColorName(qualifier.getValue());
                                        colorItem.setColorCode(getColorCode(qualifier.getRgb()));
                                        // && binds tighter than ||, so an option is selected when
                                        // it matches the product code or, separately, the base
                                        // product code.
                                        if (getProductCode() != null && option.getCode().equals(getProductCode()) || getBaseProductCode() != null && option.getCode().equals(getBaseProductCode()) ) {
                                            colorItem.setSelected(true);
                                        }
                                    }
                                }
                                colorItemsList.add(colorItem);
                            }
                        }
                    }
                }
                // Assigned even when no option matched, in which case colors becomes a new empty
                // list.
                colors=colorItemsList;
            }
        }
    }

    /**
     * Search-product counterpart of the details version, with the same two stages; here
     * productCode is checked for null before marking the selected style.
     */
    private void setVariantColorOptionsData(SearchProductResponse.Product responseData) {
        if (responseData.getStyleData() != null && responseData.getStyleData().size() > 0) {
            for (SearchProductResponse.StyleData colorData : responseData.getStyleData()) {
                ProductColorOptionData colorOptionData = new ProductColorOptionData(colorData.getProductCode(),colorData.getName(), getColorCode(colorData.getRgb()),
                        colorData.getImageUrl(),colorData.getIsInStock());
                if (getProductCode() != null && colorOptionData.getProductId().equals(getProductCode())) {
                    colorOptionData.setSelected(true);
                }
                colors.add(colorOptionData);
            }
        }

        if (colors == null || colors.size() == 0) {
            if (responseData.getBaseOptions() != null) {
                ArrayList<ProductColorOptionData> colorItemsList = new ArrayList<>();
                for (SearchProductResponse.BaseOption baseOption : responseData.getBaseOptions()) {
                    if (baseOption.getOptions() != null) {
                        if (baseOption.getVariantType().equals( "SelrorenColorVariantProduct")) {
                            for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
                                ProductColorOptionData colorItem = new ProductColorOptionData(option.getCode(),option.getStock());
                                for (ProductDetailsResponse.VariantOptionQualifier qualifier : option.getVariantOptionQualifiers()) {
                                    if (qualifier.getQualifier().equals( PRODUCT_COLOR_OPTION_STYLE_KEY) && qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                        colorItem.setColorName(qualifier.getValue());
                                        colorItem.setColorCode(getColorCode(qualifier.getRgb()));
                                        if (getProductCode() != null && option.getCode().equals(getProductCode()) || getBaseProductCode() != null && option.getCode().equals(getBaseProductCode()) ) {
                                            colorItem.setSelected(true);
                                        }
                                    }
                                }
                                colorItemsList.add(colorItem);
                            }
                        }
                    }
                }
                colors=colorItemsList;
            }
        }
    }

    /**
     * Appends one size option per variant option, taking the size from the last size qualifier
     * with a non-null value. Only when nothing was added does it fall back to the size-and-length
     * base options. Each entry stores the parent product code, the option code and stock.
     */
    private void setVariantSizeOptionsData(ProductDetailsResponse.Product responseData) {
        if (responseData.getVariantOptions() != null && responseData.getVariantOptions().size() > 0) {
            for (ProductDetailsResponse.VariantOption sizeData : responseData.getVariantOptions()) {
                ProductSizeOptionData sizeOptionData = new ProductSizeOptionData(responseData.getCode(), sizeData.getCode(), sizeData.getStock());
                if (sizeData.getVariantOptionQualifiers() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : sizeData.getVariantOptionQualifiers()) {
                        if (qualifier.getQualifier().equals(PRODUCT_SIZE_OPTION_STYLE_KEY)
                                && qualifier.getValue() != null) {
                            sizeOptionData.setSize(qualifier.getValue());
                        }
                    }
                }
                sizeList.add(sizeOptionData);
            }
        }

        if (sizeList == null || sizeList.size() == 0) {
            if (ValueUtils.hasItems(responseData.getBaseOptions())){
                for (ProductDetailsResponse.BaseOption baseOption : responseData.getBaseOptions()) {
                    if (baseOption.getOptions() != null) {
                        if (baseOption.getVariantType().equals( "SelrorenSizeAndLengthVariantProduct")) {
                            for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
                                ProductSizeOptionData sizeOptionData;
                                sizeOptionData = new ProductSizeOptionData(responseData.getCode(), option.getCode(),
                                        option.getStock());
                                for (ProductDetailsResponse.VariantOptionQualifier optionQualifier : option.getVariantOptionQualifiers()) {
                                    if (optionQualifier.getQualifier().equals( PRODUCT_SIZE_OPTION_STYLE_KEY) && optionQualifier.getValue() != null && !optionQualifier.getValue().equals("")) {
                                        sizeOptionData.setSize(optionQualifier.getValue());
                                    }
                                }
                                sizeList.add(sizeOptionData);
                            }
                        }
                    }
                }
            }
        }
        // Sorts by size string with String.compareTo, which is lexicographic: "10", "8" and "M"
        // stay in that order because '1' < '8' < 'M'. Every entry's size must be non-null or
        // compareTo throws.
        Collections.sort(sizeList, new Comparator<ProductSizeOptionData>() {
            @Override
            public int compare(ProductSizeOptionData obj1, ProductSizeOptionData obj2) {
                return obj1.getSize().compareTo(obj2.getSize());
            }
        });
    }

    /**
     * Search-product counterpart; its fallback also stores the options of each matching size base
     * option in variantOptions, the last match winning, and it sorts through compareSizes.
     */
    private void setVariantSizeOptionsData(SearchProductResponse.Product responseData) {
        if (responseData.getVariantOptions() != null && responseData.getVariantOptions().size() > 0) {
            for (SearchProductResponse.VariantOption sizeData : responseData.getVariantOptions()) {
                ProductSizeOptionData sizeOptionData = new ProductSizeOptionData(responseData.getCode(), sizeData.getCode(), sizeData.getStock());
                if (sizeData.getVariantOptionQualifiers() != null) {
                    for (SearchProductResponse.VariantOptionQualifier qualifier : sizeData.getVariantOptionQualifiers()) {
                        if (qualifier.getQualifier().equals(PRODUCT_SIZE_OPTION_STYLE_KEY)
                                && qualifier.getValue() != null) {
                            sizeOptionData.setSize(qualifier.getValue());
                        }
                    }
                }
                sizeList.add(sizeOptionData);
            }
        }

        if (sizeList == null || sizeList.size() == 0) {
            if (responseData.getBaseOptions() != null) {
                for (SearchProductResponse.BaseOption baseOption : responseData.getBaseOptions()) {
                    if (baseOption.getOptions() != null) {
                        if (baseOption.getVariantType().equals( "SelrorenSizeAndLengthVariantProduct")) {
                            for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
                                ProductSizeOptionData sizeOptionData;
                                sizeOptionData = new ProductSizeOptionData(responseData.getCode(), option.getCode(),
                                        option.getStock());
                                for (ProductDetailsResponse.VariantOptionQualifier optionQualifier : option.getVariantOptionQualifiers()) {
                                    if (optionQualifier.getQualifier().equals( PRODUCT_SIZE_OPTION_STYLE_KEY) && optionQualifier.getValue() != null && !optionQualifier.getValue().equals("")) {
                                        sizeOptionData.setSize(optionQualifier.getValue());
                                    }
                                }
                                sizeList.add(sizeOptionData);
                            }

                            variantOptions=baseOption.getOptions();
                        }
                    }
                }
            }
        }
        // Same lexicographic order as the details version, so the same non-null size requirement
        // applies.
        Collections.sort(sizeList, ProductListItemData::compareSizes);
    }

    /**
     * Lexicographic comparison of the two size strings, used as the body of compareSizes.
     */
    private static int compareSizeValues(ProductSizeOptionData size1, ProductSizeOptionData size2) {
        return size1.getSize().compareTo(size2.getSize());
    }

    /**
     * Public comparator-shaped method, used as a method reference when sorting size lists.
     */
    public static int compareSizes(ProductSizeOptionData obj1, ProductSizeOptionData obj2) {
        return compareSizeValues(obj1, obj2);
    }

    public String getEarningsText() {
        return earningsText;
    }

    public void setEarningsText(String earningsText) {
        this.earningsText = earningsText;
    }

    public Boolean getAvailableForPickup() {
        return isAvailableForPickup;
    }

    public Boolean getAvailableForPurchase() {
        return isAvailableForPurchase;
    }

    public String getBaseProductCode() {
        return baseProductCode;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCategoryHierarchy() {
        return categoryHierarchy;
    }

    public String getColorHexCode() {
        return colorHexCode;
    }

    public String getColorText() {
        return colorText;
    }

    public ArrayList<ProductColorOptionData> getColors() {
        return colors;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Boolean getDeleteStatus() {
        return isDeleteStatus;
    }

    public void setDeleteStatus(Boolean deleteStatus) {
        isDeleteStatus = deleteStatus;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public String getEan() {
        return ean;
    }

    public int getEntryId() {
        return entryId;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the color count minus four with a plus sign, so 6 colors give "+2"; with four or
     * fewer the number is zero or negative, such as "+-1" for 3.
     */
    public String getMoreSize(){
        return "+"+(colors.size()-4);
    }

    public String getNameText() {
        return nameText;
    }

    public String getOldPriceText() {
        return oldPriceText;
    }

    public Double getOldPriceValue() {
        return oldPriceValue;
    }

    public String getPriceText() {
        return priceText;
    }

    public Double getPriceValue() {
        return priceValue;
    }

    public ArrayList<ProductDetailsResponse.ProductBadge> getProductBadges() {
        return productBadges;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getProductPiece() {
        return productPiece;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ArrayList<ProductSizeOptionData> getSizeList() {
        return sizeList;
    }

    public String getSizeText() {
        return sizeText;
    }

    public Integer getStockLevel() {
        return stockLevel;
    }

    public Boolean getStockStatus() {
        return isStockStatus;
    }

    public ArrayList<ProductDetailsResponse.VariantOption> getVariantOptions() {
        return variantOptions;
    }

    public String getWebName() {
        return webName;
    }

    /**
     * A null list is replaced by an empty one, so getColors returns a non-null list after this
     * call.
     */
    public void setColors(ArrayList<ProductColorOptionData> colors) {
        this.colors = colors == null ? new ArrayList<>() : colors;
    }

    public void setFavoriteProduct(Boolean favoriteProduct) {
        isFavoriteProduct = favoriteProduct;
    }

    public void setLetMeKnowButton(Boolean letMeKnowButton) {
        isLetMeKnowButton = letMeKnowButton;
    }

    public void setOldPriceText(String oldPriceText) {
        this.oldPriceText = oldPriceText;
    }

    /**
     * A null list is replaced by an empty one, so getProductBadges returns a non-null list after
     * this call.
     */
    public void setProductBadges(ArrayList<ProductDetailsResponse.ProductBadge> productBadges) {
        this.productBadges = productBadges == null ? new ArrayList<>() : productBadges;
    }

    public void setProductPiece(int productPiece) {
        this.productPiece = productPiece;
    }

    /**
     * Replaces the stock flag derived in the constructor; the pickup and purchase flags are not
     * updated with it.
     */
    public void setStockStatus(Boolean stockStatus) {
        isStockStatus = stockStatus;
    }

}
