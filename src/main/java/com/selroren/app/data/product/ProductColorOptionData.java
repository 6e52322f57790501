/*
 * Serializable color choice with a product id, name, color int, image URL, stock flag and
 * selection flag. One constructor takes an explicit color and a nullable stock flag. The other
 * takes a variant code and a stock object and derives the stock flag from status inStock. In that
 * second case the name, color and selection are filled in later through the setters.
 */
package com.selroren.app.data.product;

import com.selroren.core.data.model.ProductDetailsResponse;

import java.io.Serializable;

public class ProductColorOptionData implements Serializable {

    private String productId;
    private String colorName;
    private int colorCode;
    private String imageUrl;
    private Boolean isStock, isSelected;


    public ProductColorOptionData(String productId, String colorName, int colorCode, String imageUrl , Boolean stock) {
        this.isStock = false;
        this.isSelected = false;
        this.colorCode = colorCode;
        this.colorName = colorName;
        // A null id becomes an empty string, so getProductId never returns null for objects built
        // this way.
        this.productId = productId != null? productId : "";
        this.imageUrl = imageUrl;
        // A null stock argument leaves isStock false.
        if(stock != null) this.isStock = stock;
    }

    /**
     * The product code is stored as passed, so it can be null here; colorCode stays 0 and imageUrl
     * null until set.
     */
    public ProductColorOptionData(String productCode, ProductDetailsResponse.Stock stock) {
        this.colorName = "";
        this.isStock = false;
        this.isSelected = false;
        this.productId = productCode;
        // The comparison is exact and case-sensitive, so any other status, or a missing stock,
        // gives false.
        if(stock != null && stock.getStockLevelStatus() != null)
            this.isStock = stock.getStockLevelStatus().equals("inStock");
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
    public Boolean getStock() {
        return isStock;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public void setColorName(String colorName) {
        // A null name is stored as an empty string.
        this.colorName =  colorName == null ? "": colorName;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
    @Override
    public String toString() {
        // Returns the color name, which can be null only when the first constructor received a
        // null name.
        return colorName;
    }
}
