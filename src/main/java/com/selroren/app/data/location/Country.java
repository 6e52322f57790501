/*
 * Gson model carrying a single country ISO code read from the "isocode" key.
 */
package com.selroren.app.data.location;

import com.google.gson.annotations.SerializedName;

public class Country{

	@SerializedName("isocode")
	private String isocode;

	public String getIsocode(){
		return isocode;
	}
}
