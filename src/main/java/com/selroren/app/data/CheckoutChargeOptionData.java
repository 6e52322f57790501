/*
 * Describes one payment option at checkout, built either from plain strings or from an installment
 * item. It keeps the name, monthly and total cost strings and the installment counts, along with a
 * list position and a selection flag that callers update.
 */
package com.selroren.app.data;

import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;

public class CheckoutChargeOptionData {
	private String name;
	private int count;
	private String monthlyCost;
	private String totalCost;
	private int extraInstallmentCount;
	/**
	 * Null until setPosition is called; no constructor sets it.
	 */
	private Integer position;
	private boolean isSelected = false;

	/**
	 * Leaves count and extraInstallmentCount at 0 and the option unselected.
	 */
	public CheckoutChargeOptionData(String name, String monthlyCost, String totalCost) {
		this.name = name;
		this.monthlyCost = monthlyCost;
		this.totalCost = totalCost;
	}

	/**
	 * A missing label falls back to the localized one-shot charge text. The currency is appended
	 * directly after each amount, with no separator. A null or non-positive extra installment
	 * count is stored as 0. An item with count 0 starts selected, and every other item starts
	 * unselected.
	 */
	public CheckoutChargeOptionData(String currency, InstallmentsInfoResponse.InstallmentsItem installmentsItem) {
		this.count = installmentsItem.getCount();
		this.name = installmentsItem.getLabel() == null ? SelrorenApplication.instance.getString(R.string.checkout_charge_type_one_shot_text) : installmentsItem.getLabel();
		this.monthlyCost = installmentsItem.getMountlyAmount() + currency;
		this.totalCost = installmentsItem.getTotalAmount() + currency;
		if (installmentsItem.getExtraInstallmentCount() != null && installmentsItem.getExtraInstallmentCount() > 0) {
			this.extraInstallmentCount = installmentsItem.getExtraInstallmentCount();
		} else {
			this.extraInstallmentCount = 0;
		}
		if (installmentsItem.getCount() == 0) {
			this.isSelected = true;
		}
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getExtraInstallmentCount() {
		return extraInstallmentCount;
	}

	public String getMonthlyCost() {
		return monthlyCost;
	}

	public String getName() {
		return name;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
