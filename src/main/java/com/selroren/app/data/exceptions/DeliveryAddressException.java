/*
 * An exception that carries one of eight address-check reasons from ExceptionType, plus a message
 * text.
 */
package com.selroren.app.data.exceptions;

public class DeliveryAddressException extends Exception {

    public final ExceptionType exceptionType;
    public final String message;

    /**
     * The text is stored only in the public message field. Exception is given none, so
     * getMessage() returns null.
     */
    public DeliveryAddressException(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }

    public enum ExceptionType {
        emptyDeliveryAddress,
        invalidDeliveryAddress,
        emptyDeliveryAddressTitle,
        invalidDeliveryAddressTitle,
        invalidPostalCode,
        emptyCityName,
        emptyCountyName,
        emptyNeighbourhood
    }
}
