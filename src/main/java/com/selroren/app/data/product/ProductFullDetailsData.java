/*
 * Builds one product view model from several kinds of source: a product-detail response, a cart
 * entry, an order entry, a return entry, a favorite or a list item. Most constructors first call
 * fullDetailsData to copy the shared product fields, then overwrite price, previous price,
 * quantity and explanation text with values from their own source, so the later assignment always
 * wins. fullDetailsData also fills the color and size option lists, falling back to base options
 * when the primary lists are empty, and turns reviews into a comment list and a grade
 * distribution. The option setters keep currentColor and currentSize in step with whichever option
 * is marked selected, and getEventDimension12 turns the variant stock into a pipe-separated
 * analytics string.
 */
package com.selroren.app.data.product;


import com.selroren.app.utils.Logger;
import com.selroren.app.utils.ProductUtil;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.context.AppContextProvider;
import com.selroren.core.data.model.CartResponse;
import com.selroren.core.data.model.CombineWidgetComponent;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.util.AnalyticsCategoryHierarchyResolver;
import com.selroren.core.resources.R;
import com.selroren.feature.init.data.Entry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements Cloneable so clone can use Object.clone; all fields, including the public lists, are
 * copied by reference.
 */
public class ProductFullDetailsData extends ProductData implements Cloneable {
  private String productPrice;
  private long totalViewCount;
  private long activeViewCount;
  private int addedWishListCount;
  /**
   * Starts as "0" and is replaced in fullDetailsData by the product's own text, or by the count
   * written as a string when that text is empty.
   */
  private String addedWishListCountText = "0";
  private int productPiece;
  private int entryNumber;
  private Entry selectedRefundReason;
  /**
   * Set only by the cart-entry and return-entry constructors, where it is unboxed in a "> 0" test;
   * a null returnable quantity there would throw during construction.
   */
  private Integer getReturnableQuantity;
  private String productOrderStatus;
  /**
   * Empty until fullDetailsData resolves it; stays empty if the product never reaches that method
   * or the method throws before this step.
   */
  private String categoryHierarchy = "";
  private ProductDeliveryRangeData expectedDeliveryRange;

  private String productName;
  private String productExplanation;
  private String productExtraDetails = "";
  private String productHighlightDetails = "";
  private String productHighlightTip = "";
  private String code;
  private String baseCode;
  private String ean = "";
  private String currentColor = "";
  private String currentSize = "";
  private ArrayList<String> imageUrlList;
  private ArrayList<ProductColorOptionData> colorOptions = new ArrayList<>();
  private ArrayList<ProductSizeOptionData> sizeOptions = new ArrayList<>();
  private ProductFeedbackScoreData productFeedbackScore;
  private ArrayList<ProductCommentData> productCommentList = new ArrayList<>();
  /**
   * Sale notification is forced back to FALSE by fullDetailsData, so only the setter can turn it
   * on.
   */
  private Boolean isSaleNotificationActivated = Boolean.FALSE;
  private Boolean isAvailableForPickup = Boolean.FALSE;
  /**
   * Defaults to TRUE, but fullDetailsData replaces both availability flags with the product's
   * values whenever it runs.
   */
  private Boolean isAvailableForPurchase = Boolean.TRUE;
  private boolean stockStatus;
  private String shareUrl;
  private Integer stockCount;
  private String imageUrl;
  public boolean isReturnableProduct;
  ArrayList<String> sizeGuideMedias = new ArrayList<>();
  public ArrayList<ProductDetailsResponse.VariantOption> variantOptions = new ArrayList<>();
  private ProductDetailsResponse.GuideSticky guideSticky;
  private ArrayList<ProductDetailsResponse.ProductBadge> productBadges;
  private ArrayList<ProductDetailsResponse.ProductReference> productReferences;
  public String mostSelledCategoryDisplayName;
  public ArrayList<String> productMixList;
  private Boolean hasEnableCombine = Boolean.FALSE;
  public boolean isSutyen = false;
  public String campaignMessage = "";
  public String earningsText = "";
  public String sustainabilityUrl = "";
  private String maintenanceInstructions;
  /**
   * Defaults to 0.0 because constructors compare previous prices against it with "<=", which
   * unboxes the value.
   */
  private Double productPriceValue = 0.0;
  private String productPriceCurrency = "";
  private String productPreviousPrice;
  private Double productPreviousPriceValue;
  private String productOldPrice;
  private String multiPercentWithString;
  private String productDiscountAmount;
  private String productPriceFormatter;
  private String productPromotionText;
  private String currencyCode;
  private String realProductId;
  private String currentSizeProductId;
  String productBodySize;
  private String overSizedText;
  private String packageUnitPriceDisplay;
  public ArrayList<ProductDetailsResponse.Product.SelrorenDescriptionBadge> selrorenDescriptionBadges;
  public ArrayList<CombineWidgetComponent> banners;
  private ProductDetailsResponse.CountDownComponent countDownComponent;
  private List<ProductDetailsResponse.AdvantageArea> advantageAreas;

  public ArrayList<ProductDetailsResponse.Target> categories;
  public String productUrl;

  /**
   * Builds a bare product with no backing response; the feedback score starts at 0 out of 5 with
   * no reviews so rating views have a non-null object.
   */
  public ProductFullDetailsData(String productName, String productExplanation, String productPrice, String productPreviousPrice) {
    this.productName = productName;
    this.productExplanation = productExplanation;
    this.productPrice = productPrice;
    this.productPreviousPrice = productPreviousPrice;
    this.colorOptions = new ArrayList<>();
    this.sizeOptions = new ArrayList<>();
    this.productFeedbackScore = new ProductFeedbackScoreData(0.0, 5.0, 0L);
    this.productCommentList = new ArrayList<>();
  }

  /**
   * Takes the product out of the response and copies all detail fields through fullDetailsData.
   */
  public ProductFullDetailsData(ProductDetailsResponse response) {
    fullDetailsData(response.getProduct());
  }

