/*
 * Holds one return line as an order entry number, a quantity and a refund reason, each with a
 * getter and setter and a b_2 annotation naming the matching key.
 */
package com.selroren.app.data;

import kk.b_2;

public class ReturnRequestEntryInputsItem {

	@b_2("orderEntryNumber")
	private int orderEntryNumber;

	@b_2("quantity")
	private int quantity;

	@b_2("refundReason")
	private String refundReason;

	public int getOrderEntryNumber() {
		return orderEntryNumber;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setOrderEntryNumber(int orderEntryNumber) {
		this.orderEntryNumber = orderEntryNumber;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}
}
