/*
 * A serializable value for one color choice of a product: product id, color name and code, image
 * URL, stock flag and selection flag. The first constructor takes all display values; the second
 * only sets the id and works out stock from a stock level status, leaving name empty, code zero
 * and image URL null. toString returns the color name, so the object can be shown wherever its
 * string form is used.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.ProductDetailsResponse;

import java.io.Serializable;

public class ProductColorOptionData implements Serializable {

	private String productId;

	private int colorCode;

	private String colorName = "";

	private String imageUrl;

	private Boolean isStock = false;

	private Boolean isSelected = false;

	public ProductColorOptionData(String productId, String colorName, int colorCode, String imageUrl,  Boolean isStock) {
		this.colorCode = colorCode;
		this.colorName = colorName;
		// A null id becomes an empty string here, but the second constructor stores the id as
		// given.
		this.productId = productId == null ? "" : productId;
		this.imageUrl = imageUrl;
		// A null stock argument keeps the default false.
		if (isStock != null){ this.isStock = isStock;}
	}

	public ProductColorOptionData(String productId, ProductDetailsResponse.Stock stock) {
		this.productId = productId;
		if (stock != null && stock.getStockLevelStatus() != null) {
			// Only the exact, case-sensitive status "inStock" counts as in stock.
			this.isStock = stock.getStockLevelStatus().equals("inStock");
		}
	}

	public int getColorCode() {
		return colorCode;
	}

	public String getColorName() {
		return colorName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getProductId() {
		return productId;
	}

	public Boolean getSelected() {
		return isSelected;
	}

	public Boolean getStock() {
		return isStock;
	}

	public void setColorCode(int colorCode) {
		this.colorCode = colorCode;
	}

	public void setColorName(String colorName) {
		// The setter maps null to an empty string, while the constructor stores the name as given.
		this.colorName = colorName == null ? "" : colorName;
	}

	public void setSelected(Boolean selected) {
		this.isSelected = selected;
	}

	@Override
	public String toString() {
		return colorName;
	}
}
