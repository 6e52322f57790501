/*
 * An exception that carries one of six SMS-check reasons, from an empty or wrong-length code to an
 * expired time or a service error, plus a message.
 */
package com.selroren.app.data.exceptions;

public class SmsValidationException extends Exception {

    public final ExceptionType exceptionType;
    public final String message;

    /**
     * The text is held only in message, so getMessage() returns null.
     */
    public SmsValidationException(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }

    public enum ExceptionType {
        emptySmsCode,
        invalidSmsCodeLength,
        incorrectSmsValidationCode,
        validationTimeExpired,
        emptyAccountDetails,
        serviceError
    }
}
