/*
 * Two public string fields, status and messages, each also exposed by a getter.
 */
package com.selroren.app.data.persona;

import kk.b_2;

public class MobilePushTokensResponse {
    @b_2("status")
    public String status;

    @b_2("messages")
    public String messages;

    public String getMessages() {return messages;}
    public String getStatus() {return status;}
}
