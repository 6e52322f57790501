/*
 * An exception that carries one of fifteen account-form reasons, plus a message. Most reasons are
 * empty/invalid pairs per field; the rest are a password mismatch, unknown and a service error.
 */
package com.selroren.app.data.exceptions;

public class UserCredentialsException extends Exception {

    public final ExceptionType exceptionType;
    public final String message;

    /**
     * The text is held only in message. Exception is given none, so getMessage() returns null.
     */
    public UserCredentialsException(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }

    public enum ExceptionType {
        emptyUserAccount,
        invalidUserAccount,
        emptyPassword,
        invalidPassword,
        emptyUserName,
        invalidUserName,
        emptyUserSurname,
        invalidUserSurname,
        emptyPhoneNumber,
        invalidPhoneNumber,
        emptyBirthDate,
        invalidBirthDate,
        passwordsDoNotMatch,
        unknown,
        serviceError
    }
}
