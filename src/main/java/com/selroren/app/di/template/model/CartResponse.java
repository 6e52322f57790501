/*
 * Models cart and order data as a tree of nested classes: CartResponse holds a list of Cart
 * objects, and each Cart carries prices, line entries, addresses, promotions, vouchers,
 * consignments, returns and display data. Price is the shared money type across the tree. Entry
 * and OrderEntry describe line items, and Consignment, ReturnRequestData and StatusHistories
 * record shipping and return progress. Nearly every member is a plain getter. The ones that
 * compute something are CartMessage's font, size and colour conversions and
 * Entry.getPreviousPrice, which hides a previous price that is not higher than the new one.
 */
package com.selroren.app.di.template.model;

import android.graphics.Color;

import com.selroren.app.data.response.GiftPackageProduct;

import java.util.ArrayList;

import json.JsonField;

/**
 * Top-level holder: one response may list several carts, which are read or replaced as a whole
 * through getCarts and setCarts.
 */
public class CartResponse {

    private ArrayList<Cart> carts;

    public ArrayList<Cart> getCarts() {
        return carts;
    }

    /**
     * Stores the given list reference as it is, so a null argument leaves getCarts returning null.
     */
    public void setCarts(ArrayList<Cart> cart) {
        this.carts = cart;
    }

    /**
     * Font styles a CartMessage may name. getFont compares against each constant's text rather
     * than its constant name, so the strings matched are BOLD, ITALIC and NORMAL in any letter
     * case.
     */
    public enum FontType {
        BOlD("BOLD"),
        ITALIC("ITALIC"),
        NORMAL("NORMAL");

        public String text;

        FontType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }


    /**
     * One cart or placed order. It is a non-static inner class, so code outside must create it
     * through an enclosing CartResponse instance. Likewise each class declared directly inside
     * Cart needs an enclosing Cart instance.
     */
    public class Cart {
        /**
         * user and the several ArrayList<Object> promotion and pickup lists are untyped, so
         * callers must cast whatever objects they hold.
         */
        private Object user;
        /**
         * preInformationForm, distanceSalesAggreement and paymentInfo are public with no getter,
         * so they are read only through the field. cartMessage, orderStatusFormatted and
         * cartSummary are public and also have getters.
         */
        public String preInformationForm;
        private ArrayList<AppliedVouchers> appliedVouchers;
        private AddressResponse paymentAddress;
        private AddressResponse deliveryAddress;
        /**
         * Primitive booleans such as net, calculated and clickAndCollect read false when never
         * set. Boxed Boolean fields such as cancellable, returnable and guestCustomer read null,
         * so their getters can return null.
         */
        private boolean net;
        private ArrayList<PotentialOrderPromotions> potentialOrderPromotions;
        private String site;
        private Boolean cancellable;
        private DeliveryMode deliveryMode;
        private ArrayList<StatusHistories> statusHistories;
        /**
         * Primitive int counts such as totalItems and totalQuantity read 0 when never set, so an
         * absent count cannot be told apart from zero.
         */
        private int totalItems;
        private ArrayList<DeliveryOrderGroups> deliveryOrderGroups;
        private String code;
        private String status;
        private Boolean guestCustomer;
        private String statusDisplay;
        private ArrayList<ReturnRequestData> returnRequestData;
        public String orderStatusFormatted;
        private Price totalPriceWithTax;
        private int totalQuantity;
        private String orderReferenceCode;
        private String store;
        private ArrayList<Object> appliedProductPromotions;
        private Price refundAmount;
        private Price totalTax;
        private String type;
        private Price deliveryCost;
        private ArrayList<Object> potentialProductPromotions;
        private Price totalPrice;
        private String guid;
        private ArrayList<Object> pickupOrderGroups;
        private Price productDiscounts;
        private int totalUnitCount;
        private PaymentMode paymentMode;
        private int pickupItemsQuantity;
        private ArrayList<String> statusHistory;
        private ArrayList<Entry> unconsignedEntries;
        private GiftPackageProduct giftPackageProduct;
        public CartMessage cartMessage;
        private String disasterProductErrorMessage;
        private int deliveryItemsQuantity;
        private ArrayList<Object> appliedOrderPromotions;
        private Boolean returnable;
        private ArrayList<Entry> entries;
        private Price subTotal;
        private String created;
        private Price totalDiscounts;
        private Boolean bannedProductRemoveButton;
        public PaymentInfo paymentInfo;
        private EstimatedDeliveryTime estimatedDeliveryTime;
        private boolean isMobileRefundButtonHidden;
        private boolean isMobileCancelButtonHidden;
        private ArrayList<OrderDiscountsDescription> orderDiscountDescriptions;
        /**
         * A plain string here, whereas CartInitResponse holds distanceSalesAgreement as a Contract
         * object.
         */
        public String distanceSalesAggreement;
        public CartSummary cartSummary;
        private ArrayList<Consignment> consignments;
        private Price orderDiscounts;
        private boolean calculated;
        private boolean clickAndCollect;

