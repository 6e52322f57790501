package com.selroren.app.data.payment;

import pelriren.masterpass.data.MasterPassCard;

/**
 * A card row for selection, built either from a MasterPass card or from separate values.
 */
public class CreditCardDetailsData {

    private String ownerName;
    private String cardName;
    private String cardNumber;
    private String expirationDate;
    private String securityCode;
    private boolean isSelected = false;
    private MasterPassCard mainCardData;

    /**
     * Constructor
     *
     * @param masterpassCard MasterPassCard
     * @param isSelected     boolean
     */
    public CreditCardDetailsData(MasterPassCard masterpassCard, boolean isSelected) {
        this.cardName = masterpassCard.getName();
        // Holds the masked PAN, never the full number.
        this.cardNumber = masterpassCard.getMaskedPan();
        // Holds the card's unique id, despite the field's name.
        this.securityCode = masterpassCard.getUniqueId();
        this.isSelected = isSelected;
        this.mainCardData = masterpassCard;
    }

    public CreditCardDetailsData(MasterPassCard masterpassCard, String ownerName, String cardName, String cardNumber, String expirationDate,
                                 String securityCode, boolean isSelected) {
        this.ownerName = ownerName;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.expirationDate = expirationDate;
        this.securityCode = securityCode;
        this.isSelected = isSelected;
        this.mainCardData = masterpassCard;
    }

    /**
     * Method to get card name
     *
     * @return String
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * Method to get card number
     *
     * @return String
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Method to get expiration date
     *
     * @return String
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Method to get masterpass card
     *
     * @return MasterPassCard
     */
    public MasterPassCard getMainCardData() {
        return mainCardData;
    }

    /**
     * Method to get owner name
     *
     * @return String
     */
    public String getOwnerName() {
        return ownerName;
    }

    /**
     * Method to get security code
     *
     * @return String
     */
    public String getSecurityCode() {
        return securityCode;
    }

    /**
     * Method to get is selected
     *
     * @return boolean
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Method to set if is selected
     *
     * @param selected boolean
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
