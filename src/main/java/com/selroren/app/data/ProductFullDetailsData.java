/*
 * Gathers what a product screen, cart row, order row or return row shows about one product into a
 * single mutable holder, built from several server response shapes. Most constructors first run
 * fullDetailsData on the embedded product. That call fills codes, names, images, prices, stock,
 * color and size options and review statistics. The constructor then overwrites price, quantity
 * and explanation fields from the cart, order or return entry it was given. The list item
 * constructor runs that fill after copying its own fields, so product details win there, while the
 * favorite constructor runs it first, so the favorite's values win. Getters expose the result, and
 * setColorOptions and setSizeOptions also move the current color or size to the selected option.
 */
package com.selroren.app.data;

import utils.ValueUtils;

import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.di.template.model.CartResponse;
import com.selroren.app.di.template.model.InitResponse;
import com.selroren.app.di.template.model.ProductDetailsResponse;
import com.selroren.app.di.template.model.SearchProductResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pricing.PriceFormatter;

import config.BaseUrlProvider;

/**
 * Product Full Details Data Class
 * Extends ProductData and has more info about the product
 */
public class ProductFullDetailsData extends ProductData {
    private String baseCode;
    private String code;
    private String productName;
    private String productExplanation;
    private String shareUrl;
    private String currentColor = "";
    private String currentSize = "";
    private String currentSizeProductId;
    /**
     * Price as text; depending on the constructor it holds either the raw number, e.g. "149.9", or
     * the server's formatted value.
     */
    private String productPrice;
    /**
     * Server-formatted price text, kept beside productPrice because several constructors put the
     * raw number into productPrice.
     */
    private String productPriceFormatter;
    /**
     * Numeric price used to decide whether an old price is shown; it starts at 0.0, so comparisons
     * against it work even when no price block was read.
     */
    private Double productPriceValue = 0.0;
    private String productPriceCurrency = "";
    /**
     * Earlier price text; null means there is no earlier price above the current one to show.
     */
    private String productOldPrice = null;
    private Double productOldPriceValue = null;
    /**
     * Discount as "%" followed by a rounded percent, an empty string when the response had no
     * percent text, and null when no price block was read.
     */
    private String productDiscountAmount = null;
    private String productExtraDetails = "";
    private String productHighlightDetails = "";
    private String productHighlightTip = "";
    private Integer stockCount;
    /**
     * True unless the stock status reads out of stock; stays false when the product has no stock
     * block.
     */
    private boolean stockStatus;
    private String imageUrl;
    private ArrayList<String> imageUrlList;
    /**
     * Quantity of the entry still eligible for return, read from cart, order or return entries; it
     * feeds the piece count in the explanation text.
     */
    private Integer getReturnableQuantity;
    private String ean = "";
    /**
     * Identifier used for this product; most constructors set it to code, while the order entry
     * constructor uses the base product code.
     */
    private String realProductId;
    private String currencyCode;
    private Boolean isSaleNotificationActivated = false;
    private Boolean isAvailableForPickup = false;         // mağazadan teslim alınabilir olduğunu gösterir
    private Boolean isAvailableForPurchase = true;        // satın alınabilir olup olmadığını gösterir
    private SearchProductResponse.Sticky guideSticky;
    private long totalViewCount = 0;
    private long activeViewCount = 0;
    private ArrayList<ProductDetailsResponse.ProductBadge> productBadges;
    /**
     * These lists start empty because the option builders append to them rather than replacing
     * them.
     */
    private ArrayList<ProductColorOptionData> colorOptions = new ArrayList<>();
    private ArrayList<ProductSizeOptionData> sizeOptions = new ArrayList<>();
    private ArrayList<ProductCommentData> productCommentList = new ArrayList<ProductCommentData>();
    private ProductDeliveryRangeData expectedDeliveryRange;
    private ProductFeedbackScoreData productFeedbackScore;
    /**
     * Position of the entry inside its cart or order, copied from the entry object.
     */
    private int entryNumber;
    /**
     * Quantity ordered or expected back; zero when built from product data alone.
     */
    private int productPiece;
    private String productOrderStatus;
    private InitResponse.Entry selectedRefundReason;
    public ArrayList<String> sizeGuideMedias = new ArrayList<>();

    public ArrayList<ProductDetailsResponse.VariantOption> variantOptions = new ArrayList<>();

    public ArrayList<ProductDetailsResponse.Product.SelrorenDescriptionBadge> selrorenDescriptionBadges;
    public String productBodySize;
    public String returnTrackingCode = "";
    public ArrayList<OrderConsignmentsData.TimeLineData> timelineData;
    public boolean isReturnableProduct;
    /**
     * Set only by fullDetailsData when one of the product's category codes is "sutyen"; nothing
     * here resets it to false.
     */
    public boolean isSutyen = false;
    public ArrayList<ProductDetailsResponse.Target> categories;
    public String productUrl;

    private ArrayList<ProductDetailsResponse.ProductReference> productReferences = null;
    private String categoryHierarchy = "";
    public ArrayList<String> productMixList;
    /**
     * Saved amount text with a leading %s placeholder, so it can later serve as a format string;
     * empty when no discount applies.
     */
    public String earningsText = "";
    /**
     * Discount descriptions joined, each followed by a newline, e.g. ["A", "B"] gives "A\nB\n".
     */
    public String campaignMessage = "";

    public String sustainabilityUrl = "";


    /**
     * Wraps a details response; every field comes from fullDetailsData on its product.
     */
    public ProductFullDetailsData(ProductDetailsResponse productDetailsResponse) {
        fullDetailsData(productDetailsResponse.getProduct());
    }

