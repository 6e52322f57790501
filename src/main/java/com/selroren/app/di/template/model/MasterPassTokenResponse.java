/*
 * Carries the fields of a payment token response as public strings, each tied to a @JsonField key
 * and each also readable through a matching getter. The class declares no constructor, so every
 * field is null until assigned, and because the fields are public, code outside the class can
 * change them at any time. Flags and amounts such as success, sendSms and orderAmount are held as
 * text, so callers compare or parse them themselves.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class MasterPassTokenResponse {

    @JsonField("token")
    public String token;

    /**
     * A String rather than a boolean, so a check against it is a text comparison, and null means
     * the field was never assigned.
     */
    @JsonField("success")
    public String success;

    @JsonField("clientId")
    public String clientId;

    @JsonField("returnUrl3d")
    public String returnUrl3d;

    @JsonField("sendSms")
    public String sendSms;

    @JsonField("sendSmsLanguage")
    public String sendSmsLanguage;

    @JsonField("macroMerchantId")
    public String macroMerchantId;

    @JsonField("additionalParameters")
    public String additionalParameters;

    @JsonField("actionType")
    public String actionType;

    @JsonField("programParticipantNumber")
    public String programParticipantNumber;

    @JsonField("programParticipantName")
    public String programParticipantName;

    @JsonField("programSponsorNumber")
    public String programSponsorNumber;

    @JsonField("programSponsorName")
    public String programSponsorName;

    @JsonField("refNo")
    public String refNo;

    /**
     * Kept as text, so no rounding or number format is applied here; callers that convert it must
     * handle null and unparseable values.
     */
    @JsonField("orderAmount")
    public String orderAmount;

    @JsonField("orderNo")
    public String orderNo;

    @JsonField("userid")
    public String userid;

    @JsonField("uiChannelType")
    public String uiChannelType;

    @JsonField("programOwnerNumber")
    public String programOwnerNumber;

    @JsonField("programOwnerName")
    public String programOwnerName;

    @JsonField("mno")
    public String mno;

    @JsonField("mpAddress")
    public String mpAddress;

    /**
     * Null unless assigned, and nothing in this class links it to success, so callers check each
     * one separately.
     */
    @JsonField("errorMsg")
    public String errorMsg;

    /**
     * Each getter returns its public field unchanged, so reading the field directly gives the same
     * value.
     */
    public String getToken() {
        return token;
    }

    public String getSuccess() {
        return success;
    }

    public String getClientId() {
        return clientId;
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

    public String getMacroMerchantId() {
        return macroMerchantId;
    }

    public String getAdditionalParameters() {
        return additionalParameters;
    }

    public String getActionType() {
        return actionType;
    }

    public String getProgramParticipantNumber() {
        return programParticipantNumber;
    }

    public String getProgramParticipantName() {
        return programParticipantName;
    }

    public String getProgramSponsorNumber() {
        return programSponsorNumber;
    }

    public String getProgramSponsorName() {
        return programSponsorName;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserid() {
        return userid;
    }

    public String getUiChannelType() {
        return uiChannelType;
    }

    public String getProgramOwnerNumber() {
        return programOwnerNumber;
    }

    public String getProgramOwnerName() {
        return programOwnerName;
    }

    public String getMno() {
        return mno;
    }

    public String getMpAddress() {
        return mpAddress;
    }

    public String getErrorMsg() {
        return errorMsg;
    }


}
