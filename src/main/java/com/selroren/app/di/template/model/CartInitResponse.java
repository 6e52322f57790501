/*
 * Holds the data for setting up a cart's checkout: saved delivery and billing addresses, available
 * delivery and payment modes, the saved cart, and two contract texts with their consent records.
 * There are no setters, so the fields are filled from outside and read through getters. Delivery
 * modes arrive nested in a wrapper that getDeliveryModes unwraps. The Masterpass flag counts as
 * enabled when it is absent.
 */
package com.selroren.app.di.template.model;

import java.util.ArrayList;

public class CartInitResponse {
    private ArrayList<AddressResponse> deliveryAddresses;
    private ArrayList<AddressResponse> billingAddresses;
    private DeliveryModes deliveryModes;
    private ArrayList<PaymentModes> paymentModes;
    private CartResponse.Cart savedCartData;
    private Contract preInformationForm;
    private Contract distanceSalesAgreement;
    private String inValidAddress;
    public Boolean isEnabledMasterpass;

    public ArrayList<AddressResponse> getBillingAddresses() {
        return billingAddresses;
    }

    public ArrayList<AddressResponse> getDeliveryAddresses() {
        return deliveryAddresses;
    }

    /**
     * Unwraps the nested DeliveryModes object. It returns null both when the wrapper is missing
     * and when its list is missing, so callers must null-check rather than expect an empty list.
     */
    public ArrayList<DeliveryMode> getDeliveryModes() {
       return  deliveryModes != null ? deliveryModes.getDeliveryModes() : null;
    }

    public Contract getDistanceSalesAgreement() {
        return distanceSalesAgreement;
    }

    public String getInValidAddress() {
        return inValidAddress;
    }

    public ArrayList<PaymentModes> getPaymentModes() {
        return paymentModes;
    }

    public Contract getPreInformationForm() {
        return preInformationForm;
    }

    public CartResponse.Cart getSavedCartData() {
        return savedCartData;
    }

    /**
     * A missing flag counts as enabled: null yields true, and only an explicit false turns it off.
     * The public field of the same name still holds the raw, possibly null value.
     */
    public boolean isEnabledMasterpass() {
        return (isEnabledMasterpass != null) ? isEnabledMasterpass : true;
    }

    /**
     * Non-static inner wrapper that holds the list read by getDeliveryModes, so an instance needs
     * an enclosing CartInitResponse.
     */
    public class DeliveryModes{
        public ArrayList<DeliveryMode> deliveryModes;

        public ArrayList<DeliveryMode> getDeliveryModes() {
            return deliveryModes;
        }

    }
    /**
     * Static, unlike the other nested types here, so it can be built directly with the
     * three-argument constructor. That constructor never sets deliveryCost, so it stays null.
     */
    public static class DeliveryMode{
        private String code;
        private CartResponse.Cart.Price deliveryCost;
        private String description;
        private String name;

        public DeliveryMode(String code,String description,String name){
            this.code=code;
            this.description=description;
            this.name=name;
        }

        public String getCode() {
            return code;
        }

        public CartResponse.Cart.Price getDeliveryCost() {
            return deliveryCost;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }
    }

    public class PaymentModes{
        private String code;
        private String description;
        /**
         * minPay3D and payWith3D are boxed, so their getters may return null when the values are
         * absent.
         */
        private Integer minPay3D;
        private String name;
        private Boolean payWith3D;
        private CartResponse.Cart.Price transactionCost;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public Integer getMinPay3D() {
            return minPay3D;
        }

        public String getName() {
            return name;
        }

        public Boolean getPayWith3D() {
            return payWith3D;
        }

        public CartResponse.Cart.Price getTransactionCost() {
            return transactionCost;
        }
    }

    /**
     * Contract text with the consent record attached to it. It is the type of both
     * preInformationForm and distanceSalesAgreement.
     */
    public class Contract{
        private CurrentConsent currentConsent;
        private String description;
        public class CurrentConsent{
            private String code;
            private String consentGivenDate;

            public String getCode() {
                return code;
            }

            public String getConsentGivenDate() {
                return consentGivenDate;
            }
        }

        public CurrentConsent getCurrentConsent() {
            return currentConsent;
        }

        public String getDescription() {
            return description;
        }
    }
}
