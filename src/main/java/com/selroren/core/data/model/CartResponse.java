/*
 * Holds the cart and order data the app receives, as a tree of plain holder classes rooted in a
 * list of Cart objects. Cart and its nested types (entries, consignments, prices, returns,
 * promotions, summary and message) keep their values in fields that are read through getters. Only
 * a few setters exist, so data is filled in from outside, for example by Gson, whose annotations
 * appear on Entry. A handful of getters do more than return a field: Entry hides a previous price
 * that is not above the new one, CartMessage turns text styling into Android Typeface and Color
 * values, and the point-related getters supply default numbers when a field is null. Every nested
 * class except the FontType enum is a non-static inner class, so each instance belongs to an
 * instance of its enclosing class.
 */
package com.selroren.core.data.model;

import android.graphics.Color;
import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selroren.core.data.response.cart.GiftPackageProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Root holder whose only state is the list of carts.
 */
public class CartResponse {
    /**
     * Stays null until setCarts or a mapper assigns it; getCarts hands back this same list rather
     * than a copy, so changes made through it are seen by every holder.
     */
    private ArrayList<Cart> carts;

    public ArrayList<Cart> getCarts() {
        return carts;
    }

    public void setCarts(ArrayList<Cart> carts) {
        this.carts = carts;
    }

    /**
     * One cart or placed order. A single type serves both: order-only fields such as status,
     * consignments and return requests sit beside cart fields such as potential promotions, and
     * ReturnRequestData points back to a full Cart as its order.
     */
    public class Cart {
        private Price orderDiscounts;
        private ArrayList<OrderDiscountsDescription> orderDiscountDescriptions;
        private int totalUnitCount;
        private int totalItems;
        private int totalQuantity;
        private String code;
        private Price deliveryCost;
        private String created;
        /**
         * Public as well as returned by getCartSummary, so callers can read or replace it without
         * going through the getter.
         */
        public CartSummary cartSummary;
        private ArrayList<Entry> entries;
        private ArrayList<Entry> unconsignedEntries;
        private ArrayList<Consignment> consignments;
        private PaymentMode paymentMode;
        /**
         * Elements are typed as plain Object, so readers must cast or inspect them at runtime; the
         * same holds for the other ArrayList<Object> fields.
         */
        private ArrayList<Object> appliedOrderPromotions;
        private ArrayList<PotentialOrderPromotions> potentialOrderPromotions;
        private ArrayList<Object> potentialProductPromotions;
        private String guid;
        private Price totalPriceWithTax;
        /**
         * Public field with no getter on Cart, so callers read it directly.
         */
        public PaymentInfo paymentInfo;
        private Object user;
        private Price totalDiscounts;
        public String orderStatusFormatted;
        private int pickupItemsQuantity;
        private ArrayList<Object> pickupOrderGroups;
        private Price totalTax;
        public String preInformationForm;
        private ArrayList<DeliveryOrderGroups> deliveryOrderGroups;
        private ArrayList<StatusHistories> statusHistories;
        private GiftPackageProduct giftPackageProduct;
        /**
         * Boxed Boolean, so it is null when the value is absent; unboxing it in a condition then
         * throws NullPointerException. The same applies to clickAndCollect, cancellable,
         * returnable and the other Boolean fields.
         */
        private Boolean guestCustomer;
        private Price subTotal;
        private boolean net;
        private boolean calculated;
        private String employeeDiscountErrorMessage;
        private Price totalPrice;
        private DeliveryMode deliveryMode;
        private AddressResponse deliveryAddress;
        private Boolean clickAndCollect;
        private String status;

        private String site;
        private String store;
        private String disasterProductErrorMessage;
        private ArrayList<String> statusHistory;
        private String type;
        private Integer deliveryItemsQuantity;
        private Boolean cancellable;
        private Boolean returnable;
        private Price refundAmount;
        /**
         * Primitive boolean, so it reads false when never set, unlike the boxed flags above.
         */
        private boolean isMobileCancelButtonHidden;
        private boolean isMobileRefundButtonHidden;
        private String statusDisplay;
        private EstimatedDeliveryTime estimatedDeliveryTime;
        private AddressResponse paymentAddress;
        private Integer crmTotalPointAmount;
        private Price usedTotalCrmPoint;
        /**
         * Stays null when absent; getUseableCrmPoint passes that null through, unlike the point
         * getters further down that substitute defaults.
         */
        private Float useableCrmPoint;
        private Float earnedPointsRatio;
        private Long crmTotalEmployeePointAmount;
        private String crmTotalPointValidEndDate;
        private Integer multiplesOfPoint;
        private Float maxRatioforCartTotal;
        private Boolean bannedProductRemoveButton;
        private Boolean isEmployeeDiscountApplied;
        private String ccDeliveryMessage;
        private ArrayList<ReturnRequestData> returnRequestData;
        private List<ProductDetailsResponse.AdvantageArea> advantageArea;
        private Double remainingFreeShipping;
        private ArrayList<AppliedVouchers> appliedVouchers;

