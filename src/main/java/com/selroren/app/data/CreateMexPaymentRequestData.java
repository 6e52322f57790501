/*
 * Builds the request body for creating a payment from card details, an installment count and a 3D
 * flag, with each field tagged with @b_2. Pickup person names are copied only at construction,
 * from the LetMeKnowStore singleton. They are copied only when pickup info exists and the
 * ColorNameCatalog singleton has pickupEnabled set. Later changes to either singleton do not reach
 * a request that is already built, and no field has a setter.
 */
package com.selroren.app.data;

import gp.ColorNameCatalog;
import gp.LetMeKnowStore;

import kk.b_2;

public class CreateMexPaymentRequestData {

    @b_2("nameOnCard")
    private String nameOnCard;
    @b_2("installmentCount")
    private int installmentCount;
    @b_2("issueNumber")
    private String issueNumber;
    @b_2("expiryMonth")
    private String expiryMonth;
    @b_2("expiryYear")
    private String expiryYear;
    @b_2("cardNumber")
    private String cardNumber;
    @b_2("isUsed3D")
    private boolean isUsed3D;
    @b_2("pickupPersonFirstName")
    private String pickupPersonFirstName;
    @b_2("pickupPersonLastName")
    private String pickupPersonLastName;

    public CreateMexPaymentRequestData(String nameOnCard, int installmentCount, String issueNumber, String expiryMonth, String expiryYear, String cardNumber, boolean isUsed3D) {
        this.nameOnCard = nameOnCard;
        this.installmentCount = installmentCount;
        this.issueNumber = issueNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cardNumber = cardNumber;
        this.isUsed3D = isUsed3D;
        // The null check guards the two getPickupPersonInfo calls below, which fetch the info
        // again for each name. When the info is missing or pickup is disabled, both pickup names
        // stay null.
        if (LetMeKnowStore.getInstance().getPickupPersonInfo() != null && ColorNameCatalog.getInstance().pickupEnabled) {
            this.pickupPersonFirstName = LetMeKnowStore.getInstance().getPickupPersonInfo().getPickupPersonFirstName();
            this.pickupPersonLastName = LetMeKnowStore.getInstance().getPickupPersonInfo().getPickupPersonLastName();
        }
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public int getInstallmentCount() {
        return installmentCount;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    /**
     * The getter keeps the field's "is" prefix, which gives the doubled name isIsUsed3D.
     */
    public boolean isIsUsed3D() {
        return isUsed3D;
    }

    public String getPickupPersonFirstName() {
        return pickupPersonFirstName;
    }

    public String getPickupPersonLastName() {
        return pickupPersonLastName;
    }
}
