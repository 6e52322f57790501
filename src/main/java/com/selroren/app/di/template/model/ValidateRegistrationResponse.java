/*
 * Holds the validation code of a registration step, read from the JSON key code, and prints it in
 * toString.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class ValidateRegistrationResponse {

    @JsonField("code")
    private String validationCode;

    public String getValidationCode() {
        return validationCode;
    }

    @Override
    public String toString() {
        return "ValidateRegistrationResponse{" +
                "validationCode='" + validationCode + '\'' +
                '}';
    }
}
