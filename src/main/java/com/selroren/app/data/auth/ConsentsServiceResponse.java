/*
 * Wraps a list of consent records and hands back that same list through its only getter.
 */
package com.selroren.app.data.auth;

import com.selroren.core.data.request.ConsentData;

import java.util.ArrayList;

public class ConsentsServiceResponse {

    ArrayList<ConsentData> consents;

    public ArrayList<ConsentData> getConsents() {
        return consents;
    }
}
