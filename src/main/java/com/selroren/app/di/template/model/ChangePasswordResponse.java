/*
 * Wraps an id set by the constructor; no getter exposes it.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class ChangePasswordResponse {
    @JsonField("id")
    private String id;

    public ChangePasswordResponse(String id) {
        this.id = id;
    }
}
