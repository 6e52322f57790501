/*
 * Maps a JSON object whose keys are eight numeric strings onto Java fields, since Gson's
 * SerializedName lets keys that are not valid identifiers bind to named fields. Each getter
 * returns the string for one key, or null when that key was absent.
 */
package com.selroren.core.data.model.persona;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ImageUrlResized
{

	@SerializedName("120")
	private String jsonMember120;

	@SerializedName("140")
	private String jsonMember140;

	@SerializedName("160")
	private String jsonMember160;

	@SerializedName("180")
	private String jsonMember180;

	@SerializedName("200")
	private String jsonMember200;

	@SerializedName("220")
	private String jsonMember220;

	@SerializedName("310")
	private String jsonMember310;

	@SerializedName("520")
	private String jsonMember520;

	public String getJsonMember120() {
		return jsonMember120;
	}

	public String getJsonMember140() {
		return jsonMember140;
	}

	public String getJsonMember160() {
		return jsonMember160;
	}

	public String getJsonMember180() {
		return jsonMember180;
	}

	public String getJsonMember200() {
		return jsonMember200;
	}

	public String getJsonMember220() {
		return jsonMember220;
	}

	public String getJsonMember310() {
		return jsonMember310;
	}

	public String getJsonMember520() {
		return jsonMember520;
	}
}
