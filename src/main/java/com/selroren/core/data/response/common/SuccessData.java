/*
 * Gson-mapped result holding a success flag, an info message and a cart order; the fields have no
 * setters, so they are filled by deserialization or by same-package code.
 */
package com.selroren.core.data.response.common;

import com.google.gson.annotations.SerializedName;
import com.selroren.core.data.model.CartResponse;

public class SuccessData {
  @SerializedName("isSucceed")
  boolean isSucceed;

  @SerializedName("infoMessage")
  String infoMessage;

  @SerializedName("order")
  CartResponse.Cart order;

  public String getInfoMessage() {
    return infoMessage;
  }

  public CartResponse.Cart getOrder() {
    return order;
  }

  public boolean isSucceed() {
    return isSucceed;
  }
}
