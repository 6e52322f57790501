/*
 * Holds one coupon's display data: title, validity range, benefit, code, usage conditions and days
 * remaining. It also holds an isExpanded flag, which is the only value with a setter. All fields
 * are public, so callers may also write them directly.
 */
package com.selroren.app.data;

public class CouponData {

    /**
     * The constructor does not set this flag, so every new coupon starts with it false.
     */
    public boolean isExpanded = false;

    public String id;
    public String title;
    public String validityRange;
    public String benefit;
    public String couponCode;
    public String useConditions;
    public int remainingDayCount;

    /**
     * The argument order differs from the field order: couponCode comes before remainingDayCount,
     * and useConditions comes last.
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
