package com.selroren.app.data.payment;

import com.selroren.core.data.model.CartResponse;

/**
 * A promotion the cart could still qualify for, flattened for checkout display. Every field is
 * taken as given; none is checked for null.
 */
public class CheckoutCampaignData {

    private String code;
    private String description;
    private String endDate;
    private String title;

    /**
     * Constructor
     *
     * @param potentialOrderPromotions PotentialOrderPromotions
     */
    public CheckoutCampaignData(CartResponse.Cart.PotentialOrderPromotions potentialOrderPromotions) {
        // The title comes from the potential-promotion wrapper, while description, code and end
        // date come from its nested promotion.
        this.title = potentialOrderPromotions.getDescription();
        this.description = potentialOrderPromotions.getPromotion().getDescription();
        this.code = potentialOrderPromotions.getPromotion().getCode();
        this.endDate = potentialOrderPromotions.getPromotion().getEndDate();
    }

    /**
     * Method get promotion code
     *
     * @return String
     */
    public String getCode() {
        return code;
    }

    /**
     * Method to get promotion description
     *
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * Method to get promotion end date
     *
     * @return String
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Method to get promotion title
     *
     * @return String
     */
    public String getTitle() {
        return title;
    }

    /**
     * Leaves every field null.
     */
    public CheckoutCampaignData() {
    }
}