  public ProductFullDetailsData(ProductDetailsResponse.Product product) {
    fullDetailsData(product);
  }

  /**
   * Builds a cart line: the product details come first, and then the line's totals replace the
   * unit price so the item shows what the whole entry costs.
   */
  public ProductFullDetailsData(CartResponse.Cart.Entry entry) {
    fullDetailsData(entry.getProduct());
    // The entry total price must be non-null here; all four price fields are read from it without
    // a check.
    this.productPriceFormatter = entry.getTotalPrice().getFormattedValue();
    this.productPrice = String.valueOf(entry.getTotalPrice().getValue());
    this.productPriceValue = entry.getTotalPrice().getValue();
    this.productPriceCurrency = entry.getTotalPrice().getCurrencyIso();
    // A previous price falls back to the base price, so a discount still shows when the server
    // sends only the base price.
    CartResponse.Cart.Price previousPrice = entry.getPreviousPrice() != null ? entry.getPreviousPrice() : entry.getBasePrice();
    this.productPreviousPrice = previousPrice != null ? String.valueOf(previousPrice.getValue()) : null;
    this.productPreviousPriceValue = previousPrice != null ? previousPrice.getValue() : null;
    // The old price is kept only when it is strictly higher than the current one; for example,
    // previous 120.0 against current 120.0 clears both fields, so no crossed-out price appears.
    if (productPreviousPriceValue == null || productPreviousPriceValue <= productPriceValue) {
      this.productPreviousPrice = null;
      this.productPreviousPriceValue = null;
    } else {
      // Rewritten with the "0.00" pattern, so 129.9 becomes "129.90"; the decimal separator
      // follows the default locale, and the current price stays in String.valueOf form such as
      // "99.9".
      this.productPreviousPrice = new DecimalFormat("0.00").format(productPreviousPriceValue);
    }
    if (entry.getEntryTotalDiscount() != null && entry.getEntryTotalDiscount().getValue() != null && entry.getEntryTotalDiscount().getValue() > 0) {
      // The leading "%s " is a placeholder for a label the caller formats in; only a discount
      // value above zero produces text.
      this.earningsText = "%s " + ProductUtil.getPrice(entry.getEntryTotalDiscount().getValue(), entry.getEntryTotalDiscount().getCurrencyIso());
    }
    if (StaticUtil.notNullOrEmpty(entry.getDiscountDescriptions())) {
      for (String discountDescription : entry.getDiscountDescriptions()) {
        // Appends to the field's existing value, so each discount description ends with a newline,
        // including the last one.
        this.campaignMessage += discountDescription + "\n";
      }
    }
    entryNumber = entry.getEntryNumber();
    this.getReturnableQuantity = entry.getReturnableQuantity();
    String addridtionalText = "";
    // The color, size and piece phrases build a short summary that replaces the product
    // description as the explanation for this line.
    if (this.getCurrentColor() != null) {
      addridtionalText += String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_color_text), this.getCurrentColor()) + " ";
    }
    if (this.getCurrentSize() != null) {
      addridtionalText += String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_size_button), this.getCurrentSize()) + " ";
    }
    // When the returnable quantity is zero or less, the explanation holds only the color and size
    // phrases, with no piece count.
    this.productExplanation = this.getReturnableQuantity > 0 ? addridtionalText + String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_piece_text), this.getReturnableQuantity + " ") : addridtionalText;
    this.realProductId = code;
  }

  /**
   * Builds an order line with a known status; unlike the plain cart constructor, productPrice
   * holds the formatted text, and a new price on the entry replaces the total price.
   */
  public ProductFullDetailsData(CartResponse.Cart.Entry entry, String productOrderStatus) {
    fullDetailsData(entry.getProduct());
    this.productPriceFormatter = entry.getTotalPrice().getFormattedValue();
    // productPrice here is the formatted string, not the raw number used by the single-argument
    // cart constructor.
    this.productPrice = entry.getTotalPrice().getFormattedValue();
    this.productPriceValue = entry.getTotalPrice().getValue();
    this.productPriceCurrency = entry.getTotalPrice().getCurrencyIso();
    // A new price overrides the total for the price, value and currency, and it is the value the
    // previous price is then compared against.
    if (entry.getNewPrice() != null) {
      this.productPrice = entry.getNewPrice().getFormattedValue();
      this.productPriceValue = entry.getNewPrice().getValue();
      this.productPriceCurrency = entry.getNewPrice().getCurrencyIso();
    }
    // Only the formatted previous price is stored here; productPreviousPriceValue keeps whatever
    // fullDetailsData set from the product.
    CartResponse.Cart.Price previousPrice = entry.getPreviousPrice() != null ? entry.getPreviousPrice() : entry.getBasePrice();
    if (previousPrice != null) {
      this.productPreviousPrice = previousPrice.getFormattedValue();
      // Previous price 80.0 against a current 100.0 clears the text, so only real reductions are
      // shown.
      if (previousPrice.getValue() <= productPriceValue) {
        this.productPreviousPrice = null;
      }
    }
    if (StaticUtil.notNullOrEmpty(entry.getDiscountDescriptions())) {
      for (String discountDescription : entry.getDiscountDescriptions()) {
        this.campaignMessage += discountDescription + "\n";
      }
    }
    // The status is stored as given and read back through getProductOrderStatus.
    this.productOrderStatus = productOrderStatus;
    entryNumber = entry.getEntryNumber();
    this.getReturnableQuantity = entry.getReturnableQuantity();
    String addridtionalText = "";
    if (this.getCurrentColor() != null) {
      addridtionalText += String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_color_text), this.getCurrentColor()) + " ";
    }
    if (this.getCurrentSize() != null) {
      addridtionalText += String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_size_button), this.getCurrentSize()) + " ";
    }
    this.productExplanation = this.getReturnableQuantity > 0 ? addridtionalText + String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_piece_text), this.getReturnableQuantity + " ") : addridtionalText;
    if (entry.getEntryTotalDiscount() != null && entry.getEntryTotalDiscount().getValue() != null && entry.getEntryTotalDiscount().getValue() > 0) {
      this.earningsText = "%s " + ProductUtil.getPrice(entry.getEntryTotalDiscount().getValue(), entry.getEntryTotalDiscount().getCurrencyIso());
    }
    this.realProductId = code;
  }

  /**
   * Builds an order-history entry: details come from the nested product, then code, name, image
   * and quantity are set again from the order data.
   */
  public ProductFullDetailsData(CartResponse.Cart.OrderEntry entry, String productOrderStatus) {
    ProductDetailsResponse.Product product = entry.getOrderEntry().getProduct();
    fullDetailsData(product);
    // Set again after fullDetailsData, so these values hold even if that method stopped early on a
    // caught exception.
    this.code = product.getCode();
    this.entryNumber = entry.getOrderEntry().getEntryNumber();
    this.productName = product.getWebName();
    this.productMixList = product.getProductMixList();
    this.isReturnableProduct = product.returnable == null || product.returnable;
    this.guideSticky = product.getGuideSticky();
    // The product's own price is preferred; the order entry's total price is used only when the
    // product has none.
    if (product.getPrice() != null) {
      this.productPrice = product.getPrice().getValue() + "";
      this.productPriceValue = product.getPrice().getValue();
      this.productPriceCurrency = product.getPrice().getCurrencyIso();
      this.productPriceFormatter = product.getPrice().getFormattedValue();
      // This previous price is provisional: the base-price block below always overwrites it,
      // either with the base price or with null.
      this.productPreviousPrice = product.getPrice().getPreviousPrice() != null ? product.getPrice().getPreviousPrice().getValue() + "" : "";
      if (product.getPrice().getPreviousPrice() != null && product.getPrice().getPreviousPrice().getValue() != null && product.getPrice().getPreviousPrice().getValue() <= productPriceValue) {
        this.productPreviousPrice = null;
      }
    } else if (entry.getOrderEntry().getTotalPrice() != null) {
      this.productPrice = entry.getOrderEntry().getTotalPrice().getValue() + "";
      this.productPriceValue = entry.getOrderEntry().getTotalPrice().getValue();
      this.productPriceCurrency = entry.getOrderEntry().getTotalPrice().getCurrencyIso();
      this.productPriceFormatter = entry.getOrderEntry().getTotalPrice().getFormattedValue();
    }
    // The base price decides the final previous price; it is kept only above the current value, so
    // base 200.0 against price 150.0 gives "200.0".
    if (entry.getOrderEntry().getBasePrice() != null) {
      this.productPreviousPrice = entry.getOrderEntry().getBasePrice() != null ? entry.getOrderEntry().getBasePrice().getValue() + "" : null;
      if (entry.getOrderEntry().getBasePrice().getValue() != null && entry.getOrderEntry().getBasePrice().getValue() <= productPriceValue) {
        this.productPreviousPrice = null;
      }
    } else {
      this.productPreviousPrice = null;
    }
    // Unlike the cart constructors, any non-null discount object produces text here, even a zero
    // value.
    if (product.getEntryTotalDiscount() != null) {
      this.earningsText = "%s " + ProductUtil.getPrice(product.getEntryTotalDiscount().getValue(), product.getEntryTotalDiscount().getCurrencyIso());
    }
    this.productOrderStatus = productOrderStatus;

    // Reads the selected variant of each base option: the "style" qualifier gives the color and
    // image, and the "size" qualifier gives the size. getBaseOptions must be non-null.
    for (ProductDetailsResponse.BaseOption baseOption : product.getBaseOptions()) {
      if (baseOption.getVariantType().equals("SelrorenColorVariantProduct")) {
        for (ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
          if (variantOptionQualifier.getQualifier().equals("style")) {
            this.currentColor = variantOptionQualifier.getValue();
            if (variantOptionQualifier.getImage() != null) {
              // The qualifier image URL is relative and is prefixed with the site host to form an
              // absolute address.
              this.imageUrl = "https://www.shop.example" + variantOptionQualifier.getImage().getUrl();
            }
            break;
          }
        }
      } else if (baseOption.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
        for (ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
          if (variantOptionQualifier.getQualifier().equals("size")) {
            this.currentSize = variantOptionQualifier.getValue();
            break;
          }
        }
      }
    }
    // Falls back to the first product image when the selected color had none, and to an empty
    // string when there are no images.
    if (this.imageUrl == null || this.imageUrl.isEmpty()) {
      this.imageUrl = product.getImages().size() > 0 ? product.getImages().get(0).url : "";
    }
    this.productPiece = entry.getQuantity();
    // This is the only constructor that sets realProductId to the base product instead of the
    // variant code.
    this.realProductId = product.baseProduct;
  }

  /**
   * Builds a product from a favorite: details are loaded only when the favorite carries a product,
   * and the favorite's own fields then override them.
   */
  public ProductFullDetailsData(FavoriteData favoriteData) {
    if (favoriteData.product != null) {
      // Without a nested product, option lists, reviews and prices other than those set below keep
      // their defaults.
      fullDetailsData(favoriteData.product);
    }
    this.baseCode = favoriteData.getBaseCode();
    this.code = favoriteData.getCode();
    this.productName = favoriteData.getName();
    this.shareUrl = favoriteData.getShareUrl();
    this.currentColor = favoriteData.getColor();
    this.productPrice = favoriteData.getPrice();
    this.productPriceValue = favoriteData.getPriceValue();
    this.productPriceCurrency = favoriteData.getCurrencyCode();
    this.stockCount = favoriteData.getStockLevel();
    this.currentSize = favoriteData.getSelectedBodySize();
    // The explanation is the code, a blank line and the favorite's extra text; with a null code
    // this starts with "null".
    this.productExplanation = code + "\n\n" + favoriteData.getExtraText();
    this.realProductId = code;
    this.currencyCode = favoriteData.getCurrencyCode();
    this.code = favoriteData.getCode();
    this.realProductId = code;
    this.productMixList = favoriteData.product != null ? favoriteData.product.getProductMixList() : null;
  }

  /**
   * Builds a product from a list item: the item's fields are set first, and full details, when
   * present, overwrite them, which is the reverse of the favorite constructor.
   */
  public ProductFullDetailsData(ProductListItemData data) {
    this.baseCode = data.getBaseProductCode();
    this.code = data.getProductCode();
    this.productName = data.getWebName();
    this.productExtraDetails = data.getDetailsText();
    this.imageUrl = data.getImageUrl();
    this.shareUrl = data.getShareUrl();
    this.currentColor = data.getColorText();
    this.productPrice = data.getPriceText();
    this.productPriceValue = data.getPriceValue();
    this.productPriceCurrency = data.getCurrencyCode();
    this.stockCount = data.getStockLevel();
    this.currentSize = data.getSizeText();
    this.productExplanation = code + "\n\n" + data.getExtraText();
    this.realProductId = code;
    this.currencyCode = data.getCurrencyCode();
    // fullDetailsData replaces name, image, share URL, color, size, price and explanation with the
    // detail response's values.
    if (data.productDetails != null) {
      fullDetailsData(data.productDetails);
    }
    // The item's variant options are used only when the details gave none, so the detail response
    // wins when it has any.
    if (StaticUtil.isNullOrEmpty(this.variantOptions)) {
      this.variantOptions = data.getVariantOptions();
    }
    this.realProductId = code;
  }

  /**
   * Builds a return-request line: the quantity is the expected return quantity, and prices come
   * from the order entry total when present.
   */
  public ProductFullDetailsData(CartResponse.Cart.ReturnEntries entry, String productOrderStatus) {
    ProductDetailsResponse.Product product = entry.getOrderEntry().getProduct();
    fullDetailsData(product);
    this.productOrderStatus = productOrderStatus;
    this.productMixList = product.getProductMixList();
    // Return lines use the quantity expected back, not the ordered quantity.
    this.productPiece = entry.getExpectedQuantity();
    if (entry.getOrderEntry().getTotalPrice() != null) {
      this.productPriceFormatter = entry.getOrderEntry().getTotalPrice().getFormattedValue();
      this.productPrice = entry.getOrderEntry().getTotalPrice().getValue() + "";
      this.productPriceValue = entry.getOrderEntry().getTotalPrice().getValue();
      this.productPriceCurrency = entry.getOrderEntry().getTotalPrice().getCurrencyIso();
    }
    // The previous price is the formatted base price, cleared when it is not above the current
    // value.
    this.productPreviousPrice = entry.getOrderEntry() != null && entry.getOrderEntry().getBasePrice() != null ? entry.getOrderEntry().getBasePrice().getFormattedValue() : null;
    if (entry.getOrderEntry() != null && entry.getOrderEntry().getBasePrice() != null && entry.getOrderEntry().getBasePrice().getValue() != null && entry.getOrderEntry().getBasePrice().getValue() <= productPriceValue) {
      this.productPreviousPrice = null;
    }
    if (entry.getOrderEntry() != null && entry.getOrderEntry().getBasePrice() != null && entry.getOrderEntry().getBasePrice().getValue() != null && product.getPrice() != null) {
      // The earning is the raw difference of base price minus product price: base 150.0 and price
      // 120.0 give "%s 30.0", unformatted.
      this.earningsText = "%s " + (entry.getOrderEntry().getBasePrice().getValue() - product.getPrice().getValue());
    }
    this.entryNumber = entry.getOrderEntry().getEntryNumber();
    this.getReturnableQuantity = entry.getOrderEntry().getReturnableQuantity();
    String addridtionalText = "";
    if (this.getCurrentColor() != null) {
      addridtionalText += String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_color_text), this.getCurrentColor()) + " ";
    }
    if (this.getCurrentSize() != null) {
      addridtionalText += String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_size_button), this.getCurrentSize()) + " ";
    }
    this.productExplanation = this.getReturnableQuantity > 0 ? addridtionalText + String.format(AppContextProvider.INSTANCE.getContext().getString(R.string.favorites_list_item_change_piece_text), this.getReturnableQuantity + " ") : addridtionalText;
    this.realProductId = code;
  }

  /**
   * Copies every shared field from a product response and is the common step for almost all
   * constructors. Lists such as productCommentList and colorOptions are appended to, not replaced,
   * so a second call on the same object adds entries again.
   */
  public void fullDetailsData(ProductDetailsResponse.Product product) {
    // Any exception inside is logged and swallowed; fields assigned before the failure keep their
    // new values and later ones keep their previous values.
    try {
      // The base code falls back to the variant code, so products without a base product use their
      // own code.
      baseCode = product.baseProduct != null ? product.baseProduct : product.code;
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
      categoryHierarchy = resolveCategoryHierarchy(product);
      ean = product.ean;
      variantOptions = product.variantOptions;
      // The share link is the site host joined to the product's relative URL.
      shareUrl = "https://www.shop.example" + product.getUrl();
      if (product.price != null) {
        this.currencyCode = product.price.currencyIso;
        this.productPriceFormatter = product.price.formattedValue;
        this.productPrice = String.valueOf(product.price.value);
        this.productPriceValue = product.price.value;
        this.productPriceCurrency = product.price.getCurrencyIso();
        // The previous price comes from the price object; the cart and order constructors may
        // overwrite it later.
        this.productPreviousPrice = product.price.getPreviousPrice() != null ? product.price.getPreviousPrice().getFormattedValue() + "" : null;
        this.productPreviousPriceValue = product.price.getPreviousPrice() != null ? product.price.getPreviousPrice().getValue() : null;
        // The old price is kept only when its value is positive; zero or missing gives null.
        this.productOldPrice = product.price.getOldPrice() != null && product.price.getOldPrice().value != null && product.price.getOldPrice().value > 0 ? product.price.getOldPrice().getFormattedValue() : null;
        this.multiPercentWithString = product.price.getMultiPercentWithString();
        this.productHighlightDetails = product.price.promotionDescription == null ? "" : product.price.promotionDescription;
        this.productHighlightTip = product.price.promotionTipMessage == null ? "" : product.price.promotionTipMessage;
        // When the product has a discounted new price, the highlight becomes the discount message,
        // a newline, the formatted price, a dash and the new price, replacing the promotion
        // description.
        if (product.getProductDiscounts() != null && StaticUtil.notNullOrEmpty(product.getProductDiscounts().getNewPrice()))
          this.productHighlightDetails = product.getProductDiscounts().getDiscountMessage() + "\n" + this.productPriceFormatter + "-   " + product.getProductDiscounts().getNewPrice();
        // The percent is rounded to a whole number with a leading "%": 25.4 gives "%25". It is
        // filled only when percentWithString is non-null.
        this.productDiscountAmount = product.price.percentWithString != null ? "%" + String.format("%.0f", product.price.percent) : "";
        this.productPromotionText = product.price.promotionDescription == null ? "" : product.price.promotionDescription;
      }
      productExplanation = product.description;
      // The stock level status must be non-null here; stockStatus becomes false only for
      // "outofstock" in any case, and any other status counts as in stock.
      if (product.getStock() != null) {
        this.stockCount = product.stock.stockLevel;
        Logger.e("product.stock.stockLevel: " + product.stock.stockLevel);
        // Without stock data, stockStatus keeps its previous value, which is false on a new
        // object.
        this.stockStatus = !product.stock.getStockLevelStatus().equalsIgnoreCase("outofstock");
      }
      // Color and size are read from the base options before the option lists are built, so a
      // later setter can still change them.
      ProductDetailsResponse.VariantOptionQualifier color = colorInData(product.baseOptions);
      if (color != null) {
        this.currentColor = color.value;
      }
      this.currentSize = sizeInData(product.baseOptions);
      // Must run after code and baseCode are assigned, because option selection compares against
      // them.
      setVariantColorOptionsData(product);
      setVariantSizeOptionsData(product);
      // Reviews are processed only when both the average rating and the list exist; otherwise the
      // score resets to zero out of 5.
      if (product.averageRating != null && product.reviews != null) {
        this.productFeedbackScore = new ProductFeedbackScoreData(product.averageRating, 5.0, product.reviews.size());
        // Counts reviews per star, index 0 for one star through index 4 for five stars.
        Integer[] gradeCounts = new Integer[]{0, 0, 0, 0, 0};
        for (ProductDetailsResponse.Review review : product.reviews) {
          int grade = (int) review.rating;
          // Each review becomes a comment with empty strings in place of missing alias, headline,
          // comment or date.
          this.productCommentList.add(new ProductCommentData(review.alias != null && !review.alias.isEmpty() ? review.alias : "", review.headline != null ? review.headline : "", review.comment != null ? review.comment : "", review.date != null ? review.date : "", grade, review.medias));
          // The rating is truncated, so 4.7 counts as 4 and goes to index 3; a rating outside 1 to
          // 5 throws and ends the method through the catch.
          gradeCounts[grade - 1]++;
        }
        for (int i = 0; i < 5; i++) {
          if (gradeCounts[i] != null && gradeCounts[i] > 0) {
            // Integer percentage rounded down: 3 five-star reviews out of 7 give 42, so the shares
            // may add up to less than 100. Grades with no reviews get no entry.
            int gradeRate = gradeCounts[i] * 100 / product.reviews.size();
            this.productFeedbackScore.getGradeDistribution().put(ProductFeedbackScoreData.getGradeType(i + 1), gradeRate);
          }
        }
      } else {
        this.productFeedbackScore = new ProductFeedbackScoreData(0.0, 5.0, 0L);
      }
      // Every load resets the sale notification flag.
      this.isSaleNotificationActivated = Boolean.FALSE;
      this.isAvailableForPickup = product.availableForPickup;
      this.isAvailableForPurchase = product.purchasable;
      this.realProductId = code;
      this.productBodySize = product.productBodySize;
      // isSutyen is set when any category has the code "sutyen", and it is never set back to
      // false.
      if (StaticUtil.notNullOrEmpty(product.getCategories())) {
        for (ProductDetailsResponse.Target category : product.getCategories()) {
          if (category.code != null && category.code.equals("sutyen")) {
            this.isSutyen = true;
          }
        }
      }
      categories = product.getCategories();
      productUrl = product.getUrl();
      productMixList = product.getProductMixList();
      if (product.sustainability != null && StaticUtil.notNullOrEmpty(product.sustainability.getUrl())) {
        sustainabilityUrl = product.sustainability.getUrl();
      }
      selrorenDescriptionBadges = product.getSelrorenDescriptionBadges();
      packageUnitPriceDisplay = product.getPackageUnitPriceDisplay();
      overSizedText = product.overSizedText;
      banners = product.getBanners();
      // The combine flag is only ever raised here; a false or null value leaves whatever was
      // already stored.
      if (product.getHasEnableCombine() != null && product.getHasEnableCombine()) {
        this.hasEnableCombine = Boolean.TRUE;
      }
      maintenanceInstructions = product.getMaintenanceInsturctions();
      countDownComponent = product.getCountDownComponent();
      advantageAreas = product.getAdvantageAreas();
      mostSelledCategoryDisplayName = product.getMostSelledCategoryDisplayName();
      addedWishListCount = product.getAddedWishListCount() != null ? product.getAddedWishListCount() : 0;
      // An empty count text falls back to the number, so a count of 12 shows as "12".
      addedWishListCountText = StaticUtil.notNullOrEmpty(product.getAddedWishListCountText()) ? product.getAddedWishListCountText() : String.valueOf(addedWishListCount);
    } catch (Exception e) {
      Logger.e("ProductFullDetailsData: " + e.getMessage());
    }
  }

  /**
   * Delegates to the shared analytics resolver so the hierarchy matches what other screens report.
   */
  private String resolveCategoryHierarchy(ProductDetailsResponse.Product product) {
    return AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product);
  }

  /**
   * Sadece URL'de bulunan kategori hiyerarşisini kullanır.
   */
  private String buildCategoryHierarchyFromUrl(ProductDetailsResponse.Product product) {
    // Needs a URL and a category list; without either there is nothing to match, so the result is
    // null.
    if (product == null || StaticUtil.isNullOrEmpty(product.getUrl()) || StaticUtil.isNullOrEmpty(product.getCategories())) {
      return null;
    }

    // For "/women/dresses/midi/p/123" the segments before "p" are women, dresses and midi; empty
    // pieces from leading or double slashes are skipped.
    String[] urlSegments = product.getUrl().split("/");
    ArrayList<String> urlCategorySegments = new ArrayList<>();

    for (String segment : urlSegments) {
      if (StaticUtil.isNullOrEmpty(segment)) {
        continue;
      }
      // "p" marks the start of the product part of the path, so the segments after it are not
      // treated as categories.
      if ("p".equalsIgnoreCase(segment)) {
        break;
      }
      urlCategorySegments.add(segment);
    }

    if (urlCategorySegments.isEmpty()) {
      return null;
    }

    ArrayList<String> categoryNamesFromUrlOrder = new ArrayList<>();
    int matchedSegmentCount = 0;
    // Categories are matched in list order against the next expected URL segment, so a category
    // whose slug is out of order is skipped rather than searched for later.
    for (ProductDetailsResponse.Target category : product.getCategories()) {
      if (category == null || StaticUtil.isNullOrEmpty(category.url) || StaticUtil.isNullOrEmpty(category.name)) {
        continue;
      }
      String categorySlug = extractLastPathSegment(category.url);
      if (StaticUtil.isNullOrEmpty(categorySlug)) {
        continue;
      }
      // With categories whose URLs end in women, dresses and midi and are named Women, Dresses and
      // Midi, the result is "Women > Dresses > Midi"; the comparison ignores case.
      if (matchedSegmentCount < urlCategorySegments.size() && categorySlug.equalsIgnoreCase(urlCategorySegments.get(matchedSegmentCount))) {
        categoryNamesFromUrlOrder.add(category.name.trim());
        matchedSegmentCount++;
      }
    }

    if (categoryNamesFromUrlOrder.isEmpty()) {
      return null;
    }

    // Joins the names with " > " and adds no trailing separator after the last one.
    StringBuilder hierarchyBuilder = new StringBuilder();
    Iterator<String> iterator = categoryNamesFromUrlOrder.iterator();
    while (iterator.hasNext()) {
      hierarchyBuilder.append(iterator.next());
      if (iterator.hasNext()) {
        hierarchyBuilder.append(" > ");
      }
    }
    return hierarchyBuilder.toString();
  }

  /**
   * Returns the last non-empty path segment, trimmed and lower-cased, or null when there is none.
   */
  private String extractLastPathSegment(String value) {
    if (StaticUtil.isNullOrEmpty(value)) {
      return null;
    }
    // Drops any query string first: "/c/women/dresses/?sort=new" becomes "/c/women/dresses/",
    // whose last non-empty segment is "dresses".
    String cleanValue = value.split("\\?")[0];
    String[] segments = cleanValue.split("/");
    List<String> segmentList = Arrays.asList(segments);
    // Walks backwards so trailing slashes are skipped; "/" alone gives null.
    for (int i = segmentList.size() - 1; i >= 0; i--) {
      String segment = segmentList.get(i);
      if (StaticUtil.notNullOrEmpty(segment)) {
        return segment.trim().toLowerCase(Locale.ROOT);
      }
    }
    return null;
  }

  /**
   * Fills color options from style data, or, when that leaves the list empty, from the color base
   * option's variants.
   */
  private void setVariantColorOptionsData(ProductDetailsResponse.Product product) {
    // The style-data entries are appended to the existing list, so an earlier call's options
    // remain.
    if (product.getStyleData() != null && product.getStyleData().size() > 0) {
      for (ProductDetailsResponse.StyleData styleData : product.getStyleData()) {
        ProductColorOptionData data = new ProductColorOptionData(styleData.getProductCode(), styleData.getName(), getColorCode(styleData.getRgb()), styleData.getImageUrl(), styleData.getIsInStock());
        // A style entry is marked selected when its product code equals this product's code.
        if (getCode() != null && data.getProductId().equals(getCode())) {
          data.setSelected(Boolean.TRUE);
        }
        this.colorOptions.add(data);
      }
    }
    // The fallback runs only when the style data produced nothing; it builds a new list that
    // replaces the field. getBaseOptions must be non-null here.
    if (this.colorOptions == null || this.colorOptions.size() == 0) {
      ArrayList<ProductColorOptionData> colorOptions = new ArrayList<>();
      for (ProductDetailsResponse.BaseOption baseOption : product.getBaseOptions()) {
        if (baseOption.getOptions() != null && baseOption.getVariantType().equals("SelrorenColorVariantProduct")) {
          for (ProductDetailsResponse.VariantOption option : baseOption.getOptions()) {
            ProductColorOptionData data = new ProductColorOptionData(option.getCode(), option.getStock());
            for (ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier : option.getVariantOptionQualifiers()) {
              if (variantOptionQualifier.getQualifier().equals("style") && variantOptionQualifier.getValue() != null && !variantOptionQualifier.getValue().equals("")) {
                data.setColorName(variantOptionQualifier.getValue());
                data.setColorCode(getColorCode(variantOptionQualifier.getRgb()));
                // A base-option color counts as selected when it matches either the variant code
                // or the base code, so the base product's own color is highlighted too.
                if (getCode() != null && option.getCode().equals(getCode())) {
                  data.setSelected(Boolean.TRUE);
                } else if (getBaseCode() != null && option.getCode().equals(getBaseCode())) {
                  data.setSelected(Boolean.TRUE);
                }
              }
            }
            colorOptions.add(data);
          }
        }
      }
      this.colorOptions = colorOptions;
    }
  }

  /**
   * Fills size options from the product's top-level variant options, or, when those give none,
   * from the size-and-length base options. No option is marked selected here.
   */
  private void setVariantSizeOptionsData(ProductDetailsResponse.Product product) {
    // Every variant becomes an option even without a "size" qualifier; such options have no size
    // set.
    if (product.getVariantOptions() != null && product.getVariantOptions().size() > 0) {
      for (ProductDetailsResponse.VariantOption variantOption : product.getVariantOptions()) {
        ProductSizeOptionData data = new ProductSizeOptionData(product.getCode(), variantOption.getCode(), variantOption.getStock());
        if (variantOption.getVariantOptionQualifiers() != null) {
          for (ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier : variantOption.getVariantOptionQualifiers()) {
            // If several "size" qualifiers exist, the last one wins for both size and cross size.
            if (variantOptionQualifier.getQualifier().equals("size") && variantOptionQualifier.getValue() != null) {
              data.setSize(variantOptionQualifier.getValue());
              data.setCrossSize(variantOptionQualifier.getCrossSize());
            }
          }
        }
        this.sizeOptions.add(data);
      }
    }
    // The fallback appends to sizeOptions, which is empty at this point, and requires non-null
    // base options.
    if (this.sizeOptions == null || this.sizeOptions.size() == 0) {
      for (ProductDetailsResponse.BaseOption baseOption : product.getBaseOptions()) {
        if (baseOption.getOptions() != null && baseOption.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
          for (ProductDetailsResponse.VariantOption variantOption : baseOption.getOptions()) {
            ProductSizeOptionData data = new ProductSizeOptionData(product.getCode(), variantOption.getCode(), variantOption.getStock());
            for (ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier : variantOption.getVariantOptionQualifiers()) {
              if (variantOptionQualifier.getQualifier().equals("size") && variantOptionQualifier.getValue() != null && !variantOptionQualifier.getValue().equals("")) {
                data.setSize(variantOptionQualifier.getValue());
                data.setCrossSize(variantOptionQualifier.getCrossSize());
              }
            }
            this.sizeOptions.add(data);
          }
        }
      }
    }
  }

  public long getTotalViewCount() {
    return totalViewCount;
  }

  public long getActiveViewCount() {
    return activeViewCount;
  }

  public int getAddedWishListCount() {
    return addedWishListCount;
  }

  public String getAddedWishListCountText() {
    return addedWishListCountText;
  }

  public String getCode() {
    return code;
  }

  public String getBaseCode() {
    return baseCode;
  }

  public boolean isStockStatus() {
    return stockStatus;
  }

  public Integer getStockCount() {
    return stockCount;
  }

  public String getProductName() {
    return productName;
  }

  public String getEan() {
    return ean;
  }

  public ArrayList<ProductDetailsResponse.ProductBadge> getProductBadges() {
    return productBadges;
  }

  public ArrayList<ProductDetailsResponse.ProductReference> getProductReferences() {
    return productReferences;
  }

  public void setProductReferences(ArrayList<ProductDetailsResponse.ProductReference> productReferences) {
    this.productReferences = productReferences;
  }

  /**
   * A shallow copy: the copy shares this product's lists and references until one is replaced.
   */
  @Override
  public ProductFullDetailsData clone() {
    try {
      return (ProductFullDetailsData) super.clone();
    } catch (CloneNotSupportedException e) {
      // Cannot be reached, because the class implements Cloneable; an AssertionError marks the
      // broken invariant if it ever is.
      throw new AssertionError(e);
    }
  }

  public String getCategoryHierarchy() {
    return categoryHierarchy;
  }


  public String getCurrentColor() {
    return currentColor;
  }

  public String getCurrentSize() {
    return currentSize;
  }

  public String getMultiPercentWithString() {
    return multiPercentWithString;
  }

  public String getProductDiscountAmount() {
    return productDiscountAmount;
  }

  public ArrayList<ProductColorOptionData> getColorOptions() {
    return colorOptions;
  }

  public ArrayList<ProductSizeOptionData> getSizeOptions() {
    return sizeOptions;
  }

  public ProductFeedbackScoreData getProductFeedbackScore() {
    return productFeedbackScore;
  }

  public Boolean getSaleNotificationActivated() {
    return isSaleNotificationActivated;
  }

  public Boolean getAvailableForPickup() {
    return isAvailableForPickup;
  }

  public ArrayList<ProductCommentData> getProductCommentList() {
    return productCommentList;
  }

  /**
   * Falls back to the extra details built from the collections when no explanation was set.
   */
  public String getProductExplanation() {
    return productExplanation != null ? productExplanation : this.productExtraDetails;
  }

  public String getProductExtraDetails() {
    return this.productExtraDetails;
  }

  public String getProductHighlightDetails() {
    return this.productHighlightDetails;
  }

  public String getProductHighlightTip() {
    return this.productHighlightTip;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public ArrayList<ProductDetailsResponse.Target> getCategories() {
    return categories;
  }

  public ProductDetailsResponse.GuideSticky getGuideSticky() {
    return guideSticky;
  }

  public String getProductOrderStatus() {
    return productOrderStatus;
  }

  public void setActiveViewCount(long activeViewCount) {
    this.activeViewCount = activeViewCount;
  }

  public void setAddedWishListCount(int addedWishListCount) {
    this.addedWishListCount = addedWishListCount;
  }

  public void setAddedWishListCountText(String addedWishListCountText) {
    this.addedWishListCountText = addedWishListCountText;
  }

  public void setTotalViewCount(long totalViewCount) {
    this.totalViewCount = totalViewCount;
  }

  public int getEntryNumber() {
    return entryNumber;
  }

  public Entry getSelectedRefundReason() {
    return selectedRefundReason;
  }

  public Integer getGetReturnableQuantity() {
    return getReturnableQuantity;
  }

  public ProductDeliveryRangeData getExpectedDeliveryRange() {
    return expectedDeliveryRange;
  }

  /**
   * Reads only the first variant; if several "size" qualifiers exist the last one wins, and the
   * result is "" when there are none.
   */
  public String getVariantFirstSize() {
    String size = "";
    if (StaticUtil.notNullOrEmpty(variantOptions)) {
      // An empty or null qualifier list on the first variant leaves the result as "".
      if (StaticUtil.notNullOrEmpty(variantOptions.get(0).getVariantOptionQualifiers()))
        for (ProductDetailsResponse.VariantOptionQualifier qualifier : variantOptions.get(0).getVariantOptionQualifiers()) {
          if (StaticUtil.notNullOrEmpty(qualifier.getQualifier()) && qualifier.getQualifier().equalsIgnoreCase("size")) {
            size = qualifier.getValue();
          }
        }
    }
    return size;
  }

  /**
   * Builds "total | out of stock | out-of-stock sizes | share" for analytics; for example, 5
   * variants with S and XL out of stock give "5 | 2 | S,XL | 0.40". With no variants the result is
   * "".
   */
  public String getEventDimension12() {
    if (StaticUtil.notNullOrEmpty(variantOptions)) {
      // variantOptions is non-empty here, so the later division never divides by zero.
      String eventDimension12 = variantOptions.size() + " | ";
      String stocOutVariants = "";
      int outOfStockVariantCount = 0;
      DecimalFormat df = new DecimalFormat("0.00");

      for (ProductDetailsResponse.VariantOption variantOption : variantOptions) {
        // A variant counts as out of stock only when its status equals "outOfStock" ignoring case;
        // a missing stock or status counts as in stock.
        if (variantOption.getStock() != null && StaticUtil.notNullOrEmpty(variantOption.getStock().getStockLevelStatus()) && variantOption.getStock().getStockLevelStatus().equalsIgnoreCase("outOfStock")) {
          outOfStockVariantCount++;
          if (StaticUtil.notNullOrEmpty(variantOption.getVariantOptionQualifiers()))
            for (ProductDetailsResponse.VariantOptionQualifier qualifier : variantOption.getVariantOptionQualifiers()) {
              if (StaticUtil.notNullOrEmpty(qualifier.getQualifier()) && qualifier.getQualifier().equalsIgnoreCase("size")) {
                stocOutVariants += qualifier.getValue() + ",";
              }
            }
        }
      }

      eventDimension12 += outOfStockVariantCount + " | ";

      // Drops the trailing comma; with no sizes the field stays empty, giving for example "5 | 0 |
      // | 0.00".
      if (stocOutVariants.contains(",")) {
        stocOutVariants = stocOutVariants.substring(0, stocOutVariants.length() - 1);
        eventDimension12 += stocOutVariants + " | ";
      } else {
        eventDimension12 += stocOutVariants + " | ";
      }

      // The ratio is formatted with "0.00", so 2 of 3 becomes "0.67", using the default locale's
      // decimal separator.
      double outOfStockShare = (double) outOfStockVariantCount / variantOptions.size();
      eventDimension12 += df.format(outOfStockShare);
      return eventDimension12;
    } else {
      return "";
    }
  }

  public String getMaintenanceInstructions() {
    return maintenanceInstructions;
  }

  public List<ProductDetailsResponse.AdvantageArea> getAdvantageAreas() {
    return advantageAreas;
  }

  public Boolean getAvailableForPurchase() {
    return isAvailableForPurchase;
  }

  public ProductDetailsResponse.CountDownComponent getCountDownComponent() {
    return countDownComponent;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getCurrentSizeProductId() {
    return currentSizeProductId;
  }

  public Boolean getHasEnableCombine() {
    return hasEnableCombine;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public ArrayList<String> getImageUrlList() {
    return imageUrlList;
  }

  public String getOverSizedText() {
    return overSizedText;
  }

  public String getPackageUnitPriceDisplay() {
    return packageUnitPriceDisplay;
  }

  public String getProductBodySize() {
    return productBodySize;
  }

  public String getProductOldPrice() {
    return productOldPrice;
  }

  public int getProductPiece() {
    return productPiece;
  }

  public String getProductPreviousPrice() {
    return productPreviousPrice;
  }

  public Double getProductPreviousPriceValue() {
    return productPreviousPriceValue;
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

  public String getProductPromotionText() {
    return productPromotionText;
  }

  public String getRealProductId() {
    return realProductId;
  }

  public ArrayList<String> getSizeGuideMedias() {
    return sizeGuideMedias;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * Replaces the list and sets currentColor from the first selected option; if none is selected
   * the previous color stays. The list must be non-null.
   */
  public void setColorOptions(ArrayList<ProductColorOptionData> colorOptions) {
    this.colorOptions = colorOptions;
    // getSelected is unboxed in the test, so every option must have a non-null selected flag.
    for (ProductColorOptionData data : colorOptions) {
      if (data.getSelected()) {
        this.currentColor = data.getColorName();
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

  public void setHasEnableCombine(Boolean hasEnableCombine) {
    this.hasEnableCombine = hasEnableCombine;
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

  public void setSaleNotificationActivated(Boolean isSaleNotificationActivated) {
    this.isSaleNotificationActivated = isSaleNotificationActivated;
  }

  public void setSelectedRefundReason(Entry selectedRefundReason) {
    this.selectedRefundReason = selectedRefundReason;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  /**
   * Replaces the list and sets currentSize from the first selected option, keeping the old size
   * when none is selected; the list and each selected flag must be non-null.
   */
  public void setSizeOptions(ArrayList<ProductSizeOptionData> sizeOptions) {
    this.sizeOptions = sizeOptions;
    for (ProductSizeOptionData data : sizeOptions) {
      if (data.getSelected()) {
        this.currentSize = data.getSize();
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
}
