/*
 * Checked exception for account and credential input that carries an ExceptionType constant and a
 * text message, so a handler can tell which field failed without reading the text.
 */
package com.selroren.core.data.exceptions;

public class UserCredentialsException extends Exception {
    public enum ExceptionType {
        emptyUserAccount, invalidUserAccount,
        emptyPassword, invalidPassword,
        emptyUserName, invalidUserName,
        emptyUserSurname, invalidUserSurname,
        emptyPhoneNumber, invalidPhoneNumber,
        emptyBirthDate, invalidBirthDate,
        /**
         * Unlike the empty/invalid pairs above, these last three constants name no single input
         * field.
         */
        passwordsDoNotMatch,
        unknown, serviceError
    }

    public final ExceptionType exceptionType;
    public final String message;

    public UserCredentialsException(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }
}
