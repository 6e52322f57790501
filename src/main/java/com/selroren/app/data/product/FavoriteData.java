/*
 * Flattens product data into one list-item model that can be built from a full product details
 * response or from either of two widget UI models. The details constructor does most of the work:
 * it picks the primary image, joins collections, reads the stock and price blocks, finds the
 * selected size and color among base options, and builds the size and color option lists. When
 * variant options or style data are empty, it falls back to base options. The widget constructors
 * copy display fields and mark the item purchasable; the component variant also orders two price
 * strings so that the lower one becomes the current price. Color strings become ints through
 * ProductData helpers, with a fixed fallback color.
 */
package com.selroren.app.data.product;

import android.graphics.Color;

import com.selroren.app.utils.CrashlyticsUtil;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.model.ImageResponse;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.ui.WidgetComponentProductUIModel;
import com.selroren.core.data.ui_model.WidgetProductsUIModel;
import com.selroren.core.data.util.AnalyticsCategoryHierarchyResolver;

import java.util.ArrayList;

public class FavoriteData {

    /**
     * Matched against response values with equals, so case and spelling must match exactly.
     */
    public static final String PRODUCT_GALLERY_IMAGE_TYPE = "GALLERY";
    public static final String PRODUCT_MAIN_IMAGE_TYPE = "PRIMARY";
    public static final String PRODUCT_SIZE_OPTION_STYLE_KEY = "size";
    public static final String PRODUCT_COLOR_OPTION_STYLE_KEY = "style";

    public String collectionId = null;
    public String realProductId;
    /**
     * Set only by the details constructor; it stays null for objects built from widget models or
     * with the no-arg constructor.
     */
    ProductDetailsResponse.Product product;
    private String name;
    private String code;
    private String baseCode;
    public String ean;
    private String imageUrl;
    private boolean isStockStatus;
    private String stockStatus;
    private Integer stockLevel;
    private String currencyCode;
    private Double priceValue;
    private String price;
    private Double previousPriceValue;
    private String previousPrice;
    private Double oldPriceValue;
    private String oldPrice;
    private String selectedBodySize;
    /**
     * These start empty, but the details constructor overwrites extraText and discountPercentage
     * with whatever the price block returns, which can be null.
     */
    private String detailsText = "";
    private String extraText = "";
    private String discountPercentage = "";
    private String multiPercentWithString;
    private String shareUrl;
    public boolean returnable = false;
    /**
     * Starts false. The details constructor sets it true only when some size option reports a
     * stock status other than outOfStock, while both widget constructors set it true
     * unconditionally.
     */
    public boolean purchasable = false;
    public String categoryHierarchy = null;
    public Double productPriceValue = null;
    private boolean isSelected = false;
    /**
     * Lists start empty so the option builders can check size zero to decide whether to use their
     * base-option fallbacks.
     */
    private ArrayList<ProductSizeOptionData> bodySizeList = new ArrayList<>();
    private ArrayList<ProductColorOptionData> colors = new ArrayList<>();
    private String color;
    private String colorHexCode;
    private ArrayList<String> imageUrlList = new ArrayList<>();

    private ArrayList<ProductDetailsResponse.ProductBadge> productBadges;

