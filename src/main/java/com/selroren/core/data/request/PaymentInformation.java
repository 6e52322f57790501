/*
 * Holds the first name, last name and IBAN used for a refund, mapped to JSON through the
 * @SerializedName keys, and is nested under paymentInformation in OrderReturnRequestData.
 */
package com.selroren.core.data.request;

import com.google.gson.annotations.SerializedName;

public class PaymentInformation{

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("ibanNo")
	private String ibanNo;

	@SerializedName("lastName")
	private String lastName;

	public String getFirstName(){
		return firstName;
	}

	public String getIbanNo(){
		return ibanNo;
	}

	public String getLastName(){
		return lastName;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public void setIbanNo(String ibanNo){
		this.ibanNo = ibanNo;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}
}
