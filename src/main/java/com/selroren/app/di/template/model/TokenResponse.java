/*
 * Holds a login token reply, mapping access_token, expires_in, refresh_token, token_type and
 * sendMail onto fields with different names. The constructor sets only the token and its duration.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class TokenResponse {

    @JsonField("access_token")
    private String authorizationToken;
    @JsonField("expires_in")
    private long duration;
    @JsonField("refresh_token")
    private String refreshToken;
    @JsonField("token_type")
    private String tokenType;
    @JsonField("sendMail")
    private Boolean sendMail;


    /**
     * Leaves refreshToken, tokenType and sendMail null, so those getters return null for objects
     * built here.
     */
    public TokenResponse(String authorizationToken, long duration) {
        this.authorizationToken = authorizationToken;
        this.duration = duration;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public long getDuration() {
        return duration;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Boolean getSendMail() {
        return sendMail;
    }

    public String getTokenType() {
        return tokenType;
    }
}
