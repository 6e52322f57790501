/*
 * Gson-mapped reply to a payment creation call, with a type, a success flag and message, two
 * deep-link strings, an order, HTML content and two PaymentRequestData objects under the keys mex
 * and crg. All fields are private and have getters only, so their values are set by
 * deserialization.
 */
package com.selroren.core.data.response.payment;

import com.google.gson.annotations.SerializedName;
import com.selroren.core.data.response.order.Order;
import com.selroren.core.data.ui_model.checkout.PaymentRequestData;

public class CreateMexPaymentResponseData {

  @SerializedName("type")
  private String type;

  /**
   * Primitive, so a reply without isSuccess reads as false through isIsSuccess.
   */
  @SerializedName("isSuccess")
  private boolean isSuccess;

  @SerializedName("message")
  private String message;

  @SerializedName("mobileBankingDeepLink")
  private String mobileBankingDeepLink;

  @SerializedName("worldMobileDeepLink")
  private String worldMobileDeepLink;

  /**
   * The nested Order exposes only its code.
   */
  @SerializedName("order")
  private Order order;


  @SerializedName("htmlContent")
  private String htmlContent;

  @SerializedName("mex")
  private PaymentRequestData mex;

  @SerializedName("crg")
  private PaymentRequestData crg;

  public PaymentRequestData getMex() {
    return mex;
  }

  public PaymentRequestData getCrg() {
    return crg;
  }


  public String getHtmlContent() {
    return htmlContent;
  }

  public String getMessage() {
    return message;
  }

  public String getMobileBankingDeepLink() {
    return mobileBankingDeepLink;
  }

  public Order getOrder() {
    return order;
  }

  public String getType() {
    return type;
  }

  public String getWorldMobileDeepLink() {
    return worldMobileDeepLink;
  }

  public boolean isIsSuccess() {
    return isSuccess;
  }

}
