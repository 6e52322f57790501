/*
 * Builds a flat, display-ready view of one product from a ProductDetailsResponse.Product:
 * identifiers, name, share link, primary image, collection text, badges, stock, prices, promotion
 * text, chosen color and size, and lists of color and size options. The product constructor does
 * all the work in one pass, calling a private helper for each part of the response. Color options
 * come from style data, or from color variant base options when style data yields nothing. Size
 * options come from variant options, or from size-and-length base options when those yield
 * nothing.
 */
package com.selroren.app.data;

import text.StringFormatter;

import values.ValueUtils;

import android.graphics.Color;

import com.selroren.app.di.template.model.ImageResponse;
import com.selroren.app.di.template.model.ProductDetailsResponse;

import java.util.ArrayList;

import reporting.ErrorReporter;

public class FavoriteData {

    public String ean;
    private String code;    // product code
    public String realProductId;
    private String baseCode;
    private String name;
    private String shareUrl;
    private String imageUrl;
    /**
     * True only when the stock status string equals "inStock" exactly, case included; the raw
     * status is kept in stockStatus.
     */
    private boolean isStockStatus;
    private Integer stockLevel;
    private String stockStatus;
    private String currencyCode;
    private String price;
    private String oldPrice;
    private String color;
    private String colorHexCode;

    private String selectedBodySize;

    /**
     * Both option lists start empty so the builders can append to them, and a product without
     * option data ends with an empty list rather than null.
     */
    private ArrayList<ProductSizeOptionData> bodySizeList = new ArrayList<>();
    private ArrayList<ProductColorOptionData> colors = new ArrayList<>();

    /**
     * Stay empty when the product has no collections and no price block; with a price block,
     * extraText takes whatever the promotion description holds.
     */
    private String detailsText = "";
    private String extraText = "";

    private Double priceValue;
    private Double oldPriceValue;

    private boolean isSelected = false;

    public ProductDetailsResponse.Product product;
    private ArrayList<ProductDetailsResponse.ProductBadge> productBadges;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getColor() {
        return color;
    }

    public String getColorHexCode() {
        return colorHexCode;
    }

    public String getSelectedBodySize() {
        return selectedBodySize;
    }

    public ArrayList<ProductSizeOptionData> getBodySizeList() {
        return bodySizeList;
    }

