/*
 * Holds one selectable model entry: an id, a display name and an image URL, plus a selection flag
 * that callers change after construction.
 */
package com.selroren.app.data;

public class BikiniModelData {
	private String id;
	private String bikiniModelName;
	private String imageUrl;
	/**
	 * Starts false, so a new entry is unselected until setSelected is called.
	 */
	private Boolean isSelected = false;

	public BikiniModelData(String id, String bikiniModelName, String imageUrl) {
		this.id = id;
		this.bikiniModelName = bikiniModelName;
		this.imageUrl = imageUrl;
	}

	public String getBikiniModelName() {
		return bikiniModelName;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Boolean getSelected() {
		return isSelected;
	}

	public void setSelected(Boolean selected) {
		isSelected = selected;
	}
}
