package com.selroren.app.data.payment;

import pelriren.masterpass.results.ValidateTransaction3DResult;
import pelriren.masterpass.results.ValidateTransactionResult;

/**
 * Request body for committing a MasterPass purchase. The constructors set only the token; every
 * other field is filled through the setters.
 */
public class CommitPurchaseRequestData {

    /**
     * These fields are public, so they can also be changed without going through the setters.
     */
    public String orderNo;
    public String MPToken;
    public String nameOnCard;
    public String installment;
    public String bonus;
    public String bincode;

    /**
     * Takes only the token from the validation result. A null result throws.
     */
    public CommitPurchaseRequestData(ValidateTransactionResult validateTransactionResult) {
        this.MPToken = validateTransactionResult.getToken();
    }

    /**
     * Method to get bin code
     *
     * @return String
     */
    public String getBincode() {
        return bincode;
    }

    /**
     * Method to get bonus
     *
     * @return String
     */
    public String getBonus() {
        return bonus;
    }

    /**
     * Method to get installment
     *
     * @return String
     */
    public String getInstallment() {
        return installment;
    }

    /**
     * Method to get MPToken
     *
     * @return String
     */
    public String getMPToken() {
        return MPToken;
    }

    /**
     * Method to get name on credit card
     *
     * @return String
     */
    public String getNameOnCard() {
        return nameOnCard;
    }

    /**
     * Method to get order number
     *
     * @return String
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Method to set bin code
     *
     * @param bincode String
     */
    public void setBincode(String bincode) {
        this.bincode = bincode;
    }

    /**
     * Method to set bonus
     *
     * @param bonus String
     */
    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    /**
     * Method to set installment
     *
     * @param installment String
     */
    public void setInstallment(String installment) {
        this.installment = installment;
    }

    /**
     * Method to set MPToken
     *
     * @param MPToken String
     */
    public void setMPToken(String MPToken) {
        this.MPToken = MPToken;
    }

    /**
     * Method to set name on credit card
     *
     * @param nameOnCard String
     */
    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    /**
     * Method to set order number
     *
     * @param orderNo String
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Constructor
     *
     * @param validateTransaction3DResult ValidateTransaction3DResult
     */
    public CommitPurchaseRequestData(ValidateTransaction3DResult validateTransaction3DResult) {
        // Same as the other constructor, but for a 3D-secure validation result.
        this.MPToken = validateTransaction3DResult.getToken();
    }
}
