/*
 * Mutable holder for a numeric rating, headline, comment text, alias, email and several boolean
 * flags, all filled through setters.
 */
package com.selroren.app.data.product;

public class FeedbackData {

    private int rating;
    private String headline;
    private String comment;
    /**
     * Defaults to an empty string rather than null.
     */
    private String alias = "";
    private boolean productVisuals;
    private boolean explanation;
    private boolean expectation;
    private boolean privacyStatus;
    private boolean isNameVisible;
    private String email;


    public int getRating() {
        return rating;
    }

    /**
     * The setter names differ from the getters, such as setStarRating against getRating; there is
     * no range check, so any int is stored.
     */
    public void setStarRating(int rating) {
        this.rating = rating;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Stores text into the comment field read back by getComment.
     */
    public void setFeedbackComment(String comment) {
        this.comment = comment;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Writes isNameVisible, which defaults to false.
     */
    public void setShowUserName(boolean nameVisible) {
        isNameVisible = nameVisible;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
