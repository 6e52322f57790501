/*
 * Read-only set of promotion fields, all fixed at construction since there are no setters.
 */
package com.selroren.app.data;

public class PromotionDetailsData {

    private String promotionId;
    private String promotionName;
    private String promotionCreative;
    private String promotionPosition;
    private String promotionLocationId;

    public PromotionDetailsData(String promotionId, String promotionName, String promotionCreative, String promotionPosition, String locationId) {
        this.promotionId = promotionId;
        this.promotionName = promotionName;
        this.promotionCreative = promotionCreative;
        this.promotionPosition = promotionPosition;
        // The constructor's locationId parameter fills promotionLocationId.
        this.promotionLocationId = locationId;
    }

    public String getPromotionCreative() {
        return promotionCreative;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionLocationId() {
        return promotionLocationId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionPosition() {
        return promotionPosition;
    }
}
