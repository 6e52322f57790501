/*
 * Flattens an order's cart into display strings and flags: shipping method, per-shipment status
 * counts, an item-count summary with format placeholders, payment text, formatted amounts and the
 * cancel and refund button flags. All values are fixed in the constructor except the return-only
 * flag, whose setter forces both buttons hidden. getOrderStatusText joins the collected
 * OrderStatus entries into one line. Because the constructor can clear the refund-hidden flag,
 * setOnlyReturnData(true) is what finally hides both buttons.
 */
package com.selroren.app.data.order;

import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.context.AppContextProvider;
import com.selroren.core.data.model.CartResponse;
import com.selroren.core.resources.R;

import java.util.ArrayList;

public class OrderSummaryData {
    private String orderNumber;
    private String orderDate = "";

    private String shippingMethod = "";
    private String orderSummary = " ";
    private String paymentType;
    private String payment;
    private String totalAmount;
    private String refundedAmount;
    private String subTotal;
    private String discountAmount;
    private String cargo;
    private String coupon;
    private String returnText;
    private boolean isMobileCancelButtonHidden;
    /**
     * Starts from the cart's flag but is cleared when any consignment or unconsigned entry has
     * status DELIVERED, in any letter case.
     */
    private boolean isMobileRefundButtonHidden;
    public String orderStatusFormatted;
    /**
     * One entry per consignment, followed by one per unconsigned entry, in cart order.
     */
    private ArrayList<OrderStatus> orderStatus = new ArrayList<>();
    private boolean isOnlyReturnData = false;
    private CartResponse.Cart cart;

    public OrderSummaryData(CartResponse.Cart cart) {
        this.cart = cart;
        orderNumber = cart.getCode();
        orderDate = cart.getCreated();

        isMobileCancelButtonHidden = cart.isMobileCancelButtonHidden();
        isMobileRefundButtonHidden = cart.isMobileRefundButtonHidden();

        orderStatusFormatted = cart.getOrderStatusFormatted();

        if (cart.getDeliveryMode() != null) {
            // The ClickAndCollect code maps to a localized store-delivery label from resources;
            // any other code uses the delivery mode's own name, and a missing delivery mode leaves
            // the empty default.
            if (StaticUtil.notNullOrEmpty(cart.getDeliveryMode().getCode()) && cart.getDeliveryMode().getCode().equals("ClickAndCollect")) {
                shippingMethod = AppContextProvider.INSTANCE.getContext().getString(R.string.order_detail_store_delivery_type_label);
            } else {
                shippingMethod = cart.getDeliveryMode().getName();
            }
        }

        if (StaticUtil.notNullOrEmpty(cart.getConsignments())) {
            for (CartResponse.Cart.Consignment consignment : cart.getConsignments()) {
                int qty = 0;
                // Quantities of all entries in the consignment are summed, so entries of 2 and 3
                // give one OrderStatus with size 5; the entries list must be non-null.
                for (CartResponse.Cart.OrderEntry entry : consignment.getEntries()) {
                    qty = qty + entry.getQuantity();
                }

                if (StaticUtil.notNullOrEmpty(consignment.getStatus()) && consignment.getStatus().equalsIgnoreCase("DELIVERED")) {
                    isMobileRefundButtonHidden = false;
                }

                orderStatus.add(new OrderStatus(consignment.getStatus(), qty));
            }
        }

        if (StaticUtil.notNullOrEmpty(cart.getUnconsignedEntries())) {
            for (CartResponse.Cart.Entry entry : cart.getUnconsignedEntries()) {
                if (StaticUtil.notNullOrEmpty(entry.getStatus()) && entry.getStatus().equalsIgnoreCase("DELIVERED")) {
                    isMobileRefundButtonHidden = false;
                }

                // Unconsigned entries are not grouped: each adds its own status with its own
                // quantity.
                orderStatus.add(new OrderStatus(entry.getStatus(), entry.getQuantity()));
            }
        }

        int orderQty = 0;
        // orderQty counts units across all cart entries, so getEntries must be non-null.
        for (CartResponse.Cart.Entry entry : cart.getEntries()) {
            orderQty += entry.getQuantity();
        }

        int futureBooked = 0;
        int returnCount = 0;

        // These count groups, not units: 2 consignments, 1 unconsigned entry and 1 return request
        // give itemSize 4.
        futureBooked = StaticUtil.notNullOrEmpty(cart.getConsignments()) ? cart.getConsignments().size() : 0;
        futureBooked += StaticUtil.notNullOrEmpty(cart.getUnconsignedEntries()) ? cart.getUnconsignedEntries().size() : 0;
        returnCount = StaticUtil.notNullOrEmpty(cart.getReturnRequestData()) ? cart.getReturnRequestData().size() : 0;

        int itemSize = futureBooked + returnCount;

        // Format placeholders (%s) are filled in by the caller
        String formattedOrderSummary = itemSize > 0 ? itemSize + " %s," : " ";
        // For example, itemSize 4 and orderQty 7 give "4 %s,7 %s". When both are 0 the result is "
        // ".
        String formattedOrderItemString = orderQty > 0 ? orderQty + " %s" : "";
        this.orderSummary = formattedOrderSummary + formattedOrderItemString;

        if (cart.getPaymentMode() != null) {
            paymentType = cart.getPaymentMode().getName();
            payment = cart.getPaymentMode().getCode();
            // The payment code must be non-null here. For a credit card, in any letter case, a
            // present card number is appended on a new line after the payment name.
            if(payment.equalsIgnoreCase("creditCard")){
                if(cart.paymentInfo != null && StaticUtil.notNullOrEmpty(cart.paymentInfo.getCardNumber())){
                    paymentType += "\n" + cart.paymentInfo.getCardNumber();
                }
            }
        }

        if (cart.getTotalPrice() != null) {
            totalAmount = cart.getTotalPrice().getFormattedValue();
        }

        if (cart.getRefundAmount() != null) {
            refundedAmount = cart.getRefundAmount().getFormattedValue();
        }

        if (cart.getSubTotal() != null) {
            subTotal = cart.getSubTotal().getFormattedValue();
        }

        // Discount and cargo are set only for positive values, so a zero amount leaves them null
        // rather than showing a zero price.
        if (cart.getTotalDiscounts() != null && cart.getTotalDiscounts().getValue() > 0) {
            discountAmount = cart.getTotalDiscounts().getFormattedValue();
        }

        if (cart.getDeliveryCost() != null && cart.getDeliveryCost().getValue() > 0) {
            cargo = cart.getDeliveryCost().getFormattedValue();
        }

        // Coupon and return text are fixed values, not read from the cart.
        coupon = "";
        returnText = "-";
    }

