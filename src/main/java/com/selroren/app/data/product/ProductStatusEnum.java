/*
 * Fixed set of product status values; ordinals follow declaration order.
 */
package com.selroren.app.data.product;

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
