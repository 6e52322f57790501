/*
 * Twelve fixed status constants for a product; declaration order gives each its ordinal.
 */
package com.selroren.app.data;

public enum ProductStatusEnum {
    WAITING,
    COMPLETED,
    READY,
    PREPARING,
    INVOICED,
    SHIPPED,
    HASBEENSHIPPED,
    PICKPACK,
    PICKUP_COMPLETE,
    READY_FOR_PICKUP,
    DELIVERED,
    CANCELLED
}
