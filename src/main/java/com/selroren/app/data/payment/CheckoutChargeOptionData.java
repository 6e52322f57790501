package com.selroren.app.data.payment;

import com.selroren.core.data.context.AppContextProvider;
import com.selroren.core.data.response.payment.InstallmentsInfoResponse;
import com.selroren.core.resources.R;

/**
 * One installment choice. Both costs are stored as text with the currency already appended.
 */
public class CheckoutChargeOptionData {

    private int count;
    private int extraInstallmentCount;
    private String name;
    private String monthlyCost;
    private String totalCost;
    private Integer position;
    private boolean isSelected = false;

    /**
     * Constructor
     *
     * @param installmentItem InstallmentsItem
     * @param currentCurrency String
     */
    public CheckoutChargeOptionData(String currentCurrency, InstallmentsInfoResponse.InstallmentsItem installmentItem) {
        this.count = installmentItem.getCount();
        // A null label falls back to the localized one-shot text, so the shared app context must
        // be available when this runs.
        this.name = installmentItem.getLabel() == null ? AppContextProvider.INSTANCE.getContext().getString(R.string.checkout_charge_type_one_shot_text) : installmentItem.getLabel();
        // The currency is appended with no separator, so any spacing must already be in the
        // currency string. For example, 120.5 and "TL" give "120.5TL".
        this.monthlyCost = installmentItem.getMountlyAmount() + currentCurrency;
        this.totalCost = installmentItem.getTotalAmount() + currentCurrency;
        // A null, zero or negative extra count is stored as 0, so the field is never negative.
        this.extraInstallmentCount = installmentItem.getExtraInstallmentCount() != null && installmentItem.getExtraInstallmentCount() > 0 ? installmentItem.getExtraInstallmentCount() : 0;

        // Only the zero-count option starts selected. Every other option stays unselected until
        // setSelected is called.
        if ((installmentItem.getCount() == 0)) {
            isSelected = true;
        }
    }

    /**
     * Count and extra count stay 0, position stays null, and the option starts unselected.
     */
    public CheckoutChargeOptionData(String name, String monthlyCost, String totalCost) {
        this.name = name;
        this.monthlyCost = monthlyCost;
        this.totalCost = totalCost;
    }

    /**
     * Method to get charge option payment
     *
     * @return int
     */
    public int getCount() {
        return count;
    }

    /**
     * Method to get extra installment count
     *
     * @return int
     */
    public int getExtraInstallmentCount() {
        return extraInstallmentCount;
    }

    /**
     * Method to get monthly cost
     *
     * @return String
     */
    public String getMonthlyCost() {
        return monthlyCost;
    }

    /**
     * Method to get charge option name
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Method to get position
     *
     * @return Integer
     */
    public Integer getPosition() {
        return position;
    }

    /**
     * Method to get total cost
     *
     * @return String
     */
    public String getTotalCost() {
        return totalCost;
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
     * Method to set charge option payment
     *
     * @param count int
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Method to set position
     *
     * @param position Integer
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Method to set is selected
     *
     * @param selected boolean
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
