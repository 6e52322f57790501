/*
 * An exception that carries one of six feedback-form reasons, from selection checks to an empty
 * comment or star rating, plus a message text.
 */
package com.selroren.app.data.exceptions;

public class FeedbackSubmitException extends Exception {

    public final ExceptionType exceptionType;
    public final String message;

    /**
     * Only the public message field holds the text, so getMessage() returns null.
     */
    public FeedbackSubmitException(ExceptionType exceptionType, String message) {
        this.exceptionType = exceptionType;
        this.message = message;
    }

    public enum ExceptionType {
        invalidExpectationSelection,
        invalidExplanationSelection,
        invalidProductVisualsSelection,
        emptyComment,
        emptyStarRating,
        invalidPrivacyStatusSelection
    }
}
