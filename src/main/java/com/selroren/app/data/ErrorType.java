/*
 * Holds an error's type, message and reason as public strings with setters, and turns them into a
 * ThrowableError on request.
 */
package com.selroren.app.data;

import oo.ThrowableError;

public class ErrorType {

    public String errorMessage;
    public String errorReason;
    public String errorType;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    /**
     * Builds a new ThrowableError on each call, passing the fixed code 1000 followed by type,
     * message and reason in that order. Null fields are passed along as null.
     */
    public ThrowableError getThrowableError() {
        return new ThrowableError(Integer.valueOf(1000), getErrorType(), getErrorMessage(), getErrorReason());
    }
}