    public ArrayList<ProductColorOptionData> getColors() {
        return colors;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<ProductDetailsResponse.ProductBadge> getProductBadges() {
        return productBadges;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public String getExtraText() {
        return extraText;
    }

    public Double getPriceValue() {
        return priceValue;
    }

    public Double getOldPriceValue() {
        return oldPriceValue;
    }

    public boolean isStockStatus() {
        return isStockStatus;
    }

    public Integer getStockLevel() {
        return stockLevel;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public void setSelectedBodySize(String selectedBodySize) {
        this.selectedBodySize = selectedBodySize;
    }

    /**
     * PRIMARY picks the main image in imageInData; the style and size keys are the qualifier names
     * that mark a variant option's color and size.
     */
    public static final String PRODUCT_MAIN_IMAGE_TYPE = "PRIMARY";
    public static final String PRODUCT_GALLERY_IMAGE_TYPE = "GALLERY";
    public static final String PRODUCT_COLOR_OPTION_STYLE_KEY = "style";
    public static final String PRODUCT_SIZE_OPTION_STYLE_KEY = "size";

    public FavoriteData(){

    }

    /**
     * A null product returns at once, leaving the same state as the no-arg constructor. code and
     * baseCode must be assigned before the option builders run, because the builders compare
     * option codes with getCode() and getBaseCode() to mark the selected entry.
     */
    public FavoriteData(ProductDetailsResponse.Product obj){
        if (obj == null) return;

        this.product = obj;

        this.baseCode = obj.getBaseProduct();
        this.code = obj.getCode();
        this.name = obj.getWebName();
        this.shareUrl = obj.getUrl();
        this.imageUrl = imageInData(obj.getImages());

        this.detailsText = collectionsInData(obj.getCollections());
        this.productBadges = badgesInData(obj.selrorenBadges);

        this.selectedBodySize = sizeInData(obj.baseOptions);

        this.ean = obj.ean;

        // Without a stock block, stockLevel and stockStatus stay null and isStockStatus stays
        // false.
        if (obj.getStock() != null){
            this.stockLevel = obj.getStock().getStockLevel();
            this.stockStatus = obj.getStock().getStockLevelStatus();
            this.isStockStatus = obj.getStock().getStockLevelStatus().equals("inStock");
        }

        // Without a price block, currencyCode, both price strings and both price values stay null
        // and extraText stays "".
        if (obj.getPrice() != null){
            this.currencyCode = obj.getPrice().getCurrencyIso();

            this.price = obj.getPrice().getFormattedValue();
            this.priceValue = obj.getPrice().getValue();

            // Unlike price, oldPrice is the raw number turned into text, not a formatted value: a
            // previous price of 49.9 becomes "49.9".
            this.oldPrice = obj.getPrice().getPreviousPrice() != null ? obj.getPrice().getPreviousPrice().getValue() + "" : null;
            this.oldPriceValue = obj.getPrice().getPreviousPrice() != null ? obj.getPrice().getPreviousPrice().getValue() : null;

            extraText = obj.getPrice().getPromotionDescription();
            // A discount whose new price passes the check replaces the promotion text: message
            // "Cart discount" and new price "79,90" give "Cart discount" and "79,90" on two lines.
            if (obj.getProductDiscounts() != null && ValueUtils.isNotEmpty(obj.getProductDiscounts().getNewPrice()))
                extraText = obj.getProductDiscounts().getDiscountMessage() + "\n" + obj.getProductDiscounts().getNewPrice();
        }

        ProductDetailsResponse.VariantOptionQualifier colorQualifier = colorInData(obj.baseOptions);
        if (colorQualifier != null) {
            this.color = colorQualifier.getValue();
            this.colorHexCode = colorQualifier.getRgb();
        }

        setVariantColorOptionsData(obj);
        setVariantSizeOptionsData(obj);
    }

    /**
     * Returns the same list object it receives, so the response and this instance share one badge
     * list.
     */
    private ArrayList<ProductDetailsResponse.ProductBadge> badgesInData(ArrayList<ProductDetailsResponse.ProductBadge> selrorenBadges) {
        return selrorenBadges;
    }

    /**
     * Joins the non-blank collection names with " / ": ["Summer", " ", "Linen"] gives "Summer /
     * Linen", and a null or empty list gives "". Blank entries are judged by trimmed length, but
     * kept entries are added untrimmed.
     */
    private String collectionsInData(ArrayList<String> collections) {
        String collectionsText = "";
        if (collections != null && collections.size() > 0) {
            for (String collection : collections) {
                if (collection.trim().length() > 0) {
                    if (collectionsText.length() == 0) {
                        collectionsText = collection;
                    } else {
                        collectionsText = StringFormatter.concat(collectionsText, " / ", collection);
                    }
                }
            }
        }
        return collectionsText;
    }

    /**
     * Scans color variant base options that have a selected option and returns the first qualifier
     * keyed by style, or null when none matches.
     */
    private ProductDetailsResponse.VariantOptionQualifier colorInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptions) {
        for (ProductDetailsResponse.BaseOption baseOption : baseOptions) {
            if (baseOption.getVariantType() != null && baseOption.getVariantType().equals("SelrorenColorVariantProduct")
                    && baseOption.getSelected() != null) {
                for (ProductDetailsResponse.VariantOptionQualifier qualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
                    if (qualifier.getQualifier().equals(PRODUCT_COLOR_OPTION_STYLE_KEY)) {
                        return qualifier;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the URL of the first PRIMARY image that has one; entries with a null URL are passed
     * over, and with no match, a null list or an empty list the result is "".
     */
    private String imageInData(ArrayList<ImageResponse> images) {
        String mainImage = "";
        if (images != null && images.size() > 0) {
            for (ImageResponse image : images) {
                if (image.getImageType().equals(PRODUCT_MAIN_IMAGE_TYPE) && image.getUrl() != null) {
                    mainImage = image.getUrl();
                    break;
                }
            }
        }
        return mainImage;
    }

    /**
     * Parses the string with Color.parseColor, swaps opaque white for the lighter value, and
     * returns the fallback int for a null string or any parse failure.
     */
    private static int getColorCode(String rgbCode) {
        // missing or unparsable colors fall back to a grey
        if (rgbCode == null) return -5526613;
        try {
            int[] bugFixComparable = new int[2];
            bugFixComparable[0] = Color.parseColor(rgbCode);
            // Color.parseColor reads a six-digit "#RRGGBB" as fully opaque, so both "#FFFFFF" and
            // "#FFFFFFFF" equal this reference and get swapped.
            bugFixComparable[1] = Color.parseColor("#FFFFFFFF");

            int qwe = bugFixComparable[0];
            int asd = bugFixComparable[1];

            // pure white is shown as a light grey
            if (qwe == asd) {
                bugFixComparable[0] = Color.parseColor("#FFF1F1F1");
            } else {
                bugFixComparable[0] = Color.parseColor(rgbCode);
            }
            return bugFixComparable[0];
        } catch (Exception e) {
            ErrorReporter.getInstance().prepare();
            ErrorReporter.handler.record(e);
        }
        return -5526613;
    }

    /**
     * Builds one color option per style data entry, marking the entry whose product ID equals this
     * product's code. The base-option fallback runs only when that produces nothing.
     */
    private void setVariantColorOptionsData(ProductDetailsResponse.Product obj) {

        if (obj.getStyleData() != null && obj.getStyleData().size() > 0) {
            for(ProductDetailsResponse.StyleData data : obj.getStyleData()) {
                ProductColorOptionData n = new ProductColorOptionData(data.getProductCode(), data.getName(), getColorCode(data.getRgb()), data.getImageUrl(),
                        data.getIsInStock());
                if (getCode() != null && n.getProductId().equals(getCode())) n.setSelected(true);
                colors.add(n);
            }

        }

        // Style data takes precedence: any entry added above ends the method, so base options are
        // read only for products without usable style data.
        if (colors != null && colors.size() != 0) return;

        ArrayList<ProductColorOptionData> colorOptionDatas = new ArrayList<>();

        ArrayList<ProductDetailsResponse.BaseOption> baseOptions = obj.getBaseOptions();
        for (ProductDetailsResponse.BaseOption baseOption : baseOptions) {
            // Each option of a matching base option becomes exactly one color entry, even when it
            // has no usable style qualifier.
            if (baseOption.getOptions() != null && baseOption.getVariantType().equals("SelrorenColorVariantProduct")) {
                ArrayList<ProductDetailsResponse.VariantOption> options = baseOption.getOptions();

                for (ProductDetailsResponse.VariantOption option : options) {
                    ProductColorOptionData n = new ProductColorOptionData(option.getCode(), option.getStock());

                    ArrayList<ProductDetailsResponse.VariantOptionQualifier> qualifierList = option.getVariantOptionQualifiers();

                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : qualifierList) {
                        if (qualifier.getQualifier().equals(FavoriteData.PRODUCT_COLOR_OPTION_STYLE_KEY)) {
                            // A null or empty style value leaves the entry with only its code and
                            // stock, unnamed and never selected.
                            if (qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                n.setColorName(qualifier.getValue());
                                n.setColorCode(getColorCode(qualifier.getRgb()));

                                // The option is marked when its code equals this product's code
                                // or, failing that, its base code.
                                if (getCode() != null && option.getCode().equals(getCode())) {
                                    n.setSelected(true);
                                } else if (getBaseCode() != null && option.getCode().equals(getBaseCode())) {
                                    n.setSelected(true);
                                }
                            }
                        }
                    }

                    colorOptionDatas.add(n);
                }
            }
        }

        // Assigns a new list instead of appending; the early return above means colors held no
        // entries at this point.
        this.colors = colorOptionDatas;

    }

    /**
     * Builds one size option per variant option, passing the product's own code with each option's
     * code and stock; only if that yields nothing does it read size-and-length base options.
     */
    private void setVariantSizeOptionsData(ProductDetailsResponse.Product obj) {

        if (obj.getVariantOptions() != null && obj.getVariantOptions().size() > 0) {
            for(ProductDetailsResponse.VariantOption data : obj.getVariantOptions()) {
                ProductSizeOptionData n = new ProductSizeOptionData(obj.getCode(), data.getCode(), data.getStock());
                if (data.getVariantOptionQualifiers() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : data.getVariantOptionQualifiers()) {
                        // With several size qualifiers, the last non-null value wins, and an empty
                        // string is accepted here, unlike in the fallback below.
                        if (qualifier.getQualifier().equals(FavoriteData.PRODUCT_SIZE_OPTION_STYLE_KEY) && qualifier.getValue() != null) {
                            n.setSize(qualifier.getValue());
                        }
                    }
                }
                bodySizeList.add(n);
            }
        }

        // Any size entry added from variant options ends the method here.
        if (bodySizeList != null && bodySizeList.size() != 0) return;

        ArrayList<ProductDetailsResponse.BaseOption> baseOptions = obj.getBaseOptions();
        for (ProductDetailsResponse.BaseOption baseOption : baseOptions) {
            if (baseOption.getOptions() != null && baseOption.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
                ArrayList<ProductDetailsResponse.VariantOption> options = baseOption.getOptions();

                for (ProductDetailsResponse.VariantOption option : options) {
                    ProductSizeOptionData n = new ProductSizeOptionData(obj.getCode(), option.getCode(), option.getStock());

                    ArrayList<ProductDetailsResponse.VariantOptionQualifier> qualifierList = option.getVariantOptionQualifiers();

                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : qualifierList) {
                        if (qualifier.getQualifier().equals(FavoriteData.PRODUCT_SIZE_OPTION_STYLE_KEY)) {
                            if (qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                n.setSize(qualifier.getValue());
                            }
                        }
                    }

                    bodySizeList.add(n);
                }
            }
        }
    }

    /**
     * Returns the value of the first size qualifier in the selected option of a size-and-length
     * base option, or null when no such option exists.
     */
    private String sizeInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptions) {
        for (ProductDetailsResponse.BaseOption baseOption : baseOptions) {
            if (baseOption.getVariantType() != null && baseOption.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")
                    && baseOption.getSelected() != null) {
                for (ProductDetailsResponse.VariantOptionQualifier qualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
                    if (qualifier.getQualifier().equals(PRODUCT_SIZE_OPTION_STYLE_KEY)) {
                        return qualifier.getValue();
                    }
                }
            }
        }
        return null;
    }
}
