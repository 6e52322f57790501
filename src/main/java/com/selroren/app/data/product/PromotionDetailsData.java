/*
 * Holds the five strings that identify a promotion: id, name, creative, position and location id.
 * They are set once in the constructor and there are no setters, so an instance does not change
 * after construction. The constructor does no checks, so any of them may be null.
 */
package com.selroren.app.data.product;

public class PromotionDetailsData {
    private String promotionId;
    private String promotionName;
    private String promotionCreative;
    private String promotionPosition;
    private String promotionLocationId;

    public PromotionDetailsData(String promotionId, String promotionName, String promotionCreative, String promotionPosition, String promotionLocationId)
    {
        this.promotionId = promotionId;
        this.promotionName = promotionName;
        this.promotionCreative = promotionCreative;
        this.promotionPosition = promotionPosition;
        this.promotionLocationId = promotionLocationId;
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
