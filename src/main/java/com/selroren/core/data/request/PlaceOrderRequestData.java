/*
 * Gathers the data for placing an order. Four constructors fill different subsets of the fields: a
 * token with a reference number, a full transaction result, a single string, or card details with
 * a transaction id. Any field a constructor leaves out stays null until its setter is called.
 * Nothing in the class checks that the fields it holds are consistent with each other.
 */
package com.selroren.core.data.request;

public class PlaceOrderRequestData {

	private String cardMonth = null;

	private String cardOwner = null;

	private String maskedCardNumber = null;

	private String code;

	private String transactionId = null;

	private String cardYear = null;

	private Integer installmentCount = null;

	private String transactionStatusDetails;
	private String transactionStatus;
	private String requestToken;
	private String paymentType;
	private String time;
	private String requestRefNo;
	private String lang = null;

	private String currency;
	private String amount;
	private String type;
	private String binCode;
	private String cardName;


	/**
	 * Fixes paymentType to "creditCard" and sets only the token and the reference number, so the
	 * card, amount and transaction fields stay null.
	 */
	public PlaceOrderRequestData(String requestToken, String requestRefNo) {
		this.requestToken = requestToken;
		this.requestRefNo = requestRefNo;
		this.paymentType = "creditCard";
	}

	/**
	 * Copies the amount, currency, type, token, time, both status fields and the payment type
	 * exactly as given, with no parsing, so amount stays a String.
	 */
	public PlaceOrderRequestData(String amount, String currency, String type, String requestToken, String time, String transactionStatus, String transactionStatusDetails, String paymentType) {
		this.amount = amount;
		this.currency = currency;
		this.type = type;
		this.requestToken = requestToken;
		this.time = time;
		this.transactionStatus = transactionStatus;
		this.transactionStatusDetails = transactionStatusDetails;
		this.paymentType = paymentType;
		this.code = code;
	}

	public PlaceOrderRequestData(String paymentReferenceNumber) {
		this.paymentType = paymentReferenceNumber;
	}

	/**
	 * Also fixes paymentType to "creditCard". Boxing the int installmentCount means this path
	 * always yields a non-null count, while the token, amount and status fields stay null.
	 */
	public PlaceOrderRequestData(String cardMonth, String cardOwner, String cardYear, int installmentCount, String maskedCardNumber, String transactionID) {

		this.paymentType = "creditCard";
		this.cardMonth = cardMonth;
		this.cardOwner = cardOwner;
		this.cardYear = cardYear;
		this.installmentCount = installmentCount;
		this.maskedCardNumber = maskedCardNumber;
		this.transactionId = transactionID;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBinCode() {
		return binCode;
	}

	public void setBinCode(String binCode) {
		this.binCode = binCode;
	}

	public String getCardMonth() {
		return cardMonth;
	}

	public void setCardMonth(String cardMonth) {
		this.cardMonth = cardMonth;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardOwner() {
		return cardOwner;
	}

	public void setCardOwner(String cardOwner) {
		this.cardOwner = cardOwner;
	}

	public String getCardYear() {
		return cardYear;
	}

	public void setCardYear(String cardYear) {
		this.cardYear = cardYear;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Returns null when the instance came from any constructor other than the card-details one and
	 * setInstallmentCount was never called.
	 */
	public Integer getInstallmentCount() {
		return installmentCount;
	}

	/**
	 * Takes a primitive int, so this setter cannot put a null count back.
	 */
	public void setInstallmentCount(int installmentCount) {
		this.installmentCount = installmentCount;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getMaskedCardNumber() {
		return maskedCardNumber;
	}

	public void setMaskedCardNumber(String maskedCardNumber) {
		this.maskedCardNumber = maskedCardNumber;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getRequestRefNo() {
		return requestRefNo;
	}

	public void setRequestRefNo(String requestRefNo) {
		this.requestRefNo = requestRefNo;
	}

	public String getRequestToken() {
		return requestToken;
	}

	public void setRequestToken(String requestToken) {
		this.requestToken = requestToken;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * The accessor names spell TransactionID while the field is transactionId, and both the getter
	 * and the setter read and write that same field.
	 */
	public String getTransactionID() {
		return transactionId;
	}

	public void setTransactionID(String transactionID) {
		this.transactionId = transactionID;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public String getTransactionStatusDetails() {
		return transactionStatusDetails;
	}

	public void setTransactionStatusDetails(String transactionStatusDetails) {
		this.transactionStatusDetails = transactionStatusDetails;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Declared after the accessors but an ordinary field; no constructor sets it, so it stays null
	 * until setOrderNo is called.
	 */
	private String orderNo;

	@Override
	public String toString() {
		// Prints only amount, currency, type, token, reference, time, both statuses, payment type
		// and code. The card fields, installment count, lang, binCode, cardName and orderNo do not
		// appear in the output.
		return "PlaceOrderRequestData{" +
				"amount='" + amount + '\'' +
				", currency='" + currency + '\'' +
				", type='" + type + '\'' +
				", requestToken='" + requestToken + '\'' +
				", requestRefNo='" + requestRefNo + '\'' +
				", time='" + time + '\'' +
				", TransactionStatus='" + transactionStatus + '\'' +
				", transactionStatusDetails='" + transactionStatusDetails + '\'' +
				", paymentType='" + paymentType + '\'' +
				", code='" + code + '\'' +
				'}';
	}
}
