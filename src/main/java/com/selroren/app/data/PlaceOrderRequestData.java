package com.selroren.app.data;

/**
 * Request body for placing an order. The four constructors fill different field sets depending on
 * the payment flow.
 */
public class PlaceOrderRequestData {

	private String cardMonth = null;

	private String cardOwner = null;

	private String cardYear = null;
	
	/**
	 * Boxed, so this field starts null.
	 */
	private Integer installmentCount = null;
	
	private String maskedCardNumber = null;
	
	private String paymentType = null;
	
	private String transactionId = null;
	
	private String lang = null;

	private String binCode;
	
	private String cardName;
	
	private String amount;
	
	private String currency;
	
	private String type;
	
	private String requestToken;
	
	private String requestRefNo;
	
	private String time;
	
	/**
	 * The field name starts with a capital T, but its accessors are getTransactionStatus and
	 * setTransactionStatus.
	 */
	private String TransactionStatus;
	
	private String transactionStatusDetails;

	/**
	 * Card-detail flow, where paymentType is always "creditCard".
	 */
	public PlaceOrderRequestData(String cardMonth, String cardOwner, String cardYear,
								 int installmentCount, String maskedCardNumber, String transactionId) {

		this.paymentType = "creditCard";
				
		this.cardMonth = cardMonth;
		
		this.cardOwner = cardOwner;

		this.cardYear = cardYear;
		
		this.installmentCount = installmentCount;
		
		this.maskedCardNumber = maskedCardNumber;

		this.transactionId = transactionId;
	}

	/**
	 * Sets only the payment type and leaves every other field null.
	 */
	public PlaceOrderRequestData(String paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * Token-based flow, where paymentType is always "creditCard".
	 */
	public PlaceOrderRequestData(String requestToken, String requestRefNo) {
		this.requestToken = requestToken;
		this.requestRefNo = requestRefNo;
		this.paymentType = "creditCard";
	}

	/**
	 * Records a transaction result, and the caller chooses the paymentType.
	 */
	public PlaceOrderRequestData(String amount, String currency, String type, String requestToken, String time, String TransactionStatus, String transactionStatusDetails, String paymentType){
		this.amount = amount;
		this.currency = currency;
		this.type = type;
		this.requestToken = requestToken;
		this.time = time;
		this.TransactionStatus = TransactionStatus;
		this.transactionStatusDetails = transactionStatusDetails;
		this.paymentType = paymentType;
		this.code = code;

	}
	
	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @return the binCode
	 */
	public String getBinCode() {
		return binCode;
	}

	/**
	 * @return the cardMonth
	 */
	public String getCardMonth() {
		return cardMonth;
	}

	/**
	 * @return the cardName
	 */
	public String getCardName() {
		return cardName;
	}

	/**
	 * @return the cardOwner
	 */
	public String getCardOwner() {
		return cardOwner;
	}

	/**
	 * @return the cardYear
	 */
	public String getCardYear() {
		return cardYear;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @return the installmentCount
	 */
	public Integer getInstallmentCount() {
		return installmentCount;
	}

	/**
	 * @return the lang
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * @return the maskedCardNumber
	 */
	public String getMaskedCardNumber() {
		return maskedCardNumber;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the paymentType
	 */
	public String getPaymentType() {
		return paymentType;
	}

	/**
	 * @return the requestRefNo
	 */
	public String getRequestRefNo() {
		return requestRefNo;
	}

	/**
	 * @return the requestToken
	 */
	public String getRequestToken() {
		return requestToken;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @return the transactionID
	 */
	public String getTransactionID() {
		return transactionId;
	}

	/**
	 * @return the transactionStatus
	 */
	public String getTransactionStatus() {
		return TransactionStatus;
	}

	/**
	 * @return the transactionStatusDetails
	 */
	public String getTransactionStatusDetails() {
		return transactionStatusDetails;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * @param binCode the binCode to set
	 */
	public void setBinCode(String binCode) {
		this.binCode = binCode;
	}

	/**
	 * @param cardMonth the cardMonth to set
	 */
	public void setCardMonth(String cardMonth) {
		this.cardMonth = cardMonth;
	}

	/**
	 * @param cardName the cardName to set
	 */
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	/**
	 * @param cardOwner the cardOwner to set
	 */
	public void setCardOwner(String cardOwner) {
		this.cardOwner = cardOwner;
	}

	/**
	 * @param cardYear the cardYear to set
	 */
	public void setCardYear(String cardYear) {
		this.cardYear = cardYear;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @param installmentCount the installmentCount to set
	 */
	public void setInstallmentCount(int installmentCount) {
		this.installmentCount = installmentCount;
	}

	/**
	 * @param lang the lang to set
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * @param maskedCardNumber the maskedCardNumber to set
	 */
	public void setMaskedCardNumber(String maskedCardNumber) {
		this.maskedCardNumber = maskedCardNumber;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @param paymentType the paymentType to set
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * @param requestRefNo the requestRefNo to set
	 */
	public void setRequestRefNo(String requestRefNo) {
		this.requestRefNo = requestRefNo;
	}

	/**
	 * @param requestToken the requestToken to set
	 */
	public void setRequestToken(String requestToken) {
		this.requestToken = requestToken;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @param transactionID the transactionID to set
	 */
	public void setTransactionID(String transactionID) {
		this.transactionId = transactionID;
	}

	/**
	 * @param transactionStatus the transactionStatus to set
	 */
	public void setTransactionStatus(String transactionStatus) {
		TransactionStatus = transactionStatus;
	}

	/**
	 * @param transactionStatusDetails the transactionStatusDetails to set
	 */
	public void setTransactionStatusDetails(String transactionStatusDetails) {
		this.transactionStatusDetails = transactionStatusDetails;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * orderNo and code are declared here, below the accessors. orderNo is assigned only through
	 * setOrderNo.
	 */
	private String orderNo;
	
	private String code;
	
	/**
	 * Lists the transaction-result fields plus paymentType and code. The card fields,
	 * transactionId, orderNo, binCode and lang are not included.
	 */
	@Override
	public String toString() {
		return "PlaceOrderRequestData{" + "amount='" + amount + '\''
		        + ", currency='" + currency + '\'' + ", type='" + type + '\''
		        + ", requestToken='" + requestToken + '\''
		        + ", requestRefNo='" + requestRefNo + '\'' + ", time='" + time
		        + '\'' + ", TransactionStatus='" + TransactionStatus + '\''
		        + ", transactionStatusDetails='" + transactionStatusDetails
		        + '\'' + ", paymentType='" + paymentType + '\'' + ", code='"
		        + code + '\'' + '}';
	}
}
