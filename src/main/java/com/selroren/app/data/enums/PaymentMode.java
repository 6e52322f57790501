/*
 * Three payment modes, each paired with a camelCase string. toString returns that string instead
 * of the constant name, for example "cashOnDelivery".
 */
package com.selroren.app.data.enums;

public enum PaymentMode {

    CREDIT_CART("creditCard"),
    CASH_ON_DELIVERY("cashOnDelivery"),
    CREDIT_CART_ON_DELIVERY("creditCardOnDelivery");

    public String text;

    PaymentMode(String s){
        text = s;
    }

    @Override
    public String toString() {
        return text;
    }
}
