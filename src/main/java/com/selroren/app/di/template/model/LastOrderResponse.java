/*
 * Summarises a most recent order by code, guid, placement time, raw and display status, total
 * price and item count, all through plain getters. placed and status stay strings with no parsing
 * here, and total reuses the cart Price type.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class LastOrderResponse {

    @JsonField("code")
    private String code;

    @JsonField("guid")
    private String guid;

    @JsonField("placed")
    private String placed;

    @JsonField("status")
    private String status;

    @JsonField("statusDisplay")
    private String statusDisplay;

    @JsonField("total")
    private CartResponse.Cart.Price total;

    /**
     * Primitive int, so an unset quantity reads as 0 rather than null.
     */
    @JsonField("totalQuantity")
    private int totalQuantity;

    public LastOrderResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getGuid() {
        return guid;
    }

    public String getPlaced() {
        return placed;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public CartResponse.Cart.Price getTotal() {
        return total;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

}
