/*
 * Gson-mapped stock snapshot holding a rounding flag, a numeric level and a status string. There
 * are no setters, so the values come from deserialization.
 */
package com.selroren.app.data.product;

import com.google.gson.annotations.SerializedName;

public class Stock {

	@SerializedName("isValueRounded")
	private boolean isValueRounded;

	@SerializedName("stockLevel")
	private int stockLevel;

	@SerializedName("stockLevelStatus")
	private String stockLevelStatus;

	public int getStockLevel() {
		return stockLevel;
	}

	public String getStockLevelStatus() {
		return stockLevelStatus;
	}

	public boolean isIsValueRounded() {
		return isValueRounded;
	}
}
