/*
 * Reads the result of an SMS code check, where the JSON key otpVerified fills the success field,
 * and toString prints both fields.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class SmsCodeValidationResponse {

    @JsonField("description")
    private String description;

    @JsonField("otpVerified")
    private Boolean success;

    public String getDescription() {
        return description;
    }

    public Boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "SmsCodeValidationResponse{" + "description='" + description + '\'' + ", success=" + success + '}';
    }
}