        private ArrayList<Object> appliedProductPromotions;
        private Price productDiscounts;
        private TotalEarnings totalEarnings;
        public String distanceSalesAggreement;
        public CartMessage cartMessage;
        private String orderReferenceCode;

        /**
         * Holds only the card number, with no setter, so its value comes from whatever builds the
         * object.
         */
        public class PaymentInfo {
            String cardNumber;

            public String getCardNumber() {
                return cardNumber;
            }
        }
        /**
         * Pairs an earned amount with a display title; the constructor is the only way in this
         * class to set both.
         */
        public class TotalEarnings {
            private Price price;
            private String title;

            public TotalEarnings(Price price, String title) {
                this.price = price;
                this.title = title;
            }

            public Price getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * One return request of an order, with its entries, amounts, tracking data and status
         * history.
         */
        public class ReturnRequestData {
            private ArrayList<ReturnEntries> returnEntries;
            private String status;
            private String ibanNo;
            private String rma;
            private String code;
            private Price subTotal;
            private Price deliveryCost;
            private Price totalPrice;
            private ArrayList<StatusHistories> statusHistory;
            private String trackingID;
            private String trackingCode;
            private boolean refundDeliveryCost;
            private boolean cancellable;
            /**
             * Nests a full Cart inside each return request, so a return can reach its own order's
             * data.
             */
            private Cart order;


            public ArrayList<ReturnEntries> getReturnEntries() {
                return returnEntries;
            }

            public String getStatus() {
                return status;
            }

            public String getIbanNo() {
                return ibanNo;
            }

            public String getRma() {
                return rma;
            }

            public String getCode() {
                return code;
            }

            public Price getSubTotal() {
                return subTotal;
            }

            public Price getDeliveryCost() {
                return deliveryCost;
            }

            public Price getTotalPrice() {
                return totalPrice;
            }

            public ArrayList<StatusHistories> getStatusHistory() {
                return statusHistory;
            }

            public String getTrackingID() {
                return trackingID;
            }

            public String getTrackingCode() {
                return trackingCode;
            }

            public boolean isRefundDeliveryCost() {
                return refundDeliveryCost;
            }

            public boolean isCancellable() {
                return cancellable;
            }

            public Cart getOrder() {
                return order;
            }

        }

        /**
         * Ties a returned order entry to its expected quantity and refund amount.
         */
        public class ReturnEntries {
            private int expectedQuantity;
            private Entry orderEntry;
            private Price refundAmount;

            public int getExpectedQuantity() {
                return expectedQuantity;
            }

            public Entry getOrderEntry() {
                return orderEntry;
            }

            public Price getRefundAmount() {
                return refundAmount;
            }

        }


        /**
         * One shipment of an order; its entries are OrderEntry wrappers that add shipped
         * quantities to the plain Entry.
         */
        public class Consignment {
            private DeliveryPointOfService deliveryPointOfService;
            private String code;

            private String status;
            private ArrayList<StatusHistories> statusHistories;
            private ArrayList<OrderEntry> entries;
            private String trackingID;
            private String invoiceUrl;
            private String invoicedNumber;
            private AddressResponse shippingAddress;

            public DeliveryPointOfService getDeliveryPointOfService() {
                return deliveryPointOfService;
            }

            public String getCode() {
                return code;
            }


            public String getStatus() {
                return status;
            }

            public ArrayList<StatusHistories> getStatusHistories() {
                return statusHistories;
            }

            public ArrayList<OrderEntry> getEntries() {
                return entries;
            }

            public String getTrackingID() {
                return trackingID;
            }

            public String getInvoiceUrl() {
                return invoiceUrl;
            }

            public String getInvoicedNumber() {
                return invoicedNumber;
            }

            public AddressResponse getShippingAddress() {
                return shippingAddress;
            }

