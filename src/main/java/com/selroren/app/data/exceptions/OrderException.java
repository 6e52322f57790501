/*
 * An exception that carries one of three order reasons (an empty code, a service-detail error or a
 * cancellation error) plus a message.
 */
package com.selroren.app.data.exceptions;

public class OrderException extends Exception {

    public final ExceptionType exceptionType;
    public final String message;

    /**
     * The text lives only in message, so getMessage() returns null.
     */
    public OrderException(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }

    public enum ExceptionType {
        emptyOrderCode,
        serviceDetailError,
        cancellationError
    }
}
