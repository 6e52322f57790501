/*
 * Coupon details set once through the constructor, plus an expanded flag that starts collapsed and
 * is the only field with a setter.
 */
package com.selroren.app.data.product;

public class CouponData {
    /**
     * Fields are package-private, so classes in this package can read or overwrite them directly
     * and skip the getters.
     */
    String id;
    String title;
    String useConditions;
    String validityRange;
    String benefit;
    String couponCode;
    /**
     * Stored exactly as passed; the constructor applies no range check, so zero or negative day
     * counts pass through unchanged.
     */
    int remainingDayCount;
    boolean isExpanded = false;

    /**
     * The parameter order differs from the field order: useConditions comes last, after
     * remainingDayCount, so positional callers must follow this order.
     */
    public CouponData(String id, String title, String validityRange, String benefit, String couponCode, int remainingDayCount, String useConditions) {
        this.id = id;
        this.title = title;
        this.validityRange = validityRange;
        this.benefit = benefit;
        this.useConditions = useConditions;
        this.couponCode = couponCode;
        this.remainingDayCount = remainingDayCount;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getId() {
        return id;
    }

    public int getRemainingDayCount() {
        return remainingDayCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUseConditions() {
        return useConditions;
    }

    public String getValidityRange() {
        return validityRange;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