            /**
             * Only setter in Consignment, letting callers swap the status history after
             * construction.
             */
            public void setStatusHistories(ArrayList<StatusHistories> statusHistories) {
                this.statusHistories = statusHistories;
            }

        }

        public class StatusHistories {
            private String date;
            private String status;
            private String consignmentCode;
            private String progress;

            public String getDate() {
                return date;
            }

            public String getStatus() {
                return status;
            }

            public String getConsignmentCode() {
                return consignmentCode;
            }

            public String getProgress() {
                return progress;
            }


        }

        /**
         * Pickup or delivery point of a consignment; it has no getters, so its fields are read
         * only inside this file's scope or by reflection.
         */
        public class DeliveryPointOfService {
            private Feature features;
            private String name;
            private AddressResponse address;
            private ArrayList<Object> storeImages;
            private GeoPointResponse geoPoint;

            /**
             * Key and value pairs describing the point's features, held as a list of nested Entry
             * objects.
             */
            public class Feature {
                private ArrayList<Entry> entry;

                /**
                 * Private constructor, so outside code cannot create it directly; instances come
                 * from the enclosing classes or from reflection.
                 */
                private Feature() {}

                public class Entry {
                    private String key;
                    private String value;

                    private Entry() {}
                }
            }
        }

        /**
         * Wraps an Entry with the ordered quantity and the quantity already shipped.
         */
        public class OrderEntry {
            private Entry orderEntry;
            private int shippedQuantity;
            private int quantity;

            public Entry getOrderEntry() {
                return orderEntry;
            }

            public int getShippedQuantity() {
                return shippedQuantity;
            }

            public int getQuantity() {
                return quantity;
            }


        }

        /**
         * A group of entries for delivery together with the group's tax-inclusive total.
         */
        public class DeliveryOrderGroups {
            private ArrayList<Entry> entries;
            private Price totalPriceWithTax;

            public ArrayList<Entry> getEntries() {
                return entries;
            }

            public Price getTotalPriceWithTax() {
                return totalPriceWithTax;
            }


        }

        /**
         * Money amount carrying the raw value, its formatted text, currency code and price type.
         */
        public class Price {
            private String currencyIso;
            private String formattedValue;
            private String priceType;
            /**
             * Boxed Double, so it can be null even when the Price itself exists.
             */
            private Double value;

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

            /**
             * Only setter in Price, letting callers overwrite the display text while the numeric
             * value stays unchanged.
             */
            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            /**
             * Reads the field directly; a null price throws NullPointerException, which is why
             * getPreviousPrice checks each Price for null before calling this.
             */
            public static Double extractValue(Price price) {
                return price.value;
            }
        }

        /**
         * One cart or order line: the product, its quantities and prices, and its delivery point.
         */
        public class Entry {
            @Expose
            @SerializedName("product")
            private ProductDetailsResponse.Product product;
            private Price basePrice;
            private Price totalPrice;
            private Price newPrice;
            private Price previousPrice;
            private boolean updateable;
            private String status;
            private ArrayList<OrderEntry> statusSummaryList;
            private int cancellableQuantity;
            /**
             * Typed as ProductDetailsResponse.Price rather than this file's Price, so it offers
             * that class's accessors instead.
             */
            @Expose
            @SerializedName("entryTotalDiscount")
            private ProductDetailsResponse.Price entryTotalDiscount;
            private StoreResponse.Store deliveryPointOfService;
            private int quantity;
            private int returnableQuantity;
            private int entryNumber;
            private Object configurationInfos;
            private ArrayList<String> discountDescriptions;
            private DeliveryMode deliveryMode;
            public String ean;

            /**
             * Builds an entry from just a product and a quantity; every other field keeps its
             * default (null for objects, 0 for ints, false for updateable), so getPreviousPrice on
             * such an entry returns null.
             */
            public Entry(ProductDetailsResponse.Product product, int quantity) {
                this.product = product;
                this.quantity = quantity;
            }

            public ProductDetailsResponse.Product getProduct() {
                return product;
            }

            public Price getNewPrice() {
                return newPrice;
            }

