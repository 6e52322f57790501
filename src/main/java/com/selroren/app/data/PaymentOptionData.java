/*
 * Wraps a delivery mode as a selectable option row with name, description, code, formatted cost
 * and free and selected flags.
 */
package com.selroren.app.data;

import ah.ValueUtils;

import com.selroren.app.di.template.model.CartInitResponse;

public class PaymentOptionData {

	private String name;
	private boolean isSelected = false;
	private boolean isFree;
	private String explanation;
	private String code;
	private String price;

	/**
	 * Price and the free flag are set only when the formatted cost is non-blank; otherwise price
	 * stays null and the free flag false. A value of 0.0 or below counts as free.
	 */
	public PaymentOptionData(CartInitResponse.DeliveryMode option, String selectedCode) {
		this.name = option.getName();
		if (option.getDeliveryCost() != null && !ValueUtils.isBlank(option.getDeliveryCost().getFormattedValue())) {
			this.price = option.getDeliveryCost().getFormattedValue();
			this.isFree = option.getDeliveryCost().getValue() <= 0.0;
		}

		this.explanation = option.getDescription();
		this.code = option.getCode();

		// The code must be non-null; the option starts selected only when it matches selectedCode
		// exactly.
		if (code.equals(selectedCode))
			isSelected = true;
	}

	/**
	 * Marks the option free and selected without reading its cost, so price stays null.
	 */
	public PaymentOptionData(CartInitResponse.DeliveryMode option) {
		this.name = option.getName();
		this.isFree = true;
		this.explanation = option.getDescription();
		this.code = option.getCode();
		this.isSelected = true;
	}

	public String getCode() {
		return code;
	}

	public String getExplanation() {
		return explanation;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public boolean isFree() {
		return isFree;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
