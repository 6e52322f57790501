/*
 * Numeric range filter: rangeStart and rangeEnd are the outer bounds, and minimumValue and
 * maximumValue are the chosen sub-range. Setting the bounds first matters, because the min and max
 * setters clamp against the bounds current at that moment.
 */
package com.selroren.app.data;

public class ProductFilterRangeData {

    private float rangeStart;
    private float rangeEnd;
    private float minimumValue;
    private float maximumValue;

    /**
     * The constructor stores all four values as given, with no clamping.
     */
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
        // Caps the chosen maximum at the current upper bound; for example, rangeEnd 500 and input
        // 800 store 500.
        this.maximumValue = Math.min(maximumValue, rangeEnd);
    }

    public void setMinimumValue(float minimumValue) {
        // Raises the chosen minimum to at least the current lower bound; for example, rangeStart
        // 10 and input 5 store 10.
        this.minimumValue = Math.max(minimumValue, rangeStart);
    }

    public void setRangeEnd(float rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public void setRangeStart(float rangeStart) {
        this.rangeStart = rangeStart;
    }
}
