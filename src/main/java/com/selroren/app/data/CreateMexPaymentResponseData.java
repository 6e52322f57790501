/*
 * Holds the reply to a payment-creation call: a success flag, message, type, an Order and an
 * htmlContent string, each tagged with @b_2. The class has only getters, with no constructor or
 * setters of its own.
 */
package com.selroren.app.data;

import kk.b_2;

public class CreateMexPaymentResponseData {

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getMessage() {
        return message;
    }

    public Order getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    @b_2("htmlContent")
    private String htmlContent;

    @b_2("isSuccess")
    private boolean isSuccess;

    @b_2("message")
    private String message;

    @b_2("order")
    private Order order;

    @b_2("type")
    private String type;
}
