/*
 * Holds a registration id set through its constructor; the class declares no getter.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class RegistrationResponse {

    @JsonField("id")
    private String id;

    public RegistrationResponse(String id) {
        this.id = id;
    }

}
