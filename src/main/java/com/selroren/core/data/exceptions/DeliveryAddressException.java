/*
 * Checked exception for delivery address checks that pairs an ExceptionType constant with a text
 * message, so handlers can switch on the type instead of parsing the text.
 */
package com.selroren.core.data.exceptions;

public class DeliveryAddressException extends Exception {
    public enum ExceptionType {
        emptyDeliveryAddress, invalidDeliveryAddress, emptyDeliveryAddressTitle, invalidDeliveryAddressTitle,
        invalidPostalCode, emptyCityName, emptyCountyName, emptyNeighbourhood
    }

    public final ExceptionType exceptionType;
    public final String message;

    /**
     * The text is stored only in the public message field; the implicit no-argument super call
     * leaves getMessage() returning null.
     */
    public DeliveryAddressException(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }
}
