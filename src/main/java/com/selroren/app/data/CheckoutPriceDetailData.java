/*
 * Turns a cart response into the checkout price summary: subtotal, discount, cargo fee, total,
 * item count, first voucher code and per-promotion discount lines, each amount kept as a formatted
 * string next to its numeric value. The delivery mode fields are not read from the cart and change
 * only through their setters. getCurrency looks up the stored ISO code in the currency list held
 * by ColorNameCatalog.
 */
package com.selroren.app.data;

import ah.ValueUtils;

import com.selroren.app.di.template.model.CartResponse;

import gp.ColorNameCatalog;

import java.util.ArrayList;

import pt.PriceFormatter;

public class CheckoutPriceDetailData {

	private String subTotal;
	private Double subTotalValue;
	private String discount;
	private Double discountValue;
	private String cargoFee;
	private Double cargoFeeValue;
	private String totalCost;
	private Double totalCostValue;
	private Integer itemCount = 0;
	private String deliveryMode;
	private String deliveryModeValue;
	private String paymentMode;
	/**
	 * Set from the cart's code.
	 */
	private String cardId;
	/**
	 * Stays "" when the cart has no applied vouchers.
	 */
	private String promotionCode = "";
	/**
	 * Taken only from the total price's ISO code, and stays null when the cart has no total price.
	 */
	private String currency;
	private ArrayList<AmountPromotionsData> amountPromotionsData = new ArrayList<>();
	private CartResponse.Cart.CartSummary cartSummary;

	// Returns the symbol of the matching known currency, otherwise the ISO code itself
	public String getCurrency() {
		// The lookup ignores case, so a stored "usd" matches an entry whose isocode is "USD";
		// entries without a symbol are skipped. With an empty code or an empty list, the stored
		// code is returned unchanged.
		ColorNameCatalog catalog = ColorNameCatalog.getInstance();
		String currency = this.currency;
		if (ValueUtils.isNotEmpty(currency) && ValueUtils.isListNotEmpty(catalog.currencyList)) {
			for (CurrencyData currencyData : catalog.currencyList) {
				if (ValueUtils.isNotEmpty(currencyData.getIsocode()) && currencyData.getIsocode().equalsIgnoreCase(currency)
						&& ValueUtils.isNotEmpty(currencyData.getSymbol())) {
					return currencyData.getSymbol();
				}
			}
		}
		return currency;
	}

	public CheckoutPriceDetailData(CartResponse.Cart cart) {
		// A null cart, or one without a code, leaves every field at its default: null strings and
		// values, itemCount 0, promotionCode "" and an empty promotion list.
		if (cart != null && !ValueUtils.isEmpty(cart.getCode())) {
			this.cardId = cart.getCode();
			this.cartSummary = cart.getCartSummary();
			this.itemCount = cart.getDeliveryItemsQuantity();

			if (cart.getSubTotal() != null) {
				this.subTotal = cart.getSubTotal().getFormattedValue();
				this.subTotalValue = cart.getSubTotal().getValue();
			}

			// if has any discount
			if (cart.getProductDiscounts() != null && cart.getProductDiscounts().getValue() > 0) {
				// The discount is added back onto the cart subtotal and the sum is formatted again
				// with the discount's currency, e.g. a subtotal of 90 with a discount of 10 gives
				// subTotalValue 100. This relies on subTotalValue having been set just above.
				this.discount = cart.getProductDiscounts().getFormattedValue();
				this.discountValue = cart.getProductDiscounts().getValue();
				this.subTotal = PriceFormatter.format(this.subTotalValue + this.discountValue, cart.getProductDiscounts().getCurrencyIso());
				this.subTotalValue = this.subTotalValue + this.discountValue;
			}

			// if has any cargo fee data
			if (cart.getDeliveryMode() != null && cart.getDeliveryMode().getDeliveryCost() != null && !ValueUtils.isEmpty(cart.getDeliveryMode().getDeliveryCost().getFormattedValue())) {
				// The fee text is built by PriceFormatter from the numeric value; the server's
				// formatted text is only checked for being non-empty.
				this.cargoFee = PriceFormatter.format(cart.getDeliveryMode().getDeliveryCost().getValue(), cart.getDeliveryMode().getDeliveryCost().getCurrencyIso());
				this.cargoFeeValue = cart.getDeliveryMode().getDeliveryCost().getValue();
			}

			if (cart.getTotalPrice() != null) {
				this.totalCost = cart.getTotalPrice().getFormattedValue();
				this.totalCostValue = cart.getTotalPrice().getValue();
				this.currency = cart.getTotalPrice().getCurrencyIso();
			}

			if (cart.getAppliedVouchers() != null && cart.getAppliedVouchers().size() > 0) {
				// Only the first applied voucher's code is kept.
				this.promotionCode = cart.getAppliedVouchers().get(0).getCode();
			}

			if (ValueUtils.isListNotEmpty(cart.getOrderDiscountsDescriptions())) {
				for (CartResponse.Cart.OrderDiscountsDescription orderDiscountsDescription : cart.getOrderDiscountsDescriptions()) {
					// Entries with an empty key or a null value are dropped; the rest keep the
					// cart's order.
					if (ValueUtils.isNotEmpty(orderDiscountsDescription.getKey()) && orderDiscountsDescription.getValue() != null) {
						amountPromotionsData.add(new AmountPromotionsData(orderDiscountsDescription.getKey(), orderDiscountsDescription.getValue()));
					}
				}
			}
		}
	}

	public ArrayList<AmountPromotionsData> getAmountPromotionsData() {
		return amountPromotionsData;
	}

	public String getCardId() {
		return cardId;
	}

	public String getCargoFee() {
		return cargoFee;
	}

	public Double getCargoFeeValue() {
		return cargoFeeValue;
	}

	public CartResponse.Cart.CartSummary getCartSummary() {
		return cartSummary;
	}

	public String getDeliveryMode() {
		return deliveryMode;
	}

	public String getDeliveryModeValue() {
		return deliveryModeValue;
	}

	public String getDiscount() {
		return discount;
	}

	public Double getDiscountValue() {
		return discountValue;
	}

	public Integer getItemCount() {
		return itemCount;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public Double getSubTotalValue() {
		return subTotalValue;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public Double getTotalCostValue() {
		return totalCostValue;
	}

	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public void setDeliveryModeValue(String deliveryModeValue) {
		this.deliveryModeValue = deliveryModeValue;
	}
}
