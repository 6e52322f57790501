/*
 * Turns one potential order promotion from a cart response into title, description, code and end
 * date strings.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.CartResponse;

public class CheckoutCampaignData {

	private String title;
	private String description;
	private String code;
	private String endDate;

	public CheckoutCampaignData() {

	}

	/**
	 * The title comes from the potential promotion's own description, while the description, code
	 * and end date come from its nested promotion. The no-argument constructor leaves all four
	 * null.
	 */
	public CheckoutCampaignData(CartResponse.Cart.PotentialOrderPromotions promotion) {
		this.title = promotion.getDescription();
		this.description = promotion.getPromotion().getDescription();
		this.code = promotion.getPromotion().getCode();
		this.endDate = promotion.getPromotion().getEndDate();
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getTitle() {
		return title;
	}
}
