/*
 * Copies the seven string results of a MobilExpressUrlResponse into a request object whose
 * JsonField annotations give each field's JSON key.
 */
package com.selroren.app.data;

import serialization.JsonField;

public class FinishMexPaymentRequestData {

    @JsonField("result") private String result;
    @JsonField("systemTransId") private String systemTransId;
    @JsonField("totalAmount") private String totalAmount;
    @JsonField("orderId") private String orderId;
    @JsonField("installmentCount") private String installmentCount;
    /**
     * The field is named mDStatus but is written under the key "MDStatus"; its getter here is
     * getMDStatus, while the response's getter is getmDStatus.
     */
    @JsonField("MDStatus") private String mDStatus;
    @JsonField("hash") private String hash;

    /**
     * Values are copied as given with no checks; a null response fails on its first getter call.
     */
    public FinishMexPaymentRequestData(MobilExpressUrlResponse response) {
        this.result = response.getResult();
        this.systemTransId = response.getSystemTransId();
        this.totalAmount = response.getTotalAmount();
        this.orderId = response.getOrderId();
        this.installmentCount = response.getInstallmentCount();
        this.mDStatus = response.getmDStatus();
        this.hash = response.getHash();
    }

    public String getHash() {
        return hash;
    }

    public String getInstallmentCount() {
        return installmentCount;
    }

    public String getMDStatus() {
        return mDStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResult() {
        return result;
    }

    public String getSystemTransId() {
        return systemTransId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