    public ProductFullDetailsData(ProductDetailsResponse.Product product){
        fullDetailsData(product);
    }

    /**
     * Copies the list item fields first, then lets fullDetailsData overwrite them when detailed
     * product data is attached, so detail values take priority.
     */
    public ProductFullDetailsData(ProductListItemData productListItemData) {
        baseCode = productListItemData.getBaseProductCode();
        code = productListItemData.getProductCode();
        productName = productListItemData.getWebName();
        productExtraDetails = productListItemData.getDetailsText();
        imageUrl = productListItemData.getImageUrl();
        shareUrl = productListItemData.getShareUrl();
        currentColor = productListItemData.getColorText();
        productPrice = productListItemData.getPriceText();
        productPriceValue = productListItemData.getPriceValue();
        productPriceCurrency = productListItemData.getCurrencyCode();
        stockCount = productListItemData.getStockLevel();
        currentSize = productListItemData.getSizeText();
        // Explanation is the code, a blank line and the extra text, e.g. "ABC1\n\nCotton";
        // fullDetailsData replaces it with the description when details exist.
        productExplanation = code + "\n\n" + productListItemData.getExtraText();
        realProductId = code;
        currencyCode = productListItemData.getCurrencyCode();

        if(productListItemData.productDetails != null) {
            fullDetailsData(productListItemData.productDetails);
        }

        // Uses the list item's variants only when the details supplied none, since fullDetailsData
        // overwrites variantOptions with the product's own list.
        if(ValueUtils.isEmpty(variantOptions)){
            variantOptions = productListItemData.getVariantOptions();
        }
        realProductId = code;
    }

    /**
     * Runs fullDetailsData first when a product is attached, then overwrites codes, name, prices,
     * color, size and explanation with the favorite's own values, so the favorite wins.
     */
    public ProductFullDetailsData(FavoriteData favoriteData) {
        if(favoriteData.product != null){
            fullDetailsData(favoriteData.product);
        }

        baseCode = favoriteData.getBaseCode();
        code = favoriteData.getCode();
        productName = favoriteData.getName();
        shareUrl = favoriteData.getShareUrl();
        currentColor = favoriteData.getColor();
        productPrice = favoriteData.getPrice();
        productPriceValue = favoriteData.getPriceValue();
        productPriceCurrency = favoriteData.getCurrencyCode();
        stockCount = favoriteData.getStockLevel();
        currentSize = favoriteData.getSelectedBodySize();
        productExplanation = code + "\n\n" + favoriteData.getExtraText();
        realProductId = code;
        currencyCode = favoriteData.getCurrencyCode();
        realProductId = favoriteData.getCode();
        realProductId = code;
        // Null when the favorite carries no product.
        productMixList = favoriteData.product != null ? favoriteData.product.getProductMixList() : null;
    }

    /**
     * Builds a bare entry from display strings only, with empty option and comment lists and a
     * zero rating out of 5, so readers get empty data rather than null.
     */
    public ProductFullDetailsData(String productName, String productExplanation, String productPrice, String productOldPrice) {
        this.productName = productName;
        this.productExplanation = productExplanation;
        this.productPrice = productPrice;
        this.productOldPrice = productOldPrice;

        colorOptions = new ArrayList<>();
        sizeOptions = new ArrayList<>();
        productFeedbackScore = new ProductFeedbackScoreData(0, 5, 0);
        productCommentList = new ArrayList<>();
    }

