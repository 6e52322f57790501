/*
 * Holds an amount as a double and its ISO currency code, both read through getters.
 */
package com.selroren.app.data;

import kk.b_2;

public class TotalPrice {

	@b_2("currencyIso")
	private String currencyIso;

	@b_2("value")
	private double value;

	public String getCurrencyIso(){
		return currencyIso;
	}

	public double getValue(){
		return value;
	}
}
