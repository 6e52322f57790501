/*
 * Holds what a cart set-up call returns: billing and delivery addresses, payment modes, two
 * contract texts, the saved cart and the delivery options. Delivery options arrive wrapped in a
 * DeliveryModes object. getDeliveryModes unwraps the list, and getDeliveryMode picks and caches
 * its first entry when no single mode was set. The Masterpass flag is a public field and also has
 * two getters, one raw and one defaulting to true.
 */
package com.selroren.core.data.response.cart;

import com.selroren.core.data.model.AddressResponse;
import com.selroren.core.data.model.CartResponse;

import java.util.ArrayList;

public class CartInitResponse {
    private ArrayList<AddressResponse> billingAddresses;
    private String ccDeliveryMessage;
    /**
     * Public and boxed, so callers can read or set it directly and it may be null.
     * isEnabledMasterpass() treats null as true, while getEnabledMasterpass() returns it as is.
     */
    public Boolean isEnabledMasterpass;
    private ArrayList<PaymentModes> paymentModes;
    private Contract preInformationForm;
    private String paymentProvider;
    private ArrayList<AddressResponse> deliveryAddresses;

    /**
     * Explicit single mode. When it is null, getDeliveryMode fills it from the first entry of
     * deliveryModes.
     */
    private DeliveryMode deliveryMode;

    private CartResponse.Cart savedCartData;
    private String inValidAddress;
    private Contract distanceSalesAgreement;
    private DeliveryModes deliveryModes;

    public ArrayList<AddressResponse> getBillingAddresses() {
        return billingAddresses;
    }

    public String getCcDeliveryMessage() {
        return ccDeliveryMessage;
    }

    public ArrayList<AddressResponse> getDeliveryAddresses() {
        return deliveryAddresses;
    }

    public DeliveryMode getDeliveryMode() {
        // A mode that is already set wins, whether it was received or cached by an earlier call,
        // so later edits to the list do not change the result.
        if (deliveryMode != null) return deliveryMode;

        // Example: with no mode set and a list [A, B], this stores and returns A. A null wrapper,
        // null list or empty list leaves the field null and returns null.
        if (deliveryModes != null && deliveryModes.getDeliveryModes() != null && !deliveryModes.getDeliveryModes().isEmpty())
            deliveryMode = deliveryModes.getDeliveryModes().get(0);

        return deliveryMode;
    }

    public ArrayList<DeliveryMode> getDeliveryModes() {
        // Unwraps the list and returns null when the wrapper object is absent.
        return deliveryModes != null ? deliveryModes.getDeliveryModes() : null;
    }

    public Contract getDistanceSalesAgreement() {
        return distanceSalesAgreement;
    }

    public Boolean getEnabledMasterpass() {
        return isEnabledMasterpass;
    }

    public String getInValidAddress() {
        return inValidAddress;
    }

    public ArrayList<PaymentModes> getPaymentModes() {
        return paymentModes;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public Contract getPreInformationForm() {
        return preInformationForm;
    }

    public CartResponse.Cart getSavedCartData() {
        return savedCartData;
    }

    public boolean isEnabledMasterpass() {
        // Null counts as enabled: null gives true, TRUE gives true and FALSE gives false.
        return isEnabledMasterpass != null ? isEnabledMasterpass : true;
    }

    public class DeliveryModes {
        ArrayList<DeliveryMode> deliveryModes;

        public ArrayList<DeliveryMode> getDeliveryModes() {
            return deliveryModes;
        }
    }

    /**
     * Shared shape for preInformationForm and distanceSalesAgreement. currentConsent adds a code
     * and the date consent was given, both as strings.
     */
    public class Contract {
        private CurrentConsent currentConsent;
        private String description;
        private String id;
        private String name;

        public CurrentConsent getCurrentConsent() {
            return currentConsent;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public class CurrentConsent {
            private String code;
            private String consentGivenDate;

            public String getCode() {
                return code;
            }

            public String getConsentGivenDate() {
                return consentGivenDate;
            }

        }

    }

    /**
     * Static nested class, unlike its siblings, so it can be built without an enclosing
     * CartInitResponse. The constructor leaves deliveryCost null.
     */
    public static class DeliveryMode {

        private String code;
        private CartResponse.Cart.Price deliveryCost;
        private String description;
        private String name;

        public DeliveryMode(String code, String description, String name) {
            this.code = code;
            this.description = description;
            this.name = name;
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

    public class PaymentModes {
        private String code;
        private String description;
        /**
         * The boxed Integer and Boolean in this class may be null, so unboxing them needs a check.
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

}
