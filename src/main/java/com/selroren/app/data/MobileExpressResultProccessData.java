package com.selroren.app.data;

import manager.MexProcess;

/**
 * Carries state between MexProcess payment steps. Only responseData and cvv are set by the
 * constructor; listener, the 3D URL and response, otp and the step stay null until set.
 */
public class MobileExpressResultProccessData {
	public MexProcess.Listener listener;
	public MobilExpressUrlResponse m3dResponse;
	public String m3dUrl;
	public String otp;
	/**
	 * Null until a step is assigned, so callers branching on it must allow for null.
	 */
	public MexProcess.Step proccess;
	public CreateMexPaymentResponseData responseData;
	/**
	 * Set by the constructor and replaceable through setCvv or directly, since the field is
	 * public. It remains readable for as long as this object is referenced.
	 */
	public String cvv;

	public MobileExpressResultProccessData(CreateMexPaymentResponseData responseData, String cvv) {
		this.responseData = responseData;
		this.cvv = cvv;
	}

	/**
	 * @return the cvv
	 */
	public String getCvv() {
		return cvv;
	}

	/**
	 * @return the listener
	 */
	public MexProcess.Listener getListener() {
		return listener;
	}

	/**
	 * @return the m3dResponse
	 */
	public MobilExpressUrlResponse getM3dResponse() {
		return m3dResponse;
	}

	public String getM3dUrl() {
		return m3dUrl;
	}

	/**
	 * @return the otp
	 */
	public String getOtp() {
		return otp;
	}

	/**
	 * @return the proccess
	 */
	public MexProcess.Step getProccess() {
		return proccess;
	}

	/**
	 * @return the responseData
	 */
	public CreateMexPaymentResponseData getResponseData() {
		return responseData;
	}

	/**
	 * @param cvv
	 *            the cvv to set
	 */
	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(MexProcess.Listener listener) {
		this.listener = listener;
	}

	/**
	 * @param m3dResponse
	 *            the m3dResponse to set
	 */
	public void setM3dResponse(MobilExpressUrlResponse m3dResponse) {
		this.m3dResponse = m3dResponse;
	}

	public void setM3dUrl(String m3dUrl) {
		this.m3dUrl = m3dUrl;
	}

	/**
	 * @param otp
	 *            the otp to set
	 */
	public void setOtp(String otp) {
		this.otp = otp;
	}

	/**
	 * @param proccess
	 *            the proccess to set
	 */
	public void setProccess(MexProcess.Step proccess) {
		this.proccess = proccess;
	}

	/**
	 * @param responseData
	 *            the responseData to set
	 */
	public void setResponseData(CreateMexPaymentResponseData responseData) {
		this.responseData = responseData;
	}

}