    public FavoriteData(ProductDetailsResponse.Product product)  {
        // A null product leaves every field at its declared default.
        if(product != null) {
            this.product = product;
            this.baseCode = product.getBaseProduct();
            this.code = product.getCode();
            this.name = product.getWebName();
            this.shareUrl = product.getUrl();
            // imageInData returns an empty string rather than null when no primary image has a
            // URL.
            this.imageUrl = imageInData(product.getImages());
            this.detailsText = collectionsInData(product.getCollections());
            this.productBadges = badgesInData(product.selrorenBadges);
            // baseOptions must be non-null here, because sizeInData, colorInData and both fallback
            // builders iterate it without a check.
            this.selectedBodySize = sizeInData(product.baseOptions);
            this.imageUrlList = galleryInData(product.images);
            this.ean = product.ean;
            // When stock is present its status must be non-null, since equals is called on it;
            // isStockStatus is true only for the exact text inStock.
            if(product.getStock() != null ){
                this.stockLevel = product.getStock().getStockLevel();
                this.stockStatus = product.getStock().getStockLevelStatus();
                this.isStockStatus = product.getStock().getStockLevelStatus().equals("inStock");
            }

            if(product.getPrice() != null) {
                this.currencyCode        = product.getPrice().getCurrencyIso();
                this.price               = product.getPrice().getFormattedValue();
                this.priceValue          = product.getPrice().getValue();
                // Previous and old price fields become null whenever the nested price object or
                // the needed field is missing.
                this.previousPrice       = product.getPrice().getPreviousPrice() != null
                        && product.getPrice().getPreviousPrice().getFormattedValue() != null
                        ? product.getPrice().getPreviousPrice().getFormattedValue() : null;
                this.previousPriceValue  = product.getPrice().getPreviousPrice() != null
                        && product.getPrice().getPreviousPrice().getValue() != null
                        ? product.getPrice().getPreviousPrice().getValue() : null;
                // The old price text is kept only when its numeric value is positive. For example,
                // an old price with value 0 gives null text here, while oldPriceValue below still
                // keeps 0.0.
                this.oldPrice            = product.getPrice().getOldPrice() != null
                        && product.getPrice().getOldPrice().getFormattedValue() != null
                        && product.getPrice().getOldPrice().getValue() != null
                        && product.getPrice().getOldPrice().getValue() > 0
                        ? product.getPrice().getOldPrice().getFormattedValue() : null;
                this.oldPriceValue       = product.getPrice().getOldPrice() != null
                        && product.getPrice().getOldPrice().getValue() != null
                        ? product.getPrice().getOldPrice().getValue() : null;
                this.extraText = product.getPrice().getPromotionDescription();
                // When a discount carries a non-empty new price, the promotion text is replaced by
                // two lines: for discount message M and new price P the result is M, a line break,
                // then P.
                if (product.getProductDiscounts() != null && StaticUtil.notNullOrEmpty(product.getProductDiscounts().getNewPrice())) {
                    this.extraText = product.getProductDiscounts().getDiscountMessage() + "\n" + product.getProductDiscounts().getNewPrice();
                }
                this.discountPercentage = product.getPrice().percentWithString;
                this.multiPercentWithString = product.getPrice().getMultiPercentWithString();
            }

            // colorInData returns the whole qualifier so both the display value and its rgb string
            // can be taken from it.
            ProductDetailsResponse.VariantOptionQualifier qualifier = colorInData(product.baseOptions);
            if (qualifier != null){
                this.color = qualifier.getValue();
                this.colorHexCode = qualifier.getRgb();
            }
            // Both option builders run after code and baseCode are assigned, because color
            // selection compares option codes against them; the size builder also sets
            // purchasable.
            setVariantColorOptionsData(product);
            setVariantSizeOptionsData(product);
            this.returnable = product.getReturnable();

            this.categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product);
            // productPriceValue stays null when the price block or its value is missing, so it
            // ends up equal to priceValue.
            if (product.getPrice() != null && product.getPrice().getValue() != null) {
                this.productPriceValue = product.getPrice().getValue();
            }
            if (product.getPrice() != null) {
                this.currencyCode = product.getPrice().getCurrencyIso();
            }
        }
    }

    /**
     * The argument must be non-null. Only display fields are copied; stock, options, old prices
     * and the product reference keep their defaults.
     */
    public FavoriteData(WidgetProductsUIModel widgetProductsUIModel){
        code = widgetProductsUIModel.getCode();
        name = widgetProductsUIModel.getName();
        price = widgetProductsUIModel.getPrice();
        imageUrl = widgetProductsUIModel.getImageUrl();
        categoryHierarchy=  widgetProductsUIModel.getCategoryHierarchy();
        productPriceValue = widgetProductsUIModel.getProductPriceValue();
        currencyCode = widgetProductsUIModel.getCurrencyCode();
        purchasable = true;

    }

    public FavoriteData(WidgetComponentProductUIModel widgetComponentProductUIModel) {
        // A null model leaves all defaults, including purchasable false.
        if (widgetComponentProductUIModel == null) {
            return;
        }

        String priceText = widgetComponentProductUIModel.getPrice();
        String discountPriceText = widgetComponentProductUIModel.getDiscountPrice();

        Double priceValue = parsePriceValue(priceText);
        Double discountPriceValue = parsePriceValue(discountPriceText);
        // By default the discount text is treated as the old price. The swap applies only when
        // both strings parse and the discount is strictly lower; otherwise the discount text stays
        // as oldPrice.
        Double oldPriceValue = discountPriceValue;
        String oldPriceText = discountPriceText;

        // The lower of the two prices is shown as the current price, the higher one as the old price
        if (priceValue != null && discountPriceValue != null && discountPriceValue < priceValue) {
            // Example: price 200,00 TL parses to 200.0 and discount 150,00 TL parses to 150.0, so
            // price shows 150,00 TL, oldPrice shows 200,00 TL and oldPriceValue becomes 200.0.
            oldPriceText = priceText;
            priceText = discountPriceText;
            oldPriceValue = priceValue;
        }
        code = widgetComponentProductUIModel.getProductCode();
        baseCode = widgetComponentProductUIModel.getBaseProductCode();
        name = widgetComponentProductUIModel.getProductName();
        this.price = priceText;
        this.oldPrice = oldPriceText;
        imageUrl = widgetComponentProductUIModel.getImageUrl();
        categoryHierarchy = widgetComponentProductUIModel.getCategoryHierarchy();
        productPriceValue = widgetComponentProductUIModel.getProductPriceValue();
        // priceValue comes from the model's numeric value, not from the parsed text, so after a
        // swap it can differ from the number shown in price.
        this.priceValue = widgetComponentProductUIModel.getProductPriceValue();
        currencyCode = widgetComponentProductUIModel.getCurrencyCode();
        this.oldPriceValue = oldPriceValue;
        purchasable = true;
    }

    /**
     * Returns the URL of the first PRIMARY-type entry whose URL is non-null, scanning in list
     * order, or an empty string. Each entry's image type must be non-null.
     */
    private String imageInData(ArrayList<ImageResponse> imageList) {
        if(imageList != null &&  imageList.size() > 0 ) {
            for (int i = 0; i < imageList.size()  ; i++){
                if(imageList.get(i).getImageType().equals(PRODUCT_MAIN_IMAGE_TYPE) &&  imageList.get(i).getUrl() != null)
                    return imageList.get(i).getUrl();
            }
        }
        return "";
    }

    /**
     * Keeps PRIMARY-type entries with a URL, in list order. Entries whose format contains video,
     * ignoring case, get a video: prefix, so URL u becomes video:u. The format must be non-null
     * for these entries, and the result is never null.
     */
    public ArrayList<String> galleryInData(ArrayList<ImageResponse> imageList){
        ArrayList<String> imageUrlList = new ArrayList<>();
        if(imageList != null && imageList.size() > 0 ) {
            for(ImageResponse image : imageList){
                if(image.getImageType().equals(PRODUCT_MAIN_IMAGE_TYPE) && image.getUrl() != null) {
                    if (image.getFormat().toLowerCase().contains("video")) {
                        imageUrlList.add("video:" + image.getUrl());
                    } else {
                        imageUrlList.add(image.getUrl());
                    }
                }
            }
        }
        return imageUrlList;
    }
    /**
     * Joins entries that are not blank with a slash separator; for A, a blank entry and B the
     * result is A / B. Kept entries are not trimmed in the output, entries must be non-null, and
     * the result is empty when none qualify.
     */
    private String collectionsInData(ArrayList<String> collections) {
        String collectionsText = "";
        if(collections != null &&  collections.size() > 0) {
            for(String collectionModel : collections)
                if(collectionModel.trim().length() > 0 ) {
                    if(collectionsText.length() == 0)
                        collectionsText = collectionModel ;
                    else collectionsText += " / " + collectionModel;
                }
        }
        return collectionsText;
    }

    /**
     * Returns the value of the first size qualifier on the selected variant of a
     * SelrorenSizeAndLengthVariantProduct option, or null when nothing matches.
     */
    private String sizeInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptions) {
        for(ProductDetailsResponse.BaseOption option: baseOptions){
            if(option.getVariantType() !=null && option.getVariantType().equals("SelrorenSizeAndLengthVariantProduct") && option.getSelected() != null)
                for(ProductDetailsResponse.VariantOptionQualifier optionQualifier:  option.getSelected().getVariantOptionQualifiers()) {
                    if (optionQualifier.getQualifier().equals(PRODUCT_SIZE_OPTION_STYLE_KEY))
                        return optionQualifier.getValue();
                }
        }
        return null;
    }


    /**
     * Same search as sizeInData but for the color variant type and the style qualifier, returning
     * the qualifier itself.
     */
    private ProductDetailsResponse.VariantOptionQualifier colorInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptions) {
        for(ProductDetailsResponse.BaseOption option: baseOptions){
            if(option.getVariantType() !=null && option.getVariantType().equals("SelrorenColorVariantProduct") && option.getSelected() != null)
                for(ProductDetailsResponse.VariantOptionQualifier optionQualifier:  option.getSelected().getVariantOptionQualifiers()) {
                    if(optionQualifier.getQualifier().equals(PRODUCT_COLOR_OPTION_STYLE_KEY))
                        return optionQualifier;
                }
        }
        return null;
    }

    /**
     * Returns the same list reference, so the badges are shared with the product rather than
     * copied.
     */
    private ArrayList<ProductDetailsResponse.ProductBadge> badgesInData(ArrayList<ProductDetailsResponse.ProductBadge>badges){
        return badges;
    }

    /**
     * Builds one size option per variant option. The size comes from its size qualifier, and the
     * last match wins when several exist. The item becomes purchasable when any variant's stock
     * status is non-empty and not outOfStock, ignoring case.
     */
    private void setVariantSizeOptionsData(ProductDetailsResponse.Product product) {
        if (product.getVariantOptions()!=null && product.getVariantOptions().size()>0 )
            for (ProductDetailsResponse.VariantOption variantOption : product.getVariantOptions()) {
                ProductSizeOptionData productSizeOptionData = new ProductSizeOptionData(product.getCode(), variantOption.getCode(),variantOption.getStock());
                if (variantOption.getVariantOptionQualifiers()!=null) {
                    for (ProductDetailsResponse.VariantOptionQualifier model : variantOption.getVariantOptionQualifiers()) {
                        if (model.getQualifier().equals("size") && model.getValue() != null) {
                            productSizeOptionData.setSize(model.getValue());
                        }
                    }
                }
                this.bodySizeList.add(productSizeOptionData);

                if (variantOption.getStock()!=null && StaticUtil.notNullOrEmpty(variantOption.getStock().getStockLevelStatus()) && !(variantOption.getStock().getStockLevelStatus().equalsIgnoreCase("outOfStock")))
                        purchasable = true;
            }

        // Only when variant options gave no sizes are size options built from base options of the
        // size-and-length type. Here empty size values are skipped, each option's variant type and
        // qualifier list must be non-null, and the same stock rule sets purchasable.
        if (bodySizeList == null || bodySizeList.size()==0) {
            for (ProductDetailsResponse.BaseOption option : product.getBaseOptions())
                if (option.getOptions() != null)
                    if (option.getVariantType().equals("SelrorenSizeAndLengthVariantProduct"))
                        for (ProductDetailsResponse.VariantOption variantOption : option.getOptions()) {
                            ProductSizeOptionData productSizeOptionData = new ProductSizeOptionData(product.getCode(), variantOption.getCode(),variantOption.getStock());
                            for (ProductDetailsResponse.VariantOptionQualifier model : variantOption.getVariantOptionQualifiers())
                                if (model.getQualifier().equals("size") && model.getValue()!=null && !model.getValue().equals(""))
                                    productSizeOptionData.setSize(model.getValue());
                            bodySizeList.add(productSizeOptionData);
                            if (variantOption.getStock()!=null && StaticUtil.notNullOrEmpty(variantOption.getStock().getStockLevelStatus()) && !(variantOption.getStock().getStockLevelStatus().equalsIgnoreCase("outOfStock")))
                                    purchasable = true;

                        }
        }
    }

    /**
     * Style data, when present, gives one color option per entry, marked selected when its product
     * id equals this item's code.
     */
    private void setVariantColorOptionsData(ProductDetailsResponse.Product product) {
        if (product.getStyleData()!=null && product.getStyleData().size()>0)
            for (ProductDetailsResponse.StyleData styleData : product.getStyleData()) {
                ProductColorOptionData productColorOptionData = new ProductColorOptionData(styleData.getProductCode(), styleData.getName(),getColorCode(styleData.getRgb()),styleData.getImageUrl(), styleData.getIsInStock());
                // getProductId cannot be null here, because that constructor turns a null id into
                // an empty string.
                if(getCode() !=null && productColorOptionData.getProductId().equals(getCode())) productColorOptionData.setSelected(true);
                this.colors.add(productColorOptionData);
            }

        // Fallback to color-variant base options. Name and color are set only from a non-empty
        // style qualifier; otherwise the name stays empty and the color stays 0. Selection matches
        // the item code first, then the base code.
        if (colors == null || colors.size()==0) {
            ArrayList<ProductColorOptionData> colorOptionsList = new ArrayList<>();
            for (ProductDetailsResponse.BaseOption baseOption : product.getBaseOptions()) {
                if (baseOption.getOptions() != null)
                    if (baseOption.getVariantType().equals("SelrorenColorVariantProduct"))
                        for (ProductDetailsResponse.VariantOption variantOption : baseOption.getOptions()) {
                            ProductColorOptionData productColorOption = new ProductColorOptionData(variantOption.getCode(),variantOption.getStock());
                            for (ProductDetailsResponse.VariantOptionQualifier model : variantOption.getVariantOptionQualifiers()) {
                                if (model.getQualifier().equals("style") && model.getValue() != null && !model.getValue().equals("")) {
                                    productColorOption.setColorName(model.getValue());
                                    productColorOption.setColorCode(getColorCode(model. getRgb()));
                                    if(getCode() !=null && variantOption.getCode().equals(getCode())) productColorOption.setSelected(true);
                                    else if(getBaseCode() !=null && variantOption.getCode().equals(getBaseCode())) productColorOption.setSelected(true);
                                }
                            }
                            colorOptionsList.add(productColorOption);
                        }
            }
            // The fallback list replaces the empty one built above.
            this.colors = colorOptionsList;
        }
    }

    /**
     * Normalizes the rgb text through ProductData and returns the fallback 0xFFABABAB when the
     * result is not parsable or parsing throws.
     */
    private static int getColorCode(String rgb ) {
        String colorCode = ProductData.normalizeColorCode(rgb);
        if (!ProductData.isParsableColorCode(colorCode)) return 0xFFABABAB;

        try {
            int parsedColor = Color.parseColor(colorCode);
            // #FFFFFFFF beyazı gerçek beyaz yerine açık gri göstermek için değiştiyoruz.
            if (parsedColor == Color.parseColor("#FFFFFFFF")) {
                colorCode = "#FFF1F1F1";
                parsedColor = Color.parseColor(colorCode);
            }
            return parsedColor;
        }catch (Exception e){
            // Parse failures are reported to crash logging before the same fallback color is
            // returned.
            CrashlyticsUtil.getInstance().setAppCrashError(e);
            return 0xFFABABAB;
        }
    }

    /**
     * Strips currency markers, drops dots as thousands separators and turns the comma into a
     * decimal point. For example, 1.299,90 TL becomes 1299.90 and then 1299.9. Null or blank text
     * returns null.
     */
    private Double parsePriceValue(String priceText) {
        if (priceText == null || priceText.trim().isEmpty()) return null;
        String normalized = priceText
                .replace("₺", "")
                .replace("TL", "")
                .replace("TRY", "")
                .replace(".", "")
                .replace(",", ".")
                .replaceAll("[^\\d.-]", "")
                .trim();
        // Text that holds only currency markers, such as TL alone, is empty after stripping and
        // yields null.
        if (normalized.isEmpty()) return null;
        try {
            return Double.parseDouble(normalized);
        } catch (Exception ignored) {
            return null;
        }
    }
    public boolean isStockStatus() {
        return isStockStatus;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public Integer getStockLevel() {
        return stockLevel;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getBaseCode() {
        return baseCode;
    }

    /**
     * Changing the code after construction does not update the selected flags already set on the
     * color options.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getPrice() {
        return price;
    }
    public Double getPriceValue() {
        return priceValue;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public String getSelectedBodySize() {
        return selectedBodySize;
    }

    public void setSelectedBodySize(String selectedBodySize) {
        this.selectedBodySize = selectedBodySize;
    }


    public String getPreviousPrice() {
        return previousPrice;
    }

    public Double getPreviousPriceValue() {
        return previousPriceValue;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public Double getOldPriceValue() {
        return oldPriceValue;
    }

    public ArrayList<ProductDetailsResponse.ProductBadge> getProductBadges() {
        return productBadges;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter this object.
     */
    public ArrayList<ProductSizeOptionData> getBodySizeList() {
        return bodySizeList;
    }

    public ArrayList<ProductColorOptionData> getColors() {
        return colors;
    }

    public ProductDetailsResponse.Product getProduct() {
        return product;
    }

    public String getColor() {
        return color;
    }

    public String getColorHexCode() {
        return colorHexCode;
    }

    public String getMultiPercentWithString() {
        return multiPercentWithString;
    }

    /**
     * Leaves every field at its declared default, with empty lists and purchasable false.
     */
    public FavoriteData() {}
}