    public boolean isOnlyReturnData() {
        return isOnlyReturnData;
    }

    /**
     * Passing true hides both buttons; passing false leaves them as they are and does not restore
     * the cart's values.
     */
    public void setOnlyReturnData(boolean onlyReturnData) {
        isOnlyReturnData = onlyReturnData;
        if (isOnlyReturnData) {
            isMobileCancelButtonHidden = true;
            isMobileRefundButtonHidden = true;
        }
    }

    public boolean isMobileCancelButtonHidden() {
        return isMobileCancelButtonHidden;
    }

    public boolean isMobileRefundButtonHidden() {
        return isMobileRefundButtonHidden;
    }


    public ArrayList<OrderStatus> getOrderStatus() {
        return orderStatus;
    }

    /**
     * Each status becomes "name (size), " and the last two characters are cut, so DELIVERED 5 and
     * SHIPPED 1 give "DELIVERED (5), SHIPPED (1)"; with no statuses the result is an empty string.
     */
    public String getOrderStatusText() {
        String text = "";
        if (orderStatus != null) {
            StringBuilder builder = new StringBuilder();
            for (OrderStatus orderStatus : orderStatus) {
                builder.append(orderStatus.getName());
                builder.append(" (");
                builder.append(orderStatus.getSize());
                builder.append("), ");
            }
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 2);
            }
            text = builder.toString();
        }

        return text;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getRefundedAmount() {
        return refundedAmount;
    }

    public String getOrderSummary() {
        return orderSummary;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPayment() {
        return payment;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getCargo() {
        return cargo;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getReturnText() {
        return returnText;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    /**
     * Pairs a status name with the number of units it covers; the name is the cart's status text
     * as given and may be null.
     */
    public class OrderStatus {
        private String name;
        private int size;

        public OrderStatus(String name, int size) {
            this.name = name;
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }
    }
}
