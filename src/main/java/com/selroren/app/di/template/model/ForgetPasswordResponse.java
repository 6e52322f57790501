/*
 * Carries one token string, set through the constructor and read back with getToken.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class ForgetPasswordResponse {
    @JsonField("token")
    private String token;

    public ForgetPasswordResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
