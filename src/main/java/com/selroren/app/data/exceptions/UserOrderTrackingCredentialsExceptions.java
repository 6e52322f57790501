/*
 * An exception that carries one of four order-tracking input reasons (an empty or invalid account,
 * or an empty or invalid order number) plus a message.
 */
package com.selroren.app.data.exceptions;

public class UserOrderTrackingCredentialsExceptions extends Exception {

    public final ExceptionType exceptionType;
    public final String message;

    /**
     * getMessage() returns null because the text is kept in message.
     */
    public UserOrderTrackingCredentialsExceptions(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }

    public enum ExceptionType {
        emptyUserAccount,
        invalidUserAccount,
        invalidUserOrderNumber,
        emptyOrderNumber
    }
}
