/*
 * Holds a stock level, its status text and a rounding flag, exposed only through getters; the
 * flag's getter is named isIsValueRounded.
 */
package com.selroren.app.data;

import kk.b_2;

public class Stock {

	@b_2("isValueRounded")
	private boolean isValueRounded;

	@b_2("stockLevel")
	private int stockLevel;

	@b_2("stockLevelStatus")
	private String stockLevelStatus;

	public int getStockLevel(){
		return stockLevel;
	}

	public String getStockLevelStatus(){
		return stockLevelStatus;
	}

	public boolean isIsValueRounded() {
		return isValueRounded;
	}
}
