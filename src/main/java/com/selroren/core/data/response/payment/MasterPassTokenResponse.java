/*
 * Gson-mapped token reply carrying order and reference numbers, client and merchant ids, sponsor,
 * owner and participant names and numbers, SMS settings, a token, user and channel data, and a
 * success flag with an error message and a return URL. Every field is a String with a getter and
 * no setter, so numeric and flag-like values such as orderAmount, sendSms and success arrive as
 * text that the caller must parse or compare.
 */
package com.selroren.core.data.response.payment;

import com.google.gson.annotations.SerializedName;

public class MasterPassTokenResponse {

  /**
   * Package-private fields let same-package code read or set them directly, bypassing the getters.
   */
  @SerializedName("refNo")
  String refNo;

  @SerializedName("orderNo")
  String orderNo;

  /**
   * Kept as text exactly as sent, so its format, including any decimal separator, is whatever the
   * server returned; parse it before doing arithmetic.
   */
  @SerializedName("orderAmount")
  String orderAmount;

  @SerializedName("clientId")
  String clientId;

  @SerializedName("macroMerchantId")
  String macroMerchantId;

  @SerializedName("programSponsorName")
  String programSponsorName;

  @SerializedName("programSponsorNumber")
  String programSponsorNumber;

  @SerializedName("programOwnerName")
  String programOwnerName;

  @SerializedName("programOwnerNumber")
  String programOwnerNumber;

  @SerializedName("programParticipantName")
  String programParticipantName;

  @SerializedName("programParticipantNumber")
  String programParticipantNumber;

  @SerializedName("sendSms")
  String sendSms;

  @SerializedName("sendSmsLanguage")
  String sendSmsLanguage;

  @SerializedName("mpAddress")
  String mpAddress;

  @SerializedName("token")
  String token;

  @SerializedName("additionalParameters")
  String additionalParameters;

  @SerializedName("userid")
  String userid;

  @SerializedName("mno")
  String mno;

  @SerializedName("uiChannelType")
  String uiChannelType;

  @SerializedName("actionType")
  String actionType;

  /**
   * A String, not a boolean: compare its text, and expect null rather than false when the key is
   * absent.
   */
  @SerializedName("success")
  String success;

  /**
   * Read alongside success; it is null unless the reply includes errorMsg.
   */
  @SerializedName("errorMsg")
  String errorMsg;

  @SerializedName("returnUrl3d")
  String returnUrl3d;

  public String getActionType() {
    return actionType;
  }

  public String getAdditionalParameters() {
    return additionalParameters;
  }

  public String getClientId() {
    return clientId;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public String getMacroMerchantId() {
    return macroMerchantId;
  }

  public String getMno() {
    return mno;
  }

  public String getMpAddress() {
    return mpAddress;
  }

  public String getOrderAmount() {
    return orderAmount;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public String getProgramOwnerName() {
    return programOwnerName;
  }

  public String getProgramOwnerNumber() {
    return programOwnerNumber;
  }

  public String getProgramParticipantName() {
    return programParticipantName;
  }

  public String getProgramParticipantNumber() {
    return programParticipantNumber;
  }

  public String getProgramSponsorName() {
    return programSponsorName;
  }

  public String getProgramSponsorNumber() {
    return programSponsorNumber;
  }

  public String getRefNo() {
    return refNo;
  }

  public String getReturnUrl3d() {
    return returnUrl3d;
  }

  public String getSendSms() {
    return sendSms;
  }

  public String getSendSmsLanguage() {
    return sendSmsLanguage;
  }

  public String getSuccess() {
    return success;
  }

  public String getToken() {
    return token;
  }

  public String getUiChannelType() {
    return uiChannelType;
  }

  public String getUserid() {
    return userid;
  }
}
