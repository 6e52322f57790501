/*
 * Picks three known payment modes out of a payment mode list by exact code and wraps each as a
 * CashOnDelivery holding name, description, formatted transaction cost, code and 3D settings.
 * Modes with other codes are ignored. If a code does not appear in the list, its field stays null,
 * so callers must null-check each getter.
 */
package com.selroren.app.data;

import ah.ValueUtils;

import com.selroren.app.di.template.model.CartInitResponse;

import java.util.ArrayList;

public class PaymentModesData {

	/**
	 * The same holder type serves all three modes, not only cash on delivery.
	 */
	public class CashOnDelivery {
		private String name = "";
		private String desc = "";
		private String amount = "";
		private String code = "";
		private Boolean payWith3D;
		private Integer minPay3D;

		public CashOnDelivery(String name, String desc, String amount, String code, Boolean payWith3D, Integer minPay3D) {
			this.name = name;
			this.desc = desc;
			this.amount = amount;
			this.code = code;
			this.payWith3D = payWith3D;
			this.minPay3D = minPay3D;
		}

		public String getAmount() {
			return amount;
		}

		public String getCode() {
			return code;
		}

		public String getDesc() {
			return desc;
		}

		public Integer getMinPay3D() {
			return minPay3D;
		}

		public String getName() {
			return name;
		}

		public Boolean getPayWith3D() {
			return payWith3D;
		}
	}

	private CashOnDelivery creditCardOnDelivery;

	private CashOnDelivery cashOnDelivery;

	private CashOnDelivery creditCard;

	public PaymentModesData(ArrayList<CartInitResponse.PaymentModes> paymentModes) {
		// A null or empty list leaves all three modes null.
		if (ValueUtils.isNullOrEmpty(paymentModes))
			return;
		// Each code must be non-null, since equals is called on it; a later mode with the same
		// code replaces an earlier one.
		for (CartInitResponse.PaymentModes payment : paymentModes) {
			if (payment.getCode().equals("creditCardOnDelivery")) {
				// The amount is null when the mode has no transaction cost.
				creditCardOnDelivery = new CashOnDelivery(payment.getName(), payment.getDescription(), payment.getTransactionCost() != null ? payment.getTransactionCost()
						.getFormattedValue() : null, payment.getCode(), payment.getPayWith3D(), payment.getMinPay3D());
			} else if (payment.getCode().equals("cashOnDelivery")) {
				cashOnDelivery = new CashOnDelivery(payment.getName(), payment.getDescription(), payment.getTransactionCost() != null ? payment.getTransactionCost()
						.getFormattedValue() : null, payment.getCode(), payment.getPayWith3D(), payment.getMinPay3D());
			} else if (payment.getCode().equals("creditCard")) {
				creditCard = new CashOnDelivery(payment.getName(), payment.getDescription(), payment.getTransactionCost() != null ? payment.getTransactionCost()
						.getFormattedValue() : null, payment.getCode(), payment.getPayWith3D(), payment.getMinPay3D());
			}
		}
	}

	public CashOnDelivery getCashOnDelivery() {
		return cashOnDelivery;
	}

	public CashOnDelivery getCreditCard() {
		return creditCard;
	}

	public CashOnDelivery getCreditCardOnDelivery() {
		return creditCardOnDelivery;
	}
}
