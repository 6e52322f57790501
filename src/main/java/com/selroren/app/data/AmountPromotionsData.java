package com.selroren.app.data;

import ah.ValueUtils;

import com.selroren.app.di.template.model.CartResponse;

import pt.PriceFormatter;

/**
 * This class represents amount promotions data.
 */
public final class AmountPromotionsData {
    /**
     * Constant for stable.
     */
    public static final int $stable = 8;
    /**
     * Key associated with the amount of the promotion.
     */
    private String key;
    /**
     * Amount value of the promotion.
     */
    private CartResponse.Cart.Price value;

    /**
     * Constructs an instance of {@code AmountPromotionsData} with the given key and amount value.
     *
     * @param key   The key associated with the promotion amount.
     * @param value The amount value of the promotion.
     */
    public AmountPromotionsData(String key, CartResponse.Cart.Price value) {
        this.key = key;
        this.value = value;
        // value must be non-null. A formatted value is filled in only when it is empty, a numeric
        // value exists, the value is not negative, and a currency ISO code has text.
        if (ValueUtils.isEmpty(this.value.getFormattedValue()) && this.value.getValue() != null) {
            Number number = this.value.getValue();
            double d = 0.0;
            double doubleValue = number.doubleValue();

            // Negative amounts are left without formatted text.
            if (doubleValue >= d && ValueUtils.hasText(this.value.getCurrencyIso())) {
                CartResponse.Cart.Price price = this.value;
                Number number2 = price.getValue();
                // Writes into the Price passed to the constructor. The caller's object therefore
                // gains the formatted text too.
                price.setFormattedValue(PriceFormatter.format(number2, this.value.getCurrencyIso()));
            }
        }

    }

    /**
     * Returns the key associated with the promotion amount.
     *
     * @return The key associated with the promotion amount.
     */
    public final String getKey() {
        return this.key;
    }

    /**
     * Returns the amount value of the promotion.
     *
     * @return The amount value of the promotion.
     */
    public final CartResponse.Cart.Price getValue() {
        return this.value;
    }

    /**
     * Sets the key associated with the promotion amount.
     *
     * @param key The key associated with the promotion amount.
     */
    public final void setKey(String key) {
        this.key = key;
    }

    /**
     * Sets the amount value of the promotion.
     *
     * @param value The amount value of the promotion.
     */
    public final void setValue(CartResponse.Cart.Price value) {
        this.value = value;
    }
}
