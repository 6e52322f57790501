package com.selroren.app.data;

/**
 * Payment result fields, all kept as strings, including the amount and installment count; parse
 * them before doing arithmetic. Fields are public and can be set directly or through the setters.
 */
public class MobilExpressUrlResponse {

	public MobilExpressUrlResponse() {

	}

	/**
	 * Argument order differs from field order, with hash and mDStatus last. Every parameter is a
	 * String, so a swapped argument still compiles.
	 */
	public MobilExpressUrlResponse(String orderId, String systemTransId, String result, String totalAmount, String installmentCount, String hash, String mDStatus) {
		this.orderId = orderId;
		this.systemTransId = systemTransId;
		this.result = result;
		this.totalAmount = totalAmount;
		this.installmentCount = installmentCount;
		this.hash = hash;
		this.mDStatus = mDStatus;
	}

	/**
	 * Stored as given; nothing in this class checks it against the other fields.
	 */
	public String hash;

	public String orderId;

	// system transaction ID
	public String systemTransId;

	// Transaction result code
	public String result;

	/**
	 * Kept as received text, so its number format is whatever the sender used.
	 */
	public String totalAmount;

	// Installment number
	public String installmentCount;

	public String mDStatus;

	/**
	 * @return the hash
	 */
	public String getHash() {
		return hash;
	}

	/**
	 * @return the installmentCount
	 */
	public String getInstallmentCount() {
		return installmentCount;
	}

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @return the systemTransId
	 */
	public String getSystemTransId() {
		return systemTransId;
	}

	/**
	 * @return the totalAmount
	 */
	public String getTotalAmount() {
		return totalAmount;
	}

	/**
	 * @return the mDStatus
	 */
	public String getmDStatus() {
		return mDStatus;
	}

	/**
	 * @param hash
	 *            the hash to set
	 */
	public void setHash(String hash) {
		this.hash = hash;
	}

	/**
	 * @param installmentCount
	 *            the installmentCount to set
	 */
	public void setInstallmentCount(String installmentCount) {
		this.installmentCount = installmentCount;
	}

	/**
	 * @param orderId
	 *            the orderId to set
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * @param systemTransId
	 *            the systemTransId to set
	 */
	public void setSystemTransId(String systemTransId) {
		this.systemTransId = systemTransId;
	}

	/**
	 * @param totalAmount
	 *            the totalAmount to set
	 */
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * @param mDStatus
	 *            the mDStatus to set
	 */
	public void setmDStatus(String mDStatus) {
		this.mDStatus = mDStatus;
	}

}
