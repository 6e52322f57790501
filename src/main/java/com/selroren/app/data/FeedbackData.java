/*
 * Collects the answers of a feedback form and checks each required answer as its setter runs,
 * throwing FeedbackSubmitException with a type that names the failed input. The object keeps no
 * record of which setters ran, so the checks cover only the setters a caller actually invoked.
 */
package com.selroren.app.data;

import android.text.TextUtils;

import com.selroren.app.data.exceptions.FeedbackSubmitException;
import com.selroren.app.ui.checkout.feedback.FeedbackViewModel;

public class FeedbackData {

    private int rating;
    private String headline;
    private String email;
    private boolean isNameVisible;
    /**
     * Alias starts as "" rather than null, while headline, email and comment start as null.
     */
    private String alias = "";
    private boolean privacyStatus;
    private boolean explanation;
    private boolean productVisuals;
    private boolean expectation;
    private String comment;

    /**
     * The rating is stored before the check, so a refused 0 still remains in the object; only 0 is
     * refused, so negative values pass.
     */
    public void setStarRating(int rating) throws FeedbackSubmitException {
        this.rating = rating;
        if (rating == 0) throw new FeedbackSubmitException(
                FeedbackSubmitException.ExceptionType.emptyStarRating, "Empty starRating field.");
    }

    public void setShowUserName(boolean isVisible) {
        this.isNameVisible = isVisible;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * TextUtils.isEmpty refuses null and "", but whitespace such as " " passes; the text is stored
     * even when refused.
     */
    public void setFeedbackComment(String text) throws FeedbackSubmitException {
        this.comment = text;
        if (TextUtils.isEmpty(this.comment)) {
            throw new FeedbackSubmitException(
                    FeedbackSubmitException.ExceptionType.emptyComment, "Empty user comment field.");
        }
    }

    /**
     * Only true passes; false is stored and then thrown on.
     */
    public void setPrivacyStatus(boolean hasPrivacyStatus) throws FeedbackSubmitException {
        this.privacyStatus = hasPrivacyStatus;
        if (!this.privacyStatus) {
            throw new FeedbackSubmitException(
                    FeedbackSubmitException.ExceptionType.invalidPrivacyStatusSelection, "Empty privacyStatus field.");
        }
    }

    /**
     * NO_SELECTED throws and leaves the previous value untouched; YES stores true and any other
     * choice stores false.
     */
    public void setExplanation(FeedbackViewModel.Choice choice) throws FeedbackSubmitException {
        if (choice == FeedbackViewModel.Choice.NO_SELECTED) {
            throw new FeedbackSubmitException(
                    FeedbackSubmitException.ExceptionType.invalidExplanationSelection, "Empty explanation field.");
        } else {
            this.explanation = choice == FeedbackViewModel.Choice.YES;
        }
    }

    /**
     * Same rule as setExplanation, with its own exception type.
     */
    public void setProductVisuals(FeedbackViewModel.Choice choice) throws FeedbackSubmitException {
        if (choice == FeedbackViewModel.Choice.NO_SELECTED) {
            throw new FeedbackSubmitException(
                    FeedbackSubmitException.ExceptionType.invalidProductVisualsSelection, "Empty productVisuals field.");
        } else {
            this.productVisuals = choice == FeedbackViewModel.Choice.YES;
        }
    }

    /**
     * Same rule again for the expectation answer.
     */
    public void setExpectation(FeedbackViewModel.Choice choice) throws FeedbackSubmitException {
        if (choice == FeedbackViewModel.Choice.NO_SELECTED) {
            throw new FeedbackSubmitException(
                    FeedbackSubmitException.ExceptionType.invalidExpectationSelection, "Empty expectation field.");
        } else {
            this.expectation = choice == FeedbackViewModel.Choice.YES;
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getComment() {
        return comment;
    }

    public int getRating() {
        return rating;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadline() {
        return headline;
    }

}