    /**
     * Cart row: product data comes from fullDetailsData, then the entry total replaces the unit
     * price, and the old price comes from the previous price or, failing that, the base price.
     */
    public ProductFullDetailsData(CartResponse.Cart.Entry cartEntryData) {
        fullDetailsData(cartEntryData.getProduct());
        productPriceFormatter = cartEntryData.getTotalPrice().getFormattedValue();
        // productPrice holds the raw number here, e.g. "149.9"; the formatted text is in
        // productPriceFormatter.
        productPrice = String.valueOf(cartEntryData.getTotalPrice().getValue());
        productPriceValue = cartEntryData.getTotalPrice().getValue();
        productPriceCurrency = cartEntryData.getTotalPrice().getCurrencyIso();
        CartResponse.Cart.Price price = cartEntryData.getPreviousPrice() != null? cartEntryData.getPreviousPrice() : cartEntryData.getBasePrice();
        productOldPrice = price != null ? String.valueOf((price).getValue()) : null;

        productOldPriceValue = price != null ? price.getValue() : null;
        // The old price is kept only when strictly above the total. Old 199.9 against 149.9 gives
        // "199.90" with the default locale's separator, while old 149.9 against 149.9 clears both
        // old fields.
        if (productOldPriceValue == null || productOldPriceValue <= productPriceValue) {
            productOldPrice = null;
            productOldPriceValue = null;
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            productOldPrice = df.format(productOldPriceValue);
        }

        // Set only for a positive entry discount, formatted with its currency; a zero or missing
        // discount leaves the text empty.
        if(cartEntryData.getEntryTotalDiscount() != null && cartEntryData.getEntryTotalDiscount().getValue() != null && cartEntryData.getEntryTotalDiscount().getValue() > 0)
        {

            earningsText = "%s " + PriceFormatter.format(cartEntryData.getEntryTotalDiscount().getValue(), cartEntryData.getEntryTotalDiscount().getCurrencyIso());
        }
        if(ValueUtils.isNotEmpty(cartEntryData.getDiscountDescriptions()))
        {
            for (String str: cartEntryData.getDiscountDescriptions())
            {
                campaignMessage = campaignMessage + str + "\n";
            }
        }

        // Entry number and returnable quantity come from the cart entry, not the product.
        entryNumber = cartEntryData.getEntryNumber();
        getReturnableQuantity = cartEntryData.getReturnableQuantity();

        // Rebuilds the explanation from localized templates for color, size and returnable piece
        // count, each followed by a space, replacing the description set by fullDetailsData.
        String productExplanationTemp="";
        if(getCurrentColor() != null) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_color_text), getCurrentColor()) + " ";
        }
        if(getCurrentSize() != null) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_size_button), getCurrentSize())+ " ";
        }
        // The returnable quantity must be non-null here, because the comparison unboxes it.
        if(getReturnableQuantity > 0) {
            // The count is passed to the template as text with a trailing space, e.g. 2 becomes "2
            // ".
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_piece_text), getReturnableQuantity + " ");
        }
        productExplanation = productExplanationTemp;
        realProductId = code;
    }

    /**
     * Order row with status: the price starts as the entry total's formatted text and is replaced
     * by the new price when one exists.
     */
    public ProductFullDetailsData(CartResponse.Cart.Entry cartEntryData, String productOrderStatus) {
        fullDetailsData(cartEntryData.getProduct());

        productPriceFormatter = cartEntryData.getTotalPrice().getFormattedValue();
        productPrice =  cartEntryData.getTotalPrice().getFormattedValue();
        productPriceValue = cartEntryData.getTotalPrice().getValue();
        productPriceCurrency = cartEntryData.getTotalPrice().getCurrencyIso();
        if(cartEntryData.getNewPrice() !=null)
        {
            productPrice = cartEntryData.getNewPrice().getFormattedValue();
            productPriceValue = cartEntryData.getNewPrice().getValue();
            productPriceCurrency = cartEntryData.getNewPrice().getCurrencyIso();
        }
        // The old price uses formatted text here and is cleared when its value is not above the
        // current price; 120.0 against 90.0 keeps it, 90.0 against 90.0 clears it.
        // productOldPriceValue keeps whatever fullDetailsData set.
        CartResponse.Cart.Price price = cartEntryData.getPreviousPrice() != null? cartEntryData.getPreviousPrice() : cartEntryData.getBasePrice();
        if (price!= null){
            productOldPrice = price.getFormattedValue();
            if (price.getValue() <= productPriceValue) {
                productOldPrice = null;
            }
        }
        if(ValueUtils.isNotEmpty(cartEntryData.getDiscountDescriptions()))
        {
            for (String str: cartEntryData.getDiscountDescriptions())
            {
                campaignMessage = campaignMessage + str + "\n";
            }
        }
        this.productOrderStatus = productOrderStatus;
        entryNumber = cartEntryData.getEntryNumber();
        getReturnableQuantity = cartEntryData.getReturnableQuantity();

        String productExplanationTemp="";

        if(getCurrentColor() != null) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_color_text), getCurrentColor()) + " ";
        }
        if(getCurrentSize() != null) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_size_button), getCurrentSize())+ " ";
        }
        if(getReturnableQuantity > 0) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_piece_text), getReturnableQuantity + " ");
        }
        productExplanation = productExplanationTemp;
        // Same positive-discount rule as the plain cart constructor.
        if(cartEntryData.getEntryTotalDiscount() != null && cartEntryData.getEntryTotalDiscount().getValue() != null && cartEntryData.getEntryTotalDiscount().getValue() > 0)
        {

            earningsText = "%s " + PriceFormatter.format(cartEntryData.getEntryTotalDiscount().getValue(), cartEntryData.getEntryTotalDiscount().getCurrencyIso());
        }
        realProductId = code;
    }

    /**
     * Order row with a timeline and a return tracking code; the price comes from the product's own
     * total first, then the entry's new price, then the entry total.
     */
    public ProductFullDetailsData(CartResponse.Cart.Entry cartEntryData, String productOrderStatus, ArrayList<OrderConsignmentsData.TimeLineData> timeLineData, String returnTrackingId) {
        fullDetailsData(cartEntryData.getProduct());
        timelineData = timeLineData;
        returnTrackingCode = returnTrackingId;
        if(cartEntryData.getProduct() !=null && cartEntryData.getProduct().getTotalPrice() !=null) {
            productPriceFormatter = cartEntryData.getProduct().getTotalPrice().getFormattedValue();
            productPrice = cartEntryData.getProduct().getTotalPrice().getFormattedValue();
            productPriceValue = cartEntryData.getProduct().getTotalPrice().getValue();
            productPriceCurrency = cartEntryData.getProduct().getTotalPrice().getCurrencyIso();
        } else {
            // In this branch productPriceFormatter keeps the value fullDetailsData read from the
            // product price.
            if (cartEntryData.getNewPrice() != null) {
                productPrice = cartEntryData.getNewPrice().getFormattedValue();
                productPriceValue = cartEntryData.getNewPrice().getValue();
                productPriceCurrency = cartEntryData.getNewPrice().getCurrencyIso();
            } else if (cartEntryData.getTotalPrice() != null) {
                productPriceFormatter = cartEntryData.getTotalPrice().getFormattedValue();
                productPrice = cartEntryData.getTotalPrice().getFormattedValue();
                productPriceValue = cartEntryData.getTotalPrice().getValue();
                productPriceCurrency = cartEntryData.getTotalPrice().getCurrencyIso();
            }
        }
        if(ValueUtils.isNotEmpty(cartEntryData.getDiscountDescriptions()))
        {
            for (String str: cartEntryData.getDiscountDescriptions())
            {
                campaignMessage = campaignMessage + str + "\n";
            }
        }
        // Previous price is preferred over base price, and either is dropped when not above the
        // chosen current price.
        CartResponse.Cart.Price price = cartEntryData.getPreviousPrice() != null? cartEntryData.getPreviousPrice() : cartEntryData.getBasePrice();
        if (price!= null){
            productOldPrice = price.getFormattedValue();
            if (price.getValue() <= productPriceValue) {
                productOldPrice = null;
            }
        }
        this.productOrderStatus = productOrderStatus;
        entryNumber = cartEntryData.getEntryNumber();
        getReturnableQuantity = cartEntryData.getReturnableQuantity();

        String productExplanationTemp="";

        if(getCurrentColor() != null) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_color_text), getCurrentColor()) + " ";
        }
        if(getCurrentSize() != null) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_size_button), getCurrentSize())+ " ";
        }
        if(getReturnableQuantity > 0) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_piece_text), getReturnableQuantity + " ");
        }
        productExplanation = productExplanationTemp;
        if(cartEntryData.getEntryTotalDiscount() != null && cartEntryData.getEntryTotalDiscount().getValue() != null && cartEntryData.getEntryTotalDiscount().getValue() > 0)
        {

            earningsText = "%s " + PriceFormatter.format(cartEntryData.getEntryTotalDiscount().getValue(), cartEntryData.getEntryTotalDiscount().getCurrencyIso());
        }
        realProductId = code;
    }

    /**
     * Return row: the product comes from the wrapped order entry, and productPiece is the quantity
     * expected back.
     */
    public ProductFullDetailsData(CartResponse.Cart.ReturnEntries returnEntriesData, String productOrderStatus) {
        ProductDetailsResponse.Product orderProduct = returnEntriesData.getOrderEntry().getProduct();
        fullDetailsData(orderProduct);
        this.productOrderStatus = productOrderStatus;
        productMixList = orderProduct.getProductMixList();
        productPiece = returnEntriesData.getExpectedQuantity();
        if(returnEntriesData.getOrderEntry().getTotalPrice() != null){
            productPriceFormatter = returnEntriesData.getOrderEntry().getTotalPrice().getFormattedValue();
            productPrice = String.valueOf(returnEntriesData.getOrderEntry().getTotalPrice().getValue());
            productPriceValue = returnEntriesData.getOrderEntry().getTotalPrice().getValue();
            productPriceCurrency = returnEntriesData.getOrderEntry().getTotalPrice().getCurrencyIso();
        }

        // Base price text becomes the old price, then it is cleared below when its value is not
        // above the current price.
        if(returnEntriesData.getOrderEntry() != null && returnEntriesData.getOrderEntry().getBasePrice() != null){
            productOldPrice = returnEntriesData.getOrderEntry().getBasePrice().getFormattedValue();
        }else{
            productOldPrice = null;
        }

        if(returnEntriesData.getOrderEntry() != null && returnEntriesData.getOrderEntry().getBasePrice() != null  && returnEntriesData.getOrderEntry().getBasePrice().getValue() != null && returnEntriesData.getOrderEntry().getBasePrice().getValue() <= productPriceValue){
            productOldPrice = null;
        }
        // Earnings is the base price minus the product's unit price, appended as a plain Double:
        // 120.0 minus 90.0 gives "%s 30.0", with no currency formatting.
        if(returnEntriesData.getOrderEntry() != null && returnEntriesData.getOrderEntry().getBasePrice() != null  && returnEntriesData.getOrderEntry().getBasePrice().getValue() != null && orderProduct.getPrice() != null){
            Double discount = returnEntriesData.getOrderEntry().getBasePrice().getValue() - orderProduct.getPrice().getValue();
            earningsText = "%s " + discount;
        }
        entryNumber = returnEntriesData.getOrderEntry().getEntryNumber();
        getReturnableQuantity = returnEntriesData.getOrderEntry().getReturnableQuantity();

        String productExplanationTemp="";
        if(getCurrentColor() != null) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_color_text), getCurrentColor()) + " ";
        }
        if(getCurrentSize() != null) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_size_button), getCurrentSize())+ " ";
        }
        if(getReturnableQuantity > 0) {
            productExplanationTemp+=String.format(SelrorenApplication.appContext.getString(R.string.favorites_list_item_change_piece_text), getReturnableQuantity + " ");
        }
        productExplanation = productExplanationTemp;
        realProductId = code;
    }

    /**
     * Order entry row: after fullDetailsData, code, name, returnability and sticky are set again
     * from the order product, and color, size and image come from the selected base options.
     */
    public ProductFullDetailsData(CartResponse.Cart.OrderEntry orderEntryData, String productOrderStatus) {
        ProductDetailsResponse.Product orderProduct = orderEntryData.getOrderEntry().getProduct();
        fullDetailsData(orderProduct);
        code = orderProduct.getCode();
        entryNumber = orderEntryData.getOrderEntry().getEntryNumber();

        productName = orderProduct.getWebName();
        productMixList = orderProduct.getProductMixList();
        // A missing returnable flag counts as returnable.
        isReturnableProduct = orderProduct.returnable == null || orderProduct.returnable;
        guideSticky = orderProduct.getGuideSticky();
        // The unit price is preferred; the entry total is used only when the product has no price.
        if(orderProduct.getPrice() != null){
            productPrice = "" + orderProduct.getPrice().getValue();
            productPriceValue = orderProduct.getPrice().getValue();
            productPriceCurrency = orderProduct.getPrice().getCurrencyIso();
            productPriceFormatter = orderProduct.getPrice().getFormattedValue();
            // With no previous price this yields an empty string, not null; the base price step
            // below overwrites it in every case.
            productOldPrice = "" + (orderProduct.getPrice().getPreviousPrice() != null ? orderProduct.getPrice().getPreviousPrice().getValue() : "");
            if(orderProduct.getPrice().getPreviousPrice() != null && orderProduct.getPrice().getPreviousPrice().getValue() != null && orderProduct.getPrice().getPreviousPrice().getValue() <= productPriceValue){
                productOldPrice = null;
            }
        }else if(orderEntryData.getOrderEntry().getTotalPrice() != null){
            productPrice = "" + orderEntryData.getOrderEntry().getTotalPrice().getValue();
            productPriceValue = orderEntryData.getOrderEntry().getTotalPrice().getValue();
            productPriceCurrency = orderEntryData.getOrderEntry().getTotalPrice().getCurrencyIso();
            productPriceFormatter = orderEntryData.getOrderEntry().getTotalPrice().getFormattedValue();
        }

        // The entry's base price decides the final old price, replacing the value set above; base
        // 120.0 over price 90.0 gives "120.0", while a missing base price gives null.
        if(orderEntryData.getOrderEntry().getBasePrice() != null ){
            productOldPrice =  orderEntryData.getOrderEntry().getBasePrice() != null ? "" + orderEntryData.getOrderEntry().getBasePrice().getValue() : null;
            if(orderEntryData.getOrderEntry().getBasePrice().getValue() != null && orderEntryData.getOrderEntry().getBasePrice().getValue() <= productPriceValue) {
                productOldPrice = null;
            }
        }else{
            productOldPrice = null;
        }

        // Unlike the cart constructors, any entry discount sets the text, including a zero one.
        if(orderProduct.getEntryTotalDiscount() != null){
            earningsText = "%s " + PriceFormatter.format(orderProduct.getEntryTotalDiscount().getValue(), orderProduct.getEntryTotalDiscount().getCurrencyIso());
        }

        this.productOrderStatus = productOrderStatus;

        // Walks the selected base options: the color variant type supplies the style value and its
        // image, prefixed with the base URL, and the size-and-length type supplies the size. Each
        // inner loop stops at its first matching qualifier.
        for (ProductDetailsResponse.BaseOption item : orderProduct.getBaseOptions()) {
            if (item.getVariantType().equals("SelrorenColorVariantProduct")) {
                for (ProductDetailsResponse.VariantOptionQualifier qualifier : item.getSelected().getVariantOptionQualifiers()) {
                    if (qualifier.getQualifier().equals("style")) {
                        currentColor = qualifier.getValue();
                        if (qualifier.getImage() != null){
                            imageUrl = BaseUrlProvider.getBaseUrl() + qualifier.getImage().getUrl();
                        }
                        break;
                    }
                }
            } else if (item.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
                for (ProductDetailsResponse.VariantOptionQualifier qualifier : item.getSelected().getVariantOptionQualifiers()) {
                    if (qualifier.getQualifier().equals("size")) {
                        currentSize = qualifier.getValue();
                        break;
                    }
                }
            }
        }
        // Falls back to the first product image URL, or "" when the product has no images.
        if (imageUrl == null || imageUrl.isEmpty()){
            imageUrl = orderProduct.getImages().size() >0 ? orderProduct.getImages().get(0).url: "";
        }

        productPiece = orderEntryData.getQuantity();
        // Here the identifier is the base product code, not the variant code.
        realProductId = orderProduct.baseProduct;
    }


    /**
     * Builds color choices from style data first, marking the one whose product code equals code;
     * base option colors are used only when style data produced nothing. code must already be set
     * when this runs.
     */
    private void setVariantColorOptionsData(ProductDetailsResponse.Product product) {
        if (product.getStyleData() != null && product.getStyleData().size() > 0) {
            for (ProductDetailsResponse.StyleData item : product.getStyleData()) {
                ProductColorOptionData colorOption = new ProductColorOptionData(item.getProductCode(), item.getName(), getColorCode(item.getRgb()), item.getImageUrl(), item.getIsInStock());
                if (getCode() != null && colorOption.getProductId().equals(getCode())) {
                    colorOption.setSelected(true);
                }
                colorOptions.add(colorOption);
            }
        }

        // The fallback fills a separate list and then replaces the field, so its options never mix
        // with style data entries.
        if (colorOptions == null || colorOptions.size() == 0) {
            ArrayList<ProductColorOptionData> colorOptions = new ArrayList<>();

            for (ProductDetailsResponse.BaseOption item : product.getBaseOptions()) {
                if (item.getOptions() != null && item.getVariantType().equals("SelrorenColorVariantProduct")) {
                    for (ProductDetailsResponse.VariantOption baseOption : item.getOptions()) {
                        // Each option of the color variant type is added even without a usable
                        // style qualifier; it then keeps only its code and stock.
                        ProductColorOptionData colorOption = new ProductColorOptionData(baseOption.getCode(), baseOption.getStock());
                        for (ProductDetailsResponse.VariantOptionQualifier qualifier : baseOption.getVariantOptionQualifiers()) {
                            if (qualifier.getQualifier().equals("style") && qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                colorOption.setColorName(qualifier.getValue());
                                colorOption.setColorCode(getColorCode(qualifier.getRgb()));
                                // Marked selected when its code matches either this product's code
                                // or its base code.
                                if ((getCode() != null && baseOption.getCode().equals(getCode())) || (getBaseCode() != null && baseOption.getCode().equals(getBaseCode()))) {
                                    colorOption.setSelected(true);
                                }
                            }
                        }

                        colorOptions.add(colorOption);
                    }
                }
            }

            this.colorOptions = colorOptions;
        }
    }

    /**
     * Builds size choices from the product's variant options, all tagged with the product code,
     * and falls back to the size-and-length base option when that yields nothing. No option is
     * marked selected here.
     */
    private void setVariantSizeOptionsData(ProductDetailsResponse.Product product) {
        if (product.getVariantOptions() != null && product.getVariantOptions().size() > 0) {
            for (ProductDetailsResponse.VariantOption variant : product.getVariantOptions()) {
                ProductSizeOptionData sizeOption = new ProductSizeOptionData(product.getCode(), variant.getCode(), variant.getStock());
                if(variant.getVariantOptionQualifiers() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier qualifier : variant.getVariantOptionQualifiers()) {
                        // There is no break, so when several size qualifiers exist the last one
                        // wins.
                        if (qualifier.getQualifier().equals("size") && qualifier.getValue() != null) {
                            sizeOption.setSize(qualifier.getValue());
                        }
                    }
                }


                sizeOptions.add(sizeOption);
            }
        }

        // The fallback appends to the field directly and runs only while the list is still empty.
        if (sizeOptions == null || sizeOptions.size() == 0) {
            for (ProductDetailsResponse.BaseOption item : product.getBaseOptions()) {
                if (item.getOptions() != null && item.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
                    for (ProductDetailsResponse.VariantOption variant : item.getOptions()) {
                        ProductSizeOptionData sizeOption = new ProductSizeOptionData(product.getCode(), variant.getCode(), variant.getStock());
                        for (ProductDetailsResponse.VariantOptionQualifier qualifier : variant.getVariantOptionQualifiers()) {
                            if (qualifier.getQualifier().equals("size") && qualifier.getValue() != null && !qualifier.getValue().equals("")) {
                                sizeOption.setSize(qualifier.getValue());
                            }
                        }
                        sizeOptions.add(sizeOption);
                    }
                }
            }

        }
    }

    /**
     * Fills the shared fields from one product; constructors call it first or last to choose which
     * source wins. Codes are assigned before the option builders run, since those compare against
     * getCode() and getBaseCode().
     */
    public void fullDetailsData(ProductDetailsResponse.Product product) {
        baseCode = product.baseProduct;
        code = product.code;
        productName = product.webName;
        productExtraDetails = collectionsInData(product.collections);
        imageUrl = imageInData(product.images);
        imageUrlList = galleryInData(product.images);
        sizeGuideMedias = product.getSizeGuideMedias();
        guideSticky = product.getGuideSticky();
        isReturnableProduct = product.returnable == null || product.returnable;
        productBadges = badgesInData(product.getSelrorenBadges());
        productReferences = product.getProductReferences();
        categoryHierarchy = product.categoryHierarchy;
        ean = product.ean;
        variantOptions = product.variantOptions;
        // The share link is the site host plus the selected URL of the first base option; without
        // base options shareUrl keeps its previous value.
        if (ValueUtils.isNotEmpty(product.getBaseOptions())){
            shareUrl = "https://www.shop.example"+product.getBaseOptions().get(0).getSelected().url;
        }

        // Without a price block the price fields keep their defaults, e.g. productPriceValue stays
        // 0.0.
        if(product.price != null){
            currencyCode = product.price.currencyIso;
            productPriceFormatter = product.price.formattedValue;
            productPrice = String.valueOf(product.price.value);
            productPriceValue = product.price.value;
            productPriceCurrency = product.price.getCurrencyIso();
            // Old price text and value come from the previous price when it exists, otherwise both
            // are null; no comparison against the current price is made here.
            productOldPrice = product.price.getPreviousPrice()!= null ? "" + product.price.getPreviousPrice() .getFormattedValue(): null;
            productOldPriceValue = product.price.getPreviousPrice()!= null ? product.price.getPreviousPrice().getValue(): null;
            productHighlightDetails = product.price.promotionDescription != null ? product.price.promotionDescription : "";
            productHighlightTip = product.price.promotionTipMessage != null ? product.price.promotionTipMessage : "";

            // A discount with new-price text replaces the promotion description with the discount
            // message, a newline, the formatted current price, a dash and the new price.
            if(product.getProductDiscounts() != null && ValueUtils.hasText(product.getProductDiscounts().getNewPrice()))
            {
                productHighlightDetails = product.getProductDiscounts().getDiscountMessage()+"\n"+productPriceFormatter +"-   "+product.getProductDiscounts().getNewPrice();
            }
            // The percent is rounded half up to a whole number, so 25.4 gives "%25" and 25.5 gives
            // "%26"; it is empty when there is no percent text.
            productDiscountAmount = product.price.percentWithString != null ? "%"+String.format("%.0f", product.price.percent): "";
        }
        productExplanation = product.description;
        // Any status other than out of stock, compared ignoring case, counts as in stock.
        if(product.getStock() != null){
            stockCount = product.stock.stockLevel;
            stockStatus = !product.stock.getStockLevelStatus().equalsIgnoreCase("outofstock") ;
        }

        // The color changes only when a color qualifier is found, whereas currentSize takes
        // whatever sizeInData returns.
        ProductDetailsResponse.VariantOptionQualifier color = colorInData(product.baseOptions);
        if (color != null){
            currentColor = color.value;
        }
        currentSize = sizeInData(product.baseOptions);

        setVariantColorOptionsData(product);
        setVariantSizeOptionsData(product);

        // Rating data is built only when both an average and a review list exist; otherwise the
        // score is zero out of 5 with no reviews.
        if (product.averageRating != null && product.reviews != null) {
            productFeedbackScore = new ProductFeedbackScoreData(product.averageRating, 5, product.reviews.size());

            // Counts reviews per star, index 0 for one star up to index 4 for five; ratings are
            // truncated to int and must lie between 1 and 5 to fit the array.
            Integer[] gradeList = {0, 0, 0, 0, 0};

            for (ProductDetailsResponse.Review comment : product.reviews) {
                int grade = (int) comment.rating;
                // A missing reviewer name, headline, text or date becomes an empty string, so each
                // comment object holds text rather than null.
                productCommentList.add(new ProductCommentData(comment.principal != null && comment.principal.name != null ? comment.principal.name : "", comment.headline != null ? comment.headline : "", comment.comment != null ? comment.comment : "", comment.date  != null ? comment.date : "", grade, comment.medias != null ? comment.medias : null));
                gradeList[grade - 1]++;
            }

            // Each nonzero share is an integer percent rounded down; three reviews of 5, 5 and 4
            // stars give 66 for five and 33 for four, which add up to 99.
            for (int i = 0; i < gradeList.length; i++) {
                if (gradeList[i] != null && gradeList[i] > 0) {
                    int gradePercentage = 0;
                    gradePercentage = (gradeList[i] * 100) / product.reviews.size();

                    productFeedbackScore.getGradeDistribution().put(ProductFeedbackScoreData.getGradeType(i + 1), gradePercentage);
                }
            }
        }else{
            productFeedbackScore = new ProductFeedbackScoreData(0, 5, 0);
        }

        // Sale notification is reset to off on every fill.
        isSaleNotificationActivated = false;
        isAvailableForPickup = product.availableForPickup;
        isAvailableForPurchase = product.purchasable;
        realProductId = this.code;
        productBodySize = product.productBodySize;


        // A single matching category code is enough to set the flag.
        if (ValueUtils.isNotEmpty(product.getCategories()))
        {
            for (ProductDetailsResponse.Target item: product.getCategories()) {
                if (item.code != null && item.code.equals("sutyen"))
                {
                    isSutyen = true;
                }
            }
        }

        categories = product.getCategories();
        productUrl = product.getUrl();
        productMixList = product.getProductMixList();

        // The sustainability URL is replaced only when the product's URL has text; otherwise it
        // stays "".
        if(product.sustainability != null && ValueUtils.hasText(product.sustainability.getUrl())) {
            sustainabilityUrl = product.sustainability.getUrl();
        }

        selrorenDescriptionBadges =  product.getSelrorenDescriptionBadges();
    }

    public long getActiveViewCount() {
        return activeViewCount;
    }

    public Boolean getAvailableForPickup() {
        return isAvailableForPickup;
    }

    public Boolean getAvailableForPurchase() {
        return isAvailableForPurchase;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public ArrayList<ProductDetailsResponse.Target> getCategories() {
        return categories;
    }

    public String getCategoryHierarchy() {
        return categoryHierarchy;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<ProductColorOptionData> getColorOptions() {
        return colorOptions;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrentColor() {
        return currentColor;
    }

    public String getCurrentSize() {
        return currentSize;
    }

    public String getCurrentSizeProductId() {
        return currentSizeProductId;
    }

    public String getEan() {
        return ean;
    }

    public int getEntryNumber() {
        return entryNumber;
    }

    /**
     * Null until setExpectedDeliveryRange is called; no constructor fills it.
     */
    public ProductDeliveryRangeData getExpectedDeliveryRange() {
        return expectedDeliveryRange;
    }

    /**
     * Null when built from product, list item or favorite data, since only entry-based
     * constructors set it.
     */
    public Integer getGetReturnableQuantity() {
        return getReturnableQuantity;
    }

    public SearchProductResponse.Sticky getGuideSticky() {
        return guideSticky;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<String> getImageUrlList() {
        return imageUrlList;
    }

    public ArrayList<ProductDetailsResponse.ProductBadge> getProductBadges() {
        return productBadges;
    }

    public String getProductBodySize() {
        return productBodySize;
    }

    public ArrayList<ProductCommentData> getProductCommentList() {
        return productCommentList;
    }

    public String getProductDiscountAmount() {
        return productDiscountAmount;
    }

    public String getProductExplanation() {
        // Falls back to the extra details only when the explanation is null; an empty explanation,
        // which the entry constructors can produce, is returned as is.
        return productExplanation == null ? productExtraDetails : productExplanation;
    }

    public String getProductExtraDetails() {
        return productExtraDetails;
    }

    public ProductFeedbackScoreData getProductFeedbackScore() {
        return productFeedbackScore;
    }

    public String getProductHighlightDetails() {
        return productHighlightDetails;
    }

    public String getProductHighlightTip() {
        return productHighlightTip;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOldPrice() {
        return productOldPrice;
    }

    public Double getProductOldPriceValue() {
        return productOldPriceValue;
    }

    public String getProductOrderStatus() {
        return productOrderStatus;
    }

    public int getProductPiece() {
        return productPiece;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductPriceCurrency() {
        return productPriceCurrency;
    }

    public String getProductPriceFormatter() {
        return productPriceFormatter;
    }

    public Double getProductPriceValue() {
        return productPriceValue;
    }

    public ArrayList<ProductDetailsResponse.ProductReference> getProductReferences() {
        return productReferences;
    }

    public String getRealProductId() {
        return realProductId;
    }

    public Boolean getSaleNotificationActivated() {
        return isSaleNotificationActivated;
    }

    /**
     * Null until setSelectedRefundReason is called.
     */
    public InitResponse.Entry getSelectedRefundReason() {
        return selectedRefundReason;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ArrayList<String> getSizeGuideMedias() {
        return sizeGuideMedias;
    }

    public ArrayList<ProductSizeOptionData> getSizeOptions() {
        return sizeOptions;
    }

    public Integer getStockCount() {
        return stockCount;
    }

    public boolean isStockStatus() {
        return stockStatus;
    }

    /**
     * Zero until setTotalViewCount is called; no constructor fills it.
     */
    public long getTotalViewCount() {
        return totalViewCount;
    }

    /**
     * Builds "total | out-of-stock count | out-of-stock sizes | ratio". Example: 5 variants with S
     * and M out of stock gives "5 | 2 | S,M | 0.40", using the default locale's decimal separator.
     * A null or empty list gives "".
     */
    public String getEventDimension12(){
        String dimension12 = "";
        // Toplam beden sayısı | Tükenen beden sayısı | Tükenen bedenler | Tükenen beden oranı
        if (ValueUtils.isNotEmpty(variantOptions)) {
            // The total variant count is also the ratio's denominator, e.g. 5.
            dimension12 += variantOptions.size() + " | ";
            DecimalFormat df = new DecimalFormat("0.00");
            String stockBody = "";
            int stockOutCount = 0;
            for (ProductDetailsResponse.VariantOption variant : variantOptions) {
                // Only an out-of-stock status, ignoring case, counts; a variant without stock data
                // is treated as available.
                if(variant.getStock() != null && ValueUtils.hasText(variant.getStock().getStockLevelStatus()) && variant.getStock().getStockLevelStatus().equalsIgnoreCase("outOfStock"))
                {
                    stockOutCount++;
                    if (ValueUtils.isNotEmpty(variant.getVariantOptionQualifiers()))
                    {
                        for (ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier: variant.getVariantOptionQualifiers())
                        {
                            if (ValueUtils.hasText(variantOptionQualifier.getQualifier()) && variantOptionQualifier.getQualifier().equalsIgnoreCase("size"))
                            {
                                // Each size value is added with a trailing comma; an out-of-stock
                                // variant with no size qualifier is still counted but adds no
                                // name.
                                stockBody+= variantOptionQualifier.getValue()+",";
                            }
                        }
                    }
                }
            }
            // Drops the final comma, e.g. "S,M," becomes "S,M".
            if(stockBody.contains(","))
                stockBody = stockBody.substring(0,stockBody.length()-1);
            // The cast keeps the division fractional; integer division of 2 by 5 would give 0
            // instead of 0.40.
            dimension12 += stockOutCount+ " | "+stockBody+" | "+df.format((double)stockOutCount/variantOptions.size());
        }
        return dimension12;
    }

    /**
     * Reads the first variant only; the last size qualifier found wins, and "" is returned when
     * none matches.
     */
    public String getVariantFirstSize() {
        String size="";
        if (ValueUtils.isNotEmpty(variantOptions) && ValueUtils.isNotEmpty(variantOptions.get(0).getVariantOptionQualifiers()))
        {
            for (ProductDetailsResponse.VariantOptionQualifier qualifier: variantOptions.get(0).getVariantOptionQualifiers())
            {
                if (ValueUtils.hasText(qualifier.getQualifier()) && qualifier.getQualifier().equalsIgnoreCase("size"))
                {
                    size = qualifier.getValue();
                }
            }
        }
        return size;
    }

    public void setActiveViewCount(long activeViewCount) {
        this.activeViewCount = activeViewCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Also moves currentColor to the first selected option's name; when none is selected the
     * current color stays as it was. The list must be non-null, as it is iterated.
     */
    public void setColorOptions(ArrayList<ProductColorOptionData> colorOptions) {
        this.colorOptions = colorOptions;

        for (ProductColorOptionData item : colorOptions) {
            if (item.getSelected()) {
                currentColor = item.getColorName();
                break;
            }
        }
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
    }

    public void setExpectedDeliveryRange(ProductDeliveryRangeData expectedDeliveryRange) {
        this.expectedDeliveryRange = expectedDeliveryRange;
    }

    public void setImageUrlList(ArrayList<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setProductBadges(ArrayList<ProductDetailsResponse.ProductBadge> productBadges) {
        this.productBadges = productBadges;
    }

    public void setProductCommentList(ArrayList<ProductCommentData> productCommentList) {
        this.productCommentList = productCommentList;
    }

    public void setProductExtraDetails(String productExtraDetails) {
        this.productExtraDetails = productExtraDetails;
    }

    public void setProductFeedbackScore(ProductFeedbackScoreData productFeedbackScore) {
        this.productFeedbackScore = productFeedbackScore;
    }

    public void setProductHighlightDetails(String productHighlightDetails) {
        this.productHighlightDetails = productHighlightDetails;
    }

    public void setRealProductId(String realProductId) {
        this.realProductId = realProductId;
    }

    public void setSaleNotificationActivated(Boolean saleNotificationActivated) {
        isSaleNotificationActivated = saleNotificationActivated;
    }

    public void setSelectedRefundReason(InitResponse.Entry selectedRefundReason) {
        this.selectedRefundReason = selectedRefundReason;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Also moves currentSize to the first selected option's size; when none is selected the
     * current size stays as it was. The list must be non-null.
     */
    public void setSizeOptions(ArrayList<ProductSizeOptionData> sizeOptions) {
        this.sizeOptions = sizeOptions;

        for (ProductSizeOptionData item : sizeOptions) {
            if (item.getSelected()) {
                currentSize = item.getSize();
                break;
            }
        }
    }

    public void setStockCount(Integer stockCount) {
        this.stockCount = stockCount;
    }

    public void setStockStatus(boolean stockStatus) {
        this.stockStatus = stockStatus;
    }

    public void setTotalViewCount(long totalViewCount) {
        this.totalViewCount = totalViewCount;
    }
}
