package com.selroren.app.data.payment;

import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.model.CartResponse;
import com.selroren.core.data.response.cart.CartInitResponse;

/**
 * One delivery option, with its selection state and whether it is free.
 */
public class PaymentOptionData {

    private String code;
    private String explanation;
    private String name;
    private String price;

    private boolean isFree;
    private boolean isSelected = false;

    /**
     * Constructor
     *
     * @param deliveryMode DeliveryMode
     * @param code         String
     */
    public PaymentOptionData(CartInitResponse.DeliveryMode deliveryMode, String code) {
        this.name = deliveryMode.getName();
        // Price and isFree are set only when a formatted cost is present. Otherwise price is null
        // and isFree is false.
        if (deliveryMode.getDeliveryCost() != null && !StaticUtil.isNullOrEmpty(deliveryMode.getDeliveryCost().getFormattedValue())) {
            this.price = deliveryMode.getDeliveryCost().getFormattedValue();
            // A cost of zero or below counts as free.
            this.isFree = deliveryMode.getDeliveryCost().getValue() <= 0;
        }
        this.explanation = deliveryMode.getDescription();
        this.code = deliveryMode.getCode();
        // Neither this.code nor the given code may be null, or the call throws.
        if (this.code.equals(code)) {
            this.isSelected = true;
        }
        // An empty code selects every option built with it, so more than one option can be
        // selected.
        if (code.isEmpty()) {
            this.isSelected = true;
        }
    }

    /**
     * Constructor
     *
     * @param deliveryMode DeliveryMode
     * @param code         String
     */
    public PaymentOptionData(CartResponse.Cart.DeliveryMode deliveryMode, String code) {
        // Follows exactly the same rules as the CartInitResponse constructor.
        this.name = deliveryMode.getName();
        if (deliveryMode.getDeliveryCost() != null && !StaticUtil.isNullOrEmpty(deliveryMode.getDeliveryCost().getFormattedValue())) {
            this.price = deliveryMode.getDeliveryCost().getFormattedValue();
            this.isFree = deliveryMode.getDeliveryCost().getValue() <= 0;
        }
        this.explanation = deliveryMode.getDescription();
        this.code = deliveryMode.getCode();
        if (this.code.equals(code)) {
            this.isSelected = true;
        }
        if (code.isEmpty()) {
            this.isSelected = true;
        }
    }

    /**
     * Constructor
     *
     * @param deliveryMode DeliveryMode
     */
    public PaymentOptionData(CartInitResponse.DeliveryMode deliveryMode) {
        // Always free and selected, with a null price.
        this.name = deliveryMode.getName();
        this.isFree = true;
        this.explanation = deliveryMode.getDescription();
        this.code = deliveryMode.getCode();
        this.isSelected = true;
    }

    /**
     * Method to get payment option code
     *
     * @return String
     */
    public String getCode() {
        return code;
    }

    /**
     * Method to get payment option explanation
     *
     * @return String
     */
    public String getExplanation() {
        return explanation;
    }

    /**
     * Method to get payment option name
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Method to get payment option price
     *
     * @return String
     */
    public String getPrice() {
        return price;
    }

    /**
     * Method to get if payment option is free
     *
     * @return boolean
     */
    public boolean isFree() {
        return isFree;
    }

    /**
     * Method to get if is selected
     *
     * @return boolean
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Method to set isSelected
     *
     * @param selected boolean
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