        public ArrayList<Object> getAppliedOrderPromotions() {
            return appliedOrderPromotions;
        }

        public ArrayList<Object> getAppliedProductPromotions() {
            return appliedProductPromotions;
        }

        public ArrayList<AppliedVouchers> getAppliedVouchers() {
            return appliedVouchers;
        }

        public Boolean getBannedProductRemoveButton() {
            return bannedProductRemoveButton;
        }

        public Boolean getCancellable() {
            return cancellable;
        }

        public CartMessage getCartMessage() {
            return cartMessage;
        }

        public CartSummary getCartSummary() {
            return cartSummary;
        }

        public String getCode() {
            return code;
        }

        public ArrayList<Consignment> getConsignments() {
            return consignments;
        }

        public String getCreated() {
            return created;
        }

        public AddressResponse getDeliveryAddress() {
            return deliveryAddress;
        }

        public Price getDeliveryCost() {
            return deliveryCost;
        }

        public int getDeliveryItemsQuantity() {
            return deliveryItemsQuantity;
        }

        public DeliveryMode getDeliveryMode() {
            return deliveryMode;
        }

        public ArrayList<DeliveryOrderGroups> getDeliveryOrderGroups() {
            return deliveryOrderGroups;
        }

        public String getDisasterProductErrorMessage() {
            return disasterProductErrorMessage;
        }

        public ArrayList<Entry> getEntries() {
            return entries;
        }

        public EstimatedDeliveryTime getEstimatedDeliveryTime() {
            return estimatedDeliveryTime;
        }

        public GiftPackageProduct getGiftPackageProduct() {
            return giftPackageProduct;
        }

        public Boolean getGuestCustomer() {
            return guestCustomer;
        }

        public String getGuid() {
            return guid;
        }

        public Price getOrderDiscounts() {
            return orderDiscounts;
        }

        /**
         * The getter says OrderDiscounts while the field is orderDiscountDescriptions; both refer
         * to this one list.
         */
        public ArrayList<OrderDiscountsDescription> getOrderDiscountsDescriptions() {
            return orderDiscountDescriptions;
        }

        public String getOrderReferenceCode() {
            return orderReferenceCode;
        }

        public String getOrderStatusFormatted() {
            return orderStatusFormatted;
        }

        public AddressResponse getPaymentAddress() {
            return paymentAddress;
        }

        public PaymentMode getPaymentMode() {
            return paymentMode;
        }

        public int getPickupItemsQuantity() {
            return pickupItemsQuantity;
        }

        public ArrayList<Object> getPickupOrderGroups() {
            return pickupOrderGroups;
        }

        public ArrayList<PotentialOrderPromotions> getPotentialOrderPromotions() {
            return potentialOrderPromotions;
        }

        public ArrayList<Object> getPotentialProductPromotions() {
            return potentialProductPromotions;
        }

        public Price getProductDiscounts() {
            return productDiscounts;
        }

        public Price getRefundAmount() {
            return refundAmount;
        }

        public ArrayList<ReturnRequestData> getReturnRequestData() {
            return returnRequestData;
        }

        public Boolean getReturnable() {
            return returnable;
        }

        public String getSite() {
            return site;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }


        public ArrayList<StatusHistories> getStatusHistories() {
            return statusHistories;
        }

        public ArrayList<String> getStatusHistory() {
            return statusHistory;
        }

        public String getStore() {
            return store;
        }

        public Price getSubTotal() {
            return subTotal;
        }