            /**
             * The two prices are compared only when both prices and both of their values are
             * present. For example, previous 100.0 with new 80.0 returns the previous price, while
             * new 100.0 or 120.0 returns null. If any part is missing, previousPrice is returned
             * as it is, which may itself be null.
             */
            public Price getPreviousPrice() {
                // if the new price is not below the previous price, don't show the previous price
                if (previousPrice != null && Price.extractValue(previousPrice) != null &&
                        newPrice != null && Price.extractValue(newPrice) != null) {
                    // getValue() unboxes both Doubles here; the null checks above keep this from
                    // throwing.
                    if (newPrice.getValue() >= previousPrice.getValue())
                        return null;

                    return previousPrice;
                } else
                    return previousPrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public ProductDetailsResponse.Price getEntryTotalDiscount() {
                return entryTotalDiscount;
            }

            public StoreResponse.Store getDeliveryPointOfService() {
                return deliveryPointOfService;
            }

            public int getReturnableQuantity() {
                return returnableQuantity;
            }

            public String getStatus() {
                return status;
            }

            public Price getBasePrice() {
                return basePrice;
            }

            public ArrayList<String> getDiscountDescriptions() {
                return discountDescriptions;
            }

            public int getEntryNumber() {
                return entryNumber;
            }

            public ArrayList<OrderEntry> getStatusSummaryList() {
                return statusSummaryList;
            }

            public Price getTotalPrice() {
                return totalPrice;
            }

        }

        public class DeliveryMode {
            /**
             * Starts as an empty string instead of null, so getCode returns a non-null value
             * unless a mapper replaces it with null.
             */
            private String code = "";
            private Price deliveryCost;
            private String description;
            private String name;

            public String getCode() {
                return code;
            }

            public Price getDeliveryCost() {
                return deliveryCost;
            }

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

        }

        public class PaymentMode {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * A promotion the order could still reach, with its description, the entries it would use
         * and the promotion details.
         */
        public class PotentialOrderPromotions {
            private Promotion promotion;
            private ArrayList<Object> consumedEntries;
            private String description;

            public ArrayList<Object> getConsumedEntries() {
                return consumedEntries;
            }

            public String getDescription() {
                return description;
            }

            public Promotion getPromotion() {
                return promotion;
            }

            /**
             * Promotion details; the end date is kept as raw text and never parsed here.
             */
            public class Promotion {
                private String code;
                private String description;
                private String endDate;

                public String getCode() {
                    return code;
                }

                public String getDescription() {
                    return description;
                }

                public String getEndDate() {
                    return endDate;
                }
            }
        }

        /**
         * Summary block shown for the cart: product count, formatted total and labelled rows.
         */
        public class CartSummary {
            Integer numberOfProducts;
            String totalPriceFormatted;
            ArrayList<CartSummaryData> cartSummaryItems;

            /**
             * Starts the row list empty, so a summary built through this constructor returns a
             * non-null list until a mapper overwrites the field.
             */
            public CartSummary() {
                cartSummaryItems = new ArrayList<>();
            }

            public ArrayList<CartSummaryData> getCartSummaryDataList() {
                return cartSummaryItems;
            }

            public Integer getNumberOfProducts() {
                return numberOfProducts;
            }

            public String getTotalPriceFormatted() {
                return totalPriceFormatted;
            }

            /**
             * One labelled summary row; its color flag is a boxed Boolean and can be null.
             */
            public class CartSummaryData {
                String key;
                String formattedValue;
                Boolean isDifferentColorFlag;

                public Boolean getDifferentColorFlag() {
                    return isDifferentColorFlag;
                }

                public String getFormattedValue() {
                    return formattedValue;
                }

                public String getKey() {
                    return key;
                }

            }

        }

        /**
         * Display message whose styling arrives as strings; the getters turn those strings into
         * Android values.
         */
        public class CartMessage {
            String title;
            String message;
            String textColor;
            String fontSize;
            String font;

            /**
             * Compares the trimmed-or-raw font text with each FontType's text, ignoring case:
             * "bold" gives Typeface.BOLD and "Italic" gives Typeface.ITALIC. Null, blank, "normal"
             * and any unknown text all fall back to Typeface.NORMAL.
             */
            public Integer getFont() {
                if (font == null || font.trim().isEmpty() || font.equalsIgnoreCase(FontType.NORMAL.toString())) {
                    return Typeface.NORMAL;
                } else if (font.equalsIgnoreCase(FontType.ITALIC.toString())) {
                    return Typeface.ITALIC;
                } else if (font.equalsIgnoreCase(FontType.BOlD.toString())) {
                    return Typeface.BOLD;
                } else {
                    return Typeface.NORMAL;
                }
            }

