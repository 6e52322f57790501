/*
 * Wraps a MasterPassCard for display, together with a selection flag that can change. The short
 * constructor copies the name, masked PAN and unique id from the card and leaves ownerName and
 * expirationDate null. The long constructor takes every value as an argument and keeps the card
 * only as a reference, which getMainCardData returns unchanged.
 */
package com.selroren.app.data;

import pelriren.masterpass.data.MasterPassCard;

public class CreditCardDetailsData {

    private String ownerName;
    private String cardName;
    private String cardNumber;
    private String expirationDate;
    private String securityCode;
    private boolean isSelected = false;
    private MasterPassCard mainCardData;

    /**
     * mainCardData must not be null, because its getters are called before it is stored.
     */
    public CreditCardDetailsData(MasterPassCard mainCardData, boolean isSelected) {
        this.cardName = mainCardData.getName();
        this.cardNumber = mainCardData.getMaskedPan();
        // On this path securityCode receives the card's unique id from getUniqueId.
        this.securityCode = mainCardData.getUniqueId();
        this.isSelected = isSelected;
        this.mainCardData = mainCardData;
    }

    public CreditCardDetailsData(MasterPassCard mainCardData, String ownerName, String cardName, String cardNumber, String expirationDate, String securityCode, boolean isSelected) {
        this.ownerName = ownerName;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.expirationDate = expirationDate;
        this.securityCode = securityCode;
        this.isSelected = isSelected;
        this.mainCardData = mainCardData;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public MasterPassCard getMainCardData() {
        return mainCardData;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This is the only setter: the selection can change after construction, while every other
     * value stays fixed.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
