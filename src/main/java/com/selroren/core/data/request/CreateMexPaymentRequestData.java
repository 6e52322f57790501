/*
 * Holds the card fields for a payment request under the JSON keys given by each @SerializedName.
 * The fields are filled either by the argument constructor or by Gson through the empty one. Only
 * getters are exposed, so the values do not change after construction.
 */
package com.selroren.core.data.request;

import com.google.gson.annotations.SerializedName;

public class CreateMexPaymentRequestData {

	/**
	 * The int installment count is boxed into the Integer field, so an object built here never
	 * holds a null count.
	 */
	public CreateMexPaymentRequestData(String name, int installmentCount, String issueNumber, String expirMonth, String expirYear, String cardNumber, boolean isUsed3D, boolean withToken) {
		this.nameOnCard = name;
		this.installmentCount = installmentCount;
		this.issueNumber = issueNumber;
		this.expiryMonth = expirMonth;
		this.expiryYear = expirYear;
		this.cardNumber = cardNumber;
		this.isUsed3D = isUsed3D;
	}

	/**
	 * Leaves every field null, and an instance filled by Gson keeps null for any key missing from
	 * the JSON.
	 */
	public CreateMexPaymentRequestData() {
	}

	@SerializedName("cardNumber")
	private String cardNumber;

	@SerializedName("expiryMonth")
	private String expiryMonth;

	@SerializedName("expiryYear")
	private String expiryYear;

	@SerializedName("installmentCount")
	private Integer installmentCount;

	@SerializedName("issueNumber")
	private String issueNumber;

	@SerializedName("nameOnCard")
	private String nameOnCard;

	@SerializedName("isUsed3D")
	private Boolean isUsed3D;


	public String getCardNumber() {
		return cardNumber;
	}

	public String getExpiryMonth() {
		return expiryMonth;
	}

	public String getExpiryYear() {
		return expiryYear;
	}

	public Integer getInstallmentCount() {
		return installmentCount;
	}

	public String getIssueNumber() {
		return issueNumber;
	}

	public String getNameOnCard() {
		return nameOnCard;
	}

	/**
	 * Boolean.TRUE.equals treats a null flag as false, so an instance from the empty constructor
	 * returns false instead of throwing on unboxing.
	 */
	public boolean isIsUsed3D() {
		return Boolean.TRUE.equals(isUsed3D);
	}
}
