/*
 * Carries the values needed to commit a purchase: a token taken from a transaction-validation
 * result, plus bincode, bonus, installment, card holder name and order number, which are set
 * afterwards through setters. Each constructor fills only MPToken, so every other field stays null
 * until a setter runs. The fields are also public, so callers can write them directly.
 */
package com.selroren.app.data;

import pelriren.masterpass.results.ValidateTransaction3DResult;
import pelriren.masterpass.results.ValidateTransactionResult;

public class CommitPurchaseRequestData {

    public String bincode;
    public String bonus;
    public String installment;
    public String MPToken;
    public String nameOnCard;
    public String orderNo;

    /**
     * Both constructors copy only getToken() from the validation result, plain or 3D; passing a
     * null result throws a NullPointerException.
     */
    public CommitPurchaseRequestData(ValidateTransactionResult validateTransactionResult) {
        this.MPToken = validateTransactionResult.getToken();
    }

    public CommitPurchaseRequestData(ValidateTransaction3DResult validateTransactionResult3D) {
        this.MPToken = validateTransactionResult3D.getToken();
    }

    public String getBonus() {
        return bonus;
    }

    public String getMPToken() {
        return MPToken;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setInstallment(String installment) {
        this.installment = installment;
    }

    public String getBincode() {
        return bincode;
    }

    public String getInstallment() {
        return installment;
    }

    public void setBincode(String bincode) {
        this.bincode = bincode;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setMPToken(String MPToken) {
        this.MPToken = MPToken;
    }
}
