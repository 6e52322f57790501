/*
 * Turns the payment-mode list from a cart-init response into typed entries that checkout code can
 * read by kind, by code or as one list. The constructor walks the list once: each entry whose code
 * is one of five known strings becomes a PaymentModeType, is kept in its matching field and is
 * appended to paymentModeTypes in input order. Entries with any other code are dropped. The lookup
 * and pay-at-door methods only read those fields, so they reflect the constructor's result and
 * nothing else.
 */
package com.selroren.app.data.payment;

import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.response.cart.CartInitResponse;

import java.util.ArrayList;

public class PaymentModesData {

    /**
     * Each of these five fields stays null when its code is absent from the input, so callers must
     * null-check the plain getters.
     */
    private PaymentModeType creditCardOnDelivery;
    private PaymentModeType cashOnDelivery;
    private PaymentModeType creditCard;
    private PaymentModeType worldPay;
    private PaymentModeType hepsiPay;
    /**
     * Holds every recognised entry in input order, including repeats of the same code.
     */
    private ArrayList<PaymentModeType> paymentModeTypes = new ArrayList<>();

    /**
     * Constructor
     *
     * @param paymentModes ArrayList<CartInitResponse.PaymentModes>
     */
    public PaymentModesData(ArrayList<CartInitResponse.PaymentModes> paymentModes) {
        // A null or empty input leaves every field null and the list empty rather than failing.
        if (StaticUtil.isNullOrEmpty(paymentModes)) {
            return;
        }

        // If a code appears twice, the later entry overwrites the field but both copies stay in
        // paymentModeTypes, so field and list can disagree.
        for (CartInitResponse.PaymentModes paymentMode : paymentModes) {
            if (paymentMode.getCode().equals("creditCardOnDelivery")) {
                // The amount is the transaction cost's formatted text, or null when the mode
                // carries no transaction cost.
                creditCardOnDelivery = new PaymentModeType(Type.CREDIT_CARD_ON_DELIVERY, paymentMode.getName(), paymentMode.getDescription()
                        , paymentMode.getTransactionCost() != null ? paymentMode.getTransactionCost().getFormattedValue() : null, paymentMode.getCode(), paymentMode.getPayWith3D(), paymentMode.getMinPay3D());
                paymentModeTypes.add(creditCardOnDelivery);
            } else if (paymentMode.getCode().equals("cashOnDelivery")) {
                cashOnDelivery = new PaymentModeType(Type.CASH_ON_DELIVERY, paymentMode.getName(), paymentMode.getDescription()
                        , paymentMode.getTransactionCost() != null ? paymentMode.getTransactionCost().getFormattedValue() : null, paymentMode.getCode(), paymentMode.getPayWith3D(), paymentMode.getMinPay3D());
                paymentModeTypes.add(cashOnDelivery);
            } else if (paymentMode.getCode().equals("creditCard")) {
                creditCard = new PaymentModeType(Type.CREDIT_CARD, paymentMode.getName(), paymentMode.getDescription()
                        , paymentMode.getTransactionCost() != null ? paymentMode.getTransactionCost().getFormattedValue() : null, paymentMode.getCode(), paymentMode.getPayWith3D(), paymentMode.getMinPay3D());
                paymentModeTypes.add(creditCard);
            } else if (paymentMode.getCode().equals("worldPay")) {
                worldPay = new PaymentModeType(Type.WORLD_PAY, paymentMode.getName(), paymentMode.getDescription()
                        , paymentMode.getTransactionCost() != null ? paymentMode.getTransactionCost().getFormattedValue() : null, paymentMode.getCode(), paymentMode.getPayWith3D(), paymentMode.getMinPay3D());
                paymentModeTypes.add(worldPay);
            } else if (paymentMode.getCode().equals("hepsipay")) {
                hepsiPay = new PaymentModeType(Type.HEPSI_PAY, paymentMode.getName(), paymentMode.getDescription()
                        , paymentMode.getTransactionCost() != null ? paymentMode.getTransactionCost().getFormattedValue() : null, paymentMode.getCode(), paymentMode.getPayWith3D(), paymentMode.getMinPay3D());
                paymentModeTypes.add(hepsiPay);
            }
        }

    }

