/*
 * Gson-mapped summary of one order: code, guid, placed and status strings, a display status, a
 * price total and a quantity, read through getters only.
 */
package com.selroren.core.data.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selroren.core.data.model.CartResponse;

public class LastOrderResponse {

  @SerializedName("code")
  @Expose
  private String code;

  @SerializedName("guid")
  @Expose
  private String guid;

  @SerializedName("placed")
  @Expose
  private String placed;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("statusDisplay")
  @Expose
  private String statusDisplay;

  @SerializedName("total")
  @Expose
  private CartResponse.Cart.Price total;

  /**
   * Primitive int, so a missing totalQuantity key reads back as 0, not null.
   */
  @SerializedName("totalQuantity")
  @Expose
  private int totalQuantity;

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
