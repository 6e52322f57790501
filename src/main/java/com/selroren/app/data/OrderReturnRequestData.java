/*
 * Carries a return request for one order: the order code, payment information and per-entry return
 * inputs. Each is mapped to a JSON key by @JsonField and read or replaced through plain getters
 * and setters.
 */
package com.selroren.app.data;

import java.util.List;

import json.JsonField;

public class OrderReturnRequestData {

    @JsonField("orderCode")
    private String orderCode;

    @JsonField("paymentInformation")
    private PaymentInformation paymentInformation;

    /**
     * No default is set, so this list stays null until a setter or JSON mapping fills it. The
     * setter stores the given list reference as it is.
     */
    @JsonField("returnRequestEntryInputs")
    private List<ReturnRequestEntryInputsItem> returnRequestEntryInputs;

    public String getOrderCode(){
        return orderCode;
    }

    public PaymentInformation getPaymentInformation(){
        return paymentInformation;
    }

    public List<ReturnRequestEntryInputsItem> getReturnRequestEntryInputs(){
        return returnRequestEntryInputs;
    }

    public void setOrderCode(String orderCode){
        this.orderCode=orderCode;
    }

    public void setPaymentInformation(PaymentInformation paymentInformation){
        this.paymentInformation=paymentInformation;
    }

    public void setReturnRequestEntryInputs(List<ReturnRequestEntryInputsItem> returnRequestEntryInputs){
        this.returnRequestEntryInputs=returnRequestEntryInputs;
    }
}
