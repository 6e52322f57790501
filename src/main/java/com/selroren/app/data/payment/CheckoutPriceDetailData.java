package com.selroren.app.data.payment;

import com.selroren.app.data.product.AmountPromotionsData;
import com.selroren.app.utils.ProductUtil;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.model.CartResponse;

import java.util.ArrayList;

/**
 * Price summary of a cart. Each amount is kept both as display text and as a number.
 */
public class CheckoutPriceDetailData {

    private String cardId;
    private String subTotal;
    private String discount;
    private String cargoFee;
    private String totalCost;
    private Double subTotalValue;
    private Double discountValue;
    private Double cargoFeeValue;
    private Double totalCostValue;
    private Integer itemCount = 0;
    private String promotionCode = "";
    private String currency;
    private CartResponse.Cart.CartSummary cartSummary;
    private ArrayList<AmountPromotionsData> amountPromotionsData = new ArrayList<>();
    private String deliveryMode;
    private String deliveryModeValue;
    private String paymentMode;

    /**
     * Constructor
     *
     * @param cart Cart
     */
    public CheckoutPriceDetailData(CartResponse.Cart cart) {
        // A null cart, or one with no code, leaves itemCount 0, promotionCode "", an empty
        // promotions list, and every other field null.
        if (cart == null || StaticUtil.isNullOrEmpty(cart.getCode())) {
            return;
        }

        this.cardId = cart.getCode();
        this.cartSummary = cart.getCartSummary();
        this.itemCount = cart.getDeliveryItemsQuantity();

        if (cart.getSubTotal() != null) {
            this.subTotal = cart.getSubTotal().getFormattedValue();
            this.subTotalValue = cart.getSubTotal().getValue();
        }

        // A positive product discount is added back, so the subtotal shows the pre-discount
        // amount. For example, a subtotal of 90 with a discount of 10 shows 100. This must run
        // after the subtotal step and needs a subtotal to be present, because unboxing a null
        // subTotalValue throws.
        if (cart.getProductDiscounts() != null && cart.getProductDiscounts().getValue() > 0) {
            this.discount = cart.getProductDiscounts().getFormattedValue();
            this.discountValue = cart.getProductDiscounts().getValue();
            this.subTotal = ProductUtil.getPrice(subTotalValue + discountValue, cart.getProductDiscounts().getCurrencyIso());
            this.subTotalValue = subTotalValue + discountValue;
        }

        if ((cart.getDeliveryMode() != null) && (cart.getDeliveryMode().getDeliveryCost() != null) && !StaticUtil.isNullOrEmpty(cart.getDeliveryMode().getDeliveryCost().getFormattedValue())) {
            this.cargoFee = ProductUtil.getPrice(cart.getDeliveryMode().getDeliveryCost().getValue(), cart.getDeliveryMode().getDeliveryCost().getCurrencyIso());
            this.cargoFeeValue = cart.getDeliveryMode().getDeliveryCost().getValue();
        }

        if (cart.getTotalPrice() != null) {
            this.totalCost = cart.getTotalPrice().getFormattedValue();
            this.totalCostValue = cart.getTotalPrice().getValue();
            this.currency = cart.getTotalPrice().getCurrencyIso();
        }

        if (cart.getAppliedVouchers() != null && cart.getAppliedVouchers().size() > 0) {
            // Only the first applied voucher's code is kept. With no vouchers the code stays "".
            this.promotionCode = cart.getAppliedVouchers().get(0).getCode();
        }

        if (StaticUtil.notNullOrEmpty(cart.getOrderDiscountsDescriptions())) {
            for (CartResponse.Cart.OrderDiscountsDescription orderDiscountsDescription : cart.getOrderDiscountsDescriptions()) {
                // Entries with an empty key or a null value are skipped, and order is kept.
                if (StaticUtil.notNullOrEmpty(orderDiscountsDescription.getKey()) && orderDiscountsDescription.getValue() != null) {
                    this.amountPromotionsData.add(new AmountPromotionsData(orderDiscountsDescription.getKey(), orderDiscountsDescription.getValue()));
                }
            }
        }
    }

    /**
     * Method to get promotion value
     *
     * @return ArrayList<AmountPromotionsData>
     */
    public ArrayList<AmountPromotionsData> getAmountPromotionsData() {
        return amountPromotionsData;
    }

    /**
     * Method to get card id
     *
     * @return String
     */
    public String getCardId() {
        return cardId;
    }

    /**
     * Method to get cargo fee
     *
     * @return String
     */
    public String getCargoFee() {
        return cargoFee;
    }

    /**
     * Method to get cargo fee value
     *
     * @return Double
     */
    public Double getCargoFeeValue() {
        return cargoFeeValue;
    }

    /**
     * Method to get CartSummary
     *
     * @return CartResponse.Cart.CartSummary
     */
    public CartResponse.Cart.CartSummary getCartSummary() {
        return cartSummary;
    }

    /**
     * Method to get deliver mode
     *
     * @return String
     */
    public String getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * Method to get deliver mode value
     *
     * @return String
     */
    public String getDeliveryModeValue() {
        return deliveryModeValue;
    }

    /**
     * Method to get discount
     *
     * @return String
     */
    public String getDiscount() {
        return discount;
    }

    /**
     * Method to get discount value
     *
     * @return Double
     */
    public Double getDiscountValue() {
        return discountValue;
    }

    /**
     * Method to get item count
     *
     * @return Integer
     */
    public Integer getItemCount() {
        return itemCount;
    }

    /**
     * Method to get promotion code
     *
     * @return String
     */
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Method to get subtotal
     *
     * @return String
     */
    public String getSubTotal() {
        return subTotal;
    }

    /**
     * Method to get subtotal value
     *
     * @return Double
     */
    public Double getSubTotalValue() {
        return subTotalValue;
    }

    /**
     * Method to get total cost
     *
     * @return String
     */
    public String getTotalCost() {
        return totalCost;
    }

    /**
     * Method to get total cost value
     *
     * @return Double
     */
    public Double getTotalCostValue() {
        return totalCostValue;
    }

    /**
     * Method to set deliver mode
     *
     * @param deliveryMode String
     */
    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * Method to set deliver mode value
     *
     * @param deliveryModeValue String
     */
    public void setDeliveryModeValue(String deliveryModeValue) {
        this.deliveryModeValue = deliveryModeValue;
    }
}