            /**
             * A null size gives 16, and "18" gives 18; text that is not an integer makes
             * Integer.parseInt throw NumberFormatException.
             */
            public Integer getFontSize() {
                return fontSize != null ? Integer.parseInt(fontSize) : 16;
            }

            public String getMessage() {
                return message;
            }

            /**
             * Color.parseColor throws IllegalArgumentException for text it can't parse, so a
             * malformed textColor fails here instead of falling back to black.
             */
            public Integer getTextColor() {
                // if no text color is given, default to black, otherwise parse the given color
                return Color.parseColor(textColor == null ? "#000000" : textColor);
            }

            public String getTitle() {
                return title;
            }


        }

        /**
         * A labelled order discount amount.
         */
        public class OrderDiscountsDescription {
            String key;
            Price value;

            public String getKey() {
                return key;
            }

            public Price getValue() {
                return value;
            }
        }

        /**
         * Turns the ratio into a whole percentage string, using 0.30 when the field is null: null
         * gives 100 * 0.30 rounded, which is "30", and 0.125 gives 12.5 rounded up by Math.round,
         * which is "13".
         */
        public String getEarnedPointsRatio() {
            return String.valueOf(Math.round(100 * (earnedPointsRatio == null ? 0.30f : earnedPointsRatio)));
        }

        /**
         * Falls back to 0.50 when the field is null, so callers always get a non-null Float.
         */
        public Float getMaxRatioforCartTotal() {
            return maxRatioforCartTotal != null ? maxRatioforCartTotal : 0.50f;
        }

        /**
         * Falls back to 20 when the field is null.
         */
        public Integer getMultiplesOfPoint() {
            return multiplesOfPoint != null ? multiplesOfPoint : 20;
        }

        public List<ProductDetailsResponse.AdvantageArea> getAdvantageAreas() {
            return advantageArea;
        }

        /**
         * Returns the boxed field as it is, so the result can be null and must not be unboxed
         * without a check.
         */
        public Boolean isEmployeeDiscountApplied() {
            return isEmployeeDiscountApplied;
        }

        public Float getUseableCrmPoint() {
            return useableCrmPoint;
        }

        /**
         * A voucher on the cart, with its codes and a free-shipping flag.
         */
        public class AppliedVouchers {
            private String code;
            private String voucherCode;
            private boolean freeShipping;

            public String getCode() {
                return code;
            }

            public String getVoucherCode() {
                return voucherCode;
            }

            public boolean isFreeShipping() {
                return freeShipping;
            }
        }

        public Price getProductDiscounts() {
            return productDiscounts;
        }

        public Price getOrderDiscounts() {
            return orderDiscounts;
        }

        public ArrayList<OrderDiscountsDescription> getOrderDiscountsDescriptions() {
            return orderDiscountDescriptions;
        }