        public Price getTotalDiscounts() {
            return totalDiscounts;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public Price getTotalPrice() {
            return totalPrice;
        }

        public Price getTotalPriceWithTax() {
            return totalPriceWithTax;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public Price getTotalTax() {
            return totalTax;
        }

        public int getTotalUnitCount() {
            return totalUnitCount;
        }

        public String getType() {
            return type;
        }

        public ArrayList<Entry> getUnconsignedEntries() {
            return unconsignedEntries;
        }

        public Object getUser() {
            return user;
        }

        public boolean isCalculated() {
            return calculated;
        }

        public boolean isClickAndCollect() {
            return clickAndCollect;
        }

        public boolean isMobileCancelButtonHidden() {
            return isMobileCancelButtonHidden;
        }

        public boolean isMobileRefundButtonHidden() {
            return isMobileRefundButtonHidden;
        }

        public boolean isNet() {
            return net;
        }


        /**
         * The cart's delivery mode, distinct from CartInitResponse.DeliveryMode. This one is
         * non-static and has no constructor, and code starts as an empty string rather than null,
         * so getCode returns a string unless something assigns null.
         */
        public class DeliveryMode {
            private String name;
            private Price deliveryCost;
            private String description;
            private String code = "";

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

        /**
         * Money type used throughout the tree: value is the number, formattedValue the display
         * text and currencyIso the currency. value is boxed and may be null, so arithmetic on
         * getValue needs a null check first.
         */
        public class Price {
            private String formattedValue;
            private String currencyIso;
            private Double value;
            private String priceType;

            /**
             * The only setter in Price. It replaces the display text without touching value, so
             * after a call the two can disagree.
             */
            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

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

        }

        /**
         * One shipment of the order. Its entries are OrderEntry wrappers that carry shipped
         * quantities, and it keeps its own status history apart from the cart's.
         */
        public class Consignment {
            private DeliveryPointOfService deliveryPointOfService;
            private ArrayList<OrderEntry> entries;
            private String invoiceUrl;
            private String invoicedNumber;
            private AddressResponse shippingAddress;
            private String code;
            private String status;
            private String trackingID;
            private ArrayList<StatusHistories> statusHistories;

            public String getCode() {
                return code;
            }

            public DeliveryPointOfService getDeliveryPointOfService() {
                return deliveryPointOfService;
            }

            public ArrayList<OrderEntry> getEntries() {
                return entries;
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

            public String getStatus() {
                return status;
            }

            public ArrayList<StatusHistories> getStatusHistories() {
                return statusHistories;
            }

            public String getTrackingID() {
                return trackingID;
            }

            /**
             * Replaces this consignment's history list by reference; the cart-level
             * statusHistories list is not touched.
             */
            public void setStatusHistories(ArrayList<StatusHistories> statusHistories) {
                this.statusHistories = statusHistories;
            }
        }

        /**
         * A return request on the order. order points back to a Cart, which can itself hold
         * returnRequestData, so code that follows both links in turn can go arbitrarily deep.
         */
        public class ReturnRequestData {
            private ArrayList<ReturnEntries> returnEntries;
            private Price totalPrice;
            private Cart order;
            private ArrayList<StatusHistories> statusHistory;
            private String ibanNo;
            private String code;
            private String status;
            private String rma;
            private String trackingID;
            private Price subTotal;
            private String trackingCode;
            private boolean cancellable;
            /**
             * cancellable and refundDeliveryCost are primitive and read false when absent;
             * deliveryCost is the Price that may be refunded alongside.
             */
            private boolean refundDeliveryCost;
            private Price deliveryCost;

            public String getCode() {
                return code;
            }

            public Price getDeliveryCost() {
                return deliveryCost;
            }

            public String getIbanNo() {
                return ibanNo;
            }

            public Cart getOrder() {
                return order;
            }

            public ArrayList<ReturnEntries> getReturnEntries() {
                return returnEntries;
            }

            public String getRma() {
                return rma;
            }

            public String getStatus() {
                return status;
            }

            public ArrayList<StatusHistories> getStatusHistory() {
                return statusHistory;
            }

            public Price getSubTotal() {
                return subTotal;
            }

            public Price getTotalPrice() {
                return totalPrice;
            }

            public String getTrackingCode() {
                return trackingCode;
            }

            public String getTrackingID() {
                return trackingID;
            }

            public boolean isCancellable() {
                return cancellable;
            }

            public boolean isRefundDeliveryCost() {
                return refundDeliveryCost;
            }


        }

        /**
         * Delivery estimate held as separate display strings for the start and end of the range
         * plus a year; nothing here parses them as dates.
         */
        public class EstimatedDeliveryTime {
            public String endDateMonthName;
            public String endDateToDelivery;
            public String startDateMonthName;
            public String startDateToDelivery;
            public String year;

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

        /**
         * An order promotion listed for the cart, with its description, consumed entries and a
         * nested Promotion whose end date is kept as a string.
         */
        public class PotentialOrderPromotions {
            private ArrayList<Object> consumedEntries;
            private String description;
            private Promotion promotion;

            public ArrayList<Object> getConsumedEntries() {
                return consumedEntries;
            }

            public String getDescription() {
                return description;
            }

            public Promotion getPromotion() {
                return promotion;
            }

            public class Promotion {
                private String description;
                private String code;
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
         * One status step with its date and progress as strings. It is used by the history lists
         * in Cart, Consignment and ReturnRequestData.
         */
        public class StatusHistories {
            private String date;
            private String status;
            private String progress;
            private String consignmentCode;

            public String getConsignmentCode() {
                return consignmentCode;
            }

            public String getDate() {
                return date;
            }

            public String getProgress() {
                return progress;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * One line of a return: expectedQuantity units of orderEntry, together with the refund
         * amount for them.
         */
        public class ReturnEntries {
            private int expectedQuantity;
            private Price refundAmount;
            private Entry orderEntry;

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
         * Store used as a consignment's delivery point. Its fields have no getters, and Feature
         * and Feature.Entry have private constructors, so code outside CartResponse can neither
         * create those objects nor read these fields.
         */
        public class DeliveryPointOfService {
            private String name;
            private AddressResponse address;
            private ArrayList<Object> storeImages;
            private GeoPointResponse geoPoint;
            private Feature features;

            public class Feature {
                /**
                 * Entry here means Feature.Entry, the key/value pair below, because that member
                 * class shadows Cart.Entry inside Feature's body.
                 */
                private ArrayList<Entry> entry;

                private Feature() {}

                public class Entry {
                    private String value;
                    private String key;

                    private Entry() {}
                }
            }

        }
        /**
         * Styled message shown with the cart. Its getters turn the raw strings into an int style,
         * a point size and a colour int.
         */
        public class CartMessage{
            public String fontSize;
            public String message;
            public String title;
            public String font;
            public String textColor;

            /**
             * Maps the style name to an int, ignoring case: NORMAL gives 0, BOLD 1 and ITALIC 2,
             * and any other name falls back to 0. These values line up with Android's
             * Typeface.NORMAL, BOLD and ITALIC. For example, "bold" matches FontType.BOlD's text
             * "BOLD" and yields 1.
             */
            public Integer getFont() {
                int temp;
                // font must be non-null, because calling equalsIgnoreCase on a null font throws
                // NullPointerException before any fallback is reached.
                if (font.equalsIgnoreCase(FontType.NORMAL.toString()))
                    temp = 0;
                else if (font.equalsIgnoreCase(FontType.ITALIC.toString()))
                    temp = 2;
                else if (font.equalsIgnoreCase(FontType.BOlD.toString()))
                    temp = 1;
                else
                    temp = 0;
                return temp;
            }

            public Integer getFontSize() {
                // A null fontSize gives 16. Any other value must be a decimal integer string: "14"
                // gives 14, while "14sp" throws NumberFormatException.
                return fontSize != null ? Integer.parseInt(fontSize) : 16;
            }

            public String getMessage() {
                return message;
            }

            public Integer getTextColor() {
                // textColor must be a string that Color.parseColor accepts, such as #RRGGBB,
                // #AARRGGBB or a supported colour name; otherwise the call throws. The resulting
                // int is boxed into an Integer.
                return Color.parseColor(textColor);
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Holds only the card number string. Cart exposes it through its public paymentInfo field
         * rather than a getter.
         */
        public class PaymentInfo{
            public String cardNumber;

            public String getCardNumber() {
                return cardNumber;
            }
        }
        /**
         * One order discount line, pairing a label key with its Price.
         */
        public class OrderDiscountsDescription{
            public String key;
            public Price value;

            public String getKey() {
                return key;
            }

            public Price getValue() {
                return value;
            }
        }

        public class CartSummary{
            /**
             * Starts as an empty list, so getCartSummaryDataList returns a non-null list unless
             * something later assigns null to the field.
             */
            public ArrayList<CartSummaryData> cartSummaryItems = new ArrayList<CartSummaryData>();
            public Integer numberOfProducts;
            public String totalPriceFormatted;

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
             * One summary row: key is the label, formattedValue the display text, and
             * isDifferentColorFlag a boxed Boolean that may be null.
             */
            public class CartSummaryData{
                public Boolean isDifferentColorFlag;
                public String key;
                public String formattedValue;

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
         * A voucher applied to the cart. freeShipping is primitive, so it reads false when absent.
         */
        public class AppliedVouchers {
            private String code;
            private boolean freeShipping;
            private String voucherCode;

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

        /**
         * One cart or order line. product and entryTotalDiscount use ProductDetailsResponse types
         * and carry JsonField keys, while the other prices use Cart.Price. statusSummaryList
         * reuses OrderEntry to give per-status quantities.
         */
        public class Entry {
            @JsonField("product")
            private ProductDetailsResponse.Product product;
            private Price newPrice;
            private Price previousPrice;
            public String ean;
            private Object configurationInfos;
            @JsonField("entryTotalDiscount")
            private ProductDetailsResponse.Price entryTotalDiscount;
            private boolean updateable;
            private int quantity;
            private int entryNumber;
            private Price basePrice;
            private int cancellableQuantity;
            private int returnableQuantity;
            private Price totalPrice;
            private DeliveryMode deliveryMode;
            private StoreResponse.Store deliveryPointOfService;
            private String status;
            private ArrayList<OrderEntry> statusSummaryList;
            private ArrayList<String> discountDescriptions;

            /**
             * Sets only product and quantity; every price, status and count stays null, false or
             * 0. For such an entry, getTotalPrice returns null and getPreviousPrice returns null.
             */
            public Entry(ProductDetailsResponse.Product product, int quantity) {
                this.product = product;
                this.quantity = quantity;
            }

            public Price getBasePrice() {
                return basePrice;
            }

            public StoreResponse.Store getDeliveryPointOfService() {
                return deliveryPointOfService;
            }

            public ArrayList<String> getDiscountDescriptions() {
                return discountDescriptions;
            }

            public int getEntryNumber() {
                return entryNumber;
            }

            public ProductDetailsResponse.Price getEntryTotalDiscount() {
                return entryTotalDiscount;
            }

            public Price getNewPrice() {
                return newPrice;
            }

            /**
             * Returns the old price only when it shows a real reduction. With previous 120.0 and
             * new 100.0 it returns the 120.0 Price. With previous 100.0 and new 100.0, or new
             * 110.0, it returns null. If either Price or its value is missing, previousPrice is
             * returned unchanged, which may itself be null.
             */
            public Price getPreviousPrice() {
                // Reads value directly as well as through getValue; the direct read is allowed
                // because Price is nested in the same top-level class.
                if (previousPrice != null && previousPrice.value != null && newPrice != null && newPrice.value != null) {
                    if (newPrice.getValue() >= previousPrice.getValue())
                        return null;
                    else{
                        return previousPrice;
                    }
                }else{
                    return previousPrice;
                }
            }

            public ProductDetailsResponse.Product getProduct() {
                return product;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getReturnableQuantity() {
                return returnableQuantity;
            }

            public String getStatus() {
                return status;
            }

            public ArrayList<OrderEntry> getStatusSummaryList() {
                return statusSummaryList;
            }

            public Price getTotalPrice() {
                return totalPrice;
            }
        }

        /**
         * Pairs an Entry with its ordered quantity and shippedQuantity. It is used for consignment
         * entries and for Entry.statusSummaryList.
         */
        public class OrderEntry{
            private int shippedQuantity;
            private int quantity;
            private Entry orderEntry;

            public Entry getOrderEntry() {
                return orderEntry;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getShippedQuantity() {
                return shippedQuantity;
            }
        }

        /**
         * Groups the entries delivered together with their tax-inclusive total.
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

    }
}
