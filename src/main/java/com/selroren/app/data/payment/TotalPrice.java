package com.selroren.app.data.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson. If value is missing from the JSON it stays 0.0, because the field is a
 * primitive.
 */
public class TotalPrice {

    @SerializedName("currencyIso")
    private String currencyIso;

    @SerializedName("value")
    private double value;

    /**
     * Method to get currencyIso
     *
     * @return String
     */
    public String getCurrencyIso() {
        return currencyIso;
    }

    /**
     * Method to get price
     *
     * @return double
     */
    public double getValue() {
        return value;
    }
}