        public int getTotalUnitCount() {
            return totalUnitCount;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public String getCode() {
            return code;
        }

        public Price getDeliveryCost() {
            return deliveryCost;
        }

        public String getCreated() {
            return created;
        }

        public CartSummary getCartSummary() {
            return cartSummary;
        }

        public ArrayList<Entry> getEntries() {
            return entries;
        }

        public String getDisasterProductErrorMessage() {
            return disasterProductErrorMessage;
        }

        public ArrayList<Entry> getUnconsignedEntries() {
            return unconsignedEntries;
        }

        public ArrayList<Consignment> getConsignments() {
            return consignments;
        }

        public PaymentMode getPaymentMode() {
            return paymentMode;
        }

        public ArrayList<Object> getAppliedOrderPromotions() {
            return appliedOrderPromotions;
        }

        public ArrayList<PotentialOrderPromotions> getPotentialOrderPromotions() {
            return potentialOrderPromotions;
        }

        public ArrayList<Object> getPotentialProductPromotions() {
            return potentialProductPromotions;
        }

        public String getGuid() {
            return guid;
        }

        public Price getTotalPriceWithTax() {
            return totalPriceWithTax;
        }

        public ArrayList<StatusHistories> getStatusHistories() {
            return statusHistories;
        }

        public Object getUser() {
            return user;
        }

        public Price getTotalDiscounts() {
            return totalDiscounts;
        }

        public String getOrderStatusFormatted() {
            return orderStatusFormatted;
        }

        public int getPickupItemsQuantity() {
            return pickupItemsQuantity;
        }

        public ArrayList<Object> getPickupOrderGroups() {
            return pickupOrderGroups;
        }

        public Price getTotalTax() {
            return totalTax;
        }

        public ArrayList<DeliveryOrderGroups> getDeliveryOrderGroups() {
            return deliveryOrderGroups;
        }

        public GiftPackageProduct getGiftPackageProduct() {
            return giftPackageProduct;
        }

        public Boolean getGuestCustomer() {
            return guestCustomer;
        }

        public Boolean isClickAndCollect() {
            return clickAndCollect;
        }

        public Price getSubTotal() {
            return subTotal;
        }

        public boolean isNet() {
            return net;
        }

        public boolean isCalculated() {
            return calculated;
        }

        public Price getTotalPrice() {
            return totalPrice;
        }

        public DeliveryMode getDeliveryMode() {
            return deliveryMode;
        }

        public AddressResponse getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getStatus() {
            return status;
        }

        public String getSite() {
            return site;
        }

        public String getStore() {
            return store;
        }

        public ArrayList<String> getStatusHistory() {
            return statusHistory;
        }

        public String getType() {
            return type;
        }

        public Integer getDeliveryItemsQuantity() {
            return deliveryItemsQuantity;
        }

        public boolean isMobileCancelButtonHidden() {
            return isMobileCancelButtonHidden;
        }

        public Price getRefundAmount() {
            return refundAmount;
        }

        public boolean isMobileRefundButtonHidden() {
            return isMobileRefundButtonHidden;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        public AddressResponse getPaymentAddress() {
            return paymentAddress;
        }

        public String getCcDeliveryMessage() {
            return ccDeliveryMessage;
        }

        public Boolean getReturnable() {
            return returnable;
        }

        public Double getRemainingFreeShipping() {
            return remainingFreeShipping;
        }

        public ArrayList<AppliedVouchers> getAppliedVouchers() {
            return appliedVouchers;
        }

        public Price getUsedTotalCrmPoint() {
            return usedTotalCrmPoint;
        }

        public Integer getCrmTotalPointAmount() {
            return crmTotalPointAmount;
        }

        public String getCrmTotalPointValidEndDate() {
            return crmTotalPointValidEndDate;
        }

        public Long getCrmTotalEmployeePointAmount() {
            return crmTotalEmployeePointAmount;
        }

        public Boolean getBannedProductRemoveButton() {
            return bannedProductRemoveButton;
        }

        public ArrayList<ReturnRequestData> getReturnRequestData() {
            return returnRequestData;
        }

        public EstimatedDeliveryTime getEstimatedDeliveryTime() {
            return estimatedDeliveryTime;
        }

        public String getOrderReferenceCode() {
            return orderReferenceCode;
        }

        public String getEmployeeDiscountErrorMessage() {
            return employeeDiscountErrorMessage;
        }

        /**
         * Boxed result that can be null when the value is absent.
         */
        public Boolean getCancellable() {
            return this.cancellable;
        }

        public ArrayList<Object> getAppliedProductPromotions() {
            return appliedProductPromotions;
        }

        public TotalEarnings getTotalEarnings() {
            return totalEarnings;
        }

        public CartMessage getCartMessage() {
            return cartMessage;
        }

        /**
         * Delivery window kept as separate strings for day, month name and year; nothing here
         * parses or checks them.
         */
        public class EstimatedDeliveryTime {
            String startDateToDelivery;
            String startDateMonthName;
            String year;
            String endDateToDelivery;
            String endDateMonthName;


            public String getEndDateMonthName() {
                return endDateMonthName;
            }

            public String getEndDateToDelivery() {
                return endDateToDelivery;
            }

            public String getStartDateMonthName() {
                return startDateMonthName;
            }

            public String getStartDateToDelivery() {
                return startDateToDelivery;
            }

            public String getYear() {
                return year;
            }
        }
    }

    /**
     * Font labels that CartMessage.getFont matches through toString. The constant BOlD still
     * carries the text "BOLD", so the match uses that text rather than the constant's name.
     */
    public enum FontType {
        BOlD("BOLD"),
        ITALIC("ITALIC"),
        NORMAL("NORMAL");

        public String text;

        FontType(String text) {
            this.text = text;
        }

        /**
         * Returns the label text instead of the constant name, so comparisons that go through
         * toString see "BOLD", "ITALIC" or "NORMAL".
         */
        @Override
        public String toString() {
            return text;
        }
    }
}
