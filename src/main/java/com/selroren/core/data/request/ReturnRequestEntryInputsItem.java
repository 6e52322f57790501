/*
 * Describes one returned order line: which entry of the order, how many units, and the reason
 * text, mapped through the @SerializedName keys.
 */
package com.selroren.core.data.request;

import com.google.gson.annotations.SerializedName;

public class ReturnRequestEntryInputsItem{

	/**
	 * Both ints default to 0 when unset, so 0 cannot be told apart from a missing value.
	 */
	@SerializedName("orderEntryNumber")
	private int orderEntryNumber;

	@SerializedName("quantity")
	private int quantity;

	@SerializedName("refundReason")
	private String refundReason;

	public int getOrderEntryNumber(){
		return orderEntryNumber;
	}

	public int getQuantity(){
		return quantity;
	}

	public String getRefundReason(){
		return refundReason;
	}

	public void setOrderEntryNumber(int orderEntryNumber){
		this.orderEntryNumber = orderEntryNumber;
	}

	public void setQuantity(int quantity){
		this.quantity = quantity;
	}

	public void setRefundReason(String refundReason){
		this.refundReason = refundReason;
	}
}
