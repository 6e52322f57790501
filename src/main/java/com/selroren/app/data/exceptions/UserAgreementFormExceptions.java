/*
 * An exception that names which agreement the user did not accept, or a service error, plus a
 * message.
 */
package com.selroren.app.data.exceptions;

public class UserAgreementFormExceptions extends Exception {

    public final ExceptionType exceptionType;
    public final String message;

    /**
     * getMessage() returns null, so read the message field for the text.
     */
    public UserAgreementFormExceptions(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }

    public enum ExceptionType {
        userNotAgreeToPrivacy,
        userNotAgreeToAppUseAgreement,
        serviceError
    }
}