    public PaymentModeType getCashOnDelivery() {
        return cashOnDelivery;
    }

    public PaymentModeType getCreditCard() {
        return creditCard;
    }

    public PaymentModeType getCreditCardOnDelivery() {
        return creditCardOnDelivery;
    }

    /**
     * Method to get paymentModeTypes by code
     *
     * @param code String
     */
    public PaymentModeType getFindPaymentModeTypeByCode(String code) {
        // Fields are tested in a fixed order: cash on delivery, card on delivery, card, worldPay,
        // hepsiPay; the first whose stored code equals the argument wins. With input code
        // "creditCard" the third branch returns creditCard.
        if (StaticUtil.isNullOrEmpty(code)) {
            return null;
        } else if (cashOnDelivery != null && cashOnDelivery.getCode().equals(code)) {
            return cashOnDelivery;
        } else if (creditCardOnDelivery != null && creditCardOnDelivery.getCode().equals(code)) {
            return creditCardOnDelivery;
        } else if (creditCard != null && creditCard.getCode().equals(code)) {
            return creditCard;
        } else if (worldPay != null && worldPay.getCode().equals(code)) {
            return worldPay;
        } else if (hepsiPay != null && hepsiPay.getCode().equals(code)) {
            return hepsiPay;
        }

        // Also reached when the matching mode was absent from the input, since its field is null.
        return null;
    }

    public PaymentModeType getHepsiPay() {
        return hepsiPay;
    }

    public ArrayList<PaymentModeType> getPayAtDoors() {
        // A new list is built on each call, holding cash on delivery before card on delivery and
        // empty when neither was present.
        ArrayList<PaymentModeType> paymentModeTypesAtDoor = new ArrayList<>();

        if (cashOnDelivery != null) {
            paymentModeTypesAtDoor.add(cashOnDelivery);
        }

        if (creditCardOnDelivery != null) {
            paymentModeTypesAtDoor.add(creditCardOnDelivery);
        }

        return paymentModeTypesAtDoor;
    }

    /**
     * Method to payment types
     *
     * @return ArrayList<PaymentModeType>
     */
    public ArrayList<PaymentModeType> getPaymentModeTypes() {
        // Returns the live list itself, so changes made by a caller also change what later calls
        // see.
        return paymentModeTypes;
    }

    public PaymentModeType getWorldPay() {
        return worldPay;
    }

    public enum Type {
        CREDIT_CARD_ON_DELIVERY,
        CASH_ON_DELIVERY,
        CREDIT_CARD,
        WORLD_PAY,
        HEPSI_PAY
    }

    /**
     * Being a non-static inner class, it can only be created through an enclosing PaymentModesData
     * instance.
     */
    public class PaymentModeType {

        private String amount;
        private String code;
        private String desc;
        private String name;
        private Type type;
        private Boolean payWith3D;
        private Integer minPay3D;

        /**
         * Constructor
         *
         * @param type    Type,
         * @param name    String,
         * @param desc    String,
         * @param amount  String,
         * @param code    String
         * @param payWith Boolean
         * @param minPay  Integer
         */
        public PaymentModeType(Type type, String name, String desc, String amount, String code, Boolean payWith, Integer minPay) {
            this.type = type;
            this.name = name;
            this.desc = desc;
            this.amount = amount;
            this.code = code;
            // The 3D flag and minimum are kept exactly as received and may be null.
            this.payWith3D = payWith;
            this.minPay3D = minPay;
        }

        public String getAmount() {
            return amount;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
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

        public Type getType() {
            return type;
        }

        public boolean isPayAtDoorType() {
            // Covers the same two types that getPayAtDoors collects.
            return getType() == Type.CASH_ON_DELIVERY || getType() == Type.CREDIT_CARD_ON_DELIVERY;
        }
    }
}
