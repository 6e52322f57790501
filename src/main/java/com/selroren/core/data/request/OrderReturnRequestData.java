/*
 * Models an order return request: an order code, the refund payment details in a
 * PaymentInformation, and a list of ReturnRequestEntryInputsItem entries, each keyed in JSON by
 * its @SerializedName. The setters store the given references directly, so the list passed to
 * setReturnRequestEntryInputs is the same one the getter returns.
 */
package com.selroren.core.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderReturnRequestData{

	@SerializedName("orderCode")
	private String orderCode;

	@SerializedName("paymentInformation")
	private PaymentInformation paymentInformation;

	@SerializedName("returnRequestEntryInputs")
	private List<ReturnRequestEntryInputsItem> returnRequestEntryInputs;

	public String getOrderCode(){
		return orderCode;
	}

	public PaymentInformation getPaymentInformation(){
		return paymentInformation;
	}

	public List<ReturnRequestEntryInputsItem> getReturnRequestEntryInputs(){
		return returnRequestEntryInputs;
	}

	public void setOrderCode(String orderCode){
		this.orderCode = orderCode;
	}

	public void setPaymentInformation(PaymentInformation paymentInformation){
		this.paymentInformation = paymentInformation;
	}

	public void setReturnRequestEntryInputs(List<ReturnRequestEntryInputsItem> returnRequestEntryInputs){
		this.returnRequestEntryInputs = returnRequestEntryInputs;
	}
}
