/*
 * Holds a numeric filter range: the outer bounds rangeStart and rangeEnd, and the chosen minimum
 * and maximum inside them.
 */
package com.selroren.app.data.product;

public class ProductFilterRangeData {
    private float minimumValue;
    private float maximumValue;
    private float rangeStart;
    private float rangeEnd;

    public ProductFilterRangeData(float rangeStart, float rangeEnd, float minimumValue, float maximumValue) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public float getMaximumValue() {
        return maximumValue;
    }

    public float getMinimumValue() {
        return minimumValue;
    }

    public float getRangeEnd() {
        return rangeEnd;
    }

    public float getRangeStart() {
        return rangeStart;
    }

    public void setMaximumValue(float maximumValue) {
        // Caps the maximum at rangeEnd, so with rangeEnd 500 an input of 800 stores 500. Set the
        // range bounds first, because the cap uses the current rangeEnd; the constructor does no
        // clamping.
        this.maximumValue = Math.min(maximumValue, rangeEnd);
    }

    public void setMinimumValue(float minimumValue) {
        // Floors the minimum at rangeStart; it is not checked against the maximum.
        this.minimumValue = Math.max(minimumValue, rangeStart);
    }

    public void setRangeEnd(float rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public void setRangeStart(float rangeStart) {
        this.rangeStart = rangeStart;
    }
}
