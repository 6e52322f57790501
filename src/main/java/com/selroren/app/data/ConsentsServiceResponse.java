/*
 * Wraps the list of ConsentData entries; getConsents returns that same list object, not a copy.
 */
package com.selroren.app.data;

import java.util.ArrayList;

public class ConsentsServiceResponse {

    public ArrayList<ConsentData> consents;

    public ArrayList<ConsentData> getConsents() {
        return consents;
    }
}
