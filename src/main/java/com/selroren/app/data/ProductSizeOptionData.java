/*
 * Describes one size option for a product. Two constructors derive stock state from a stock
 * record, and two take availability and selection directly, so which fields are filled depends on
 * the constructor used. Options are displayed by their size text via toString.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.ProductDetailsResponse;

import java.io.Serializable;

public class ProductSizeOptionData implements Serializable {

    private String productId;
    private String realProductId;
    /**
     * Always set to the same value as productId in the stock-based constructors.
     */
    private String ProductSizeOptionData;
    private Boolean isSelected = false;
    private Boolean isStock = false;
    private boolean isLowStock = false;
    private Boolean isAvailable;
    private String size;
    /**
     * Defaults to 1 when no stock record or status is given.
     */
    private int stockLevel = 1;

    public ProductSizeOptionData(String productId, ProductDetailsResponse.Stock stock, String size) {
        this.productId = productId;
        this.size = size;
        this.ProductSizeOptionData = productId;


        if (stock != null && stock.getStockLevelStatus() != null) {
            // In stock unless the status equals "outofstock", ignoring case; an unrecognised
            // status counts as in stock.
            isStock = !stock.getStockLevelStatus().equalsIgnoreCase("outofstock");
            // Low stock when the status contains "lowstock" in any case, or equals
            // "CRITICAL_STOCK" exactly, with case mattering for that one.
            if (stock.getStockLevelStatus().toLowerCase().contains("lowstock") || stock.getStockLevelStatus().equals("CRITICAL_STOCK")) {
                isLowStock = true;
            }
            stockLevel = stock.stockLevel;
            stock.getStockLevelStatus();
        }
    }

    /**
     * Unlike the first constructor, this leaves size null, so toString returns null for such
     * options.
     */
    public ProductSizeOptionData(String realProductId, String productId, ProductDetailsResponse.Stock stock) {

        this.productId = productId;
        this.realProductId = realProductId;
        this.ProductSizeOptionData = productId;

        if (stock != null && stock.getStockLevelStatus() != null) {
            isStock = !stock.getStockLevelStatus().equalsIgnoreCase("outofstock");
            if (stock.getStockLevelStatus().toLowerCase().contains("lowstock") || stock.getStockLevelStatus().equals("CRITICAL_STOCK")) {
                isLowStock = true;
            }
            stockLevel = stock.stockLevel;
        }
    }

    /**
     * Stock fields keep their defaults here: not in stock, not low stock, level 1.
     */
    public ProductSizeOptionData(String productId, String size, Boolean available) {
        this.productId = productId;
        this.size = size;
        this.isAvailable = available;
    }

    public ProductSizeOptionData(String productId, String size, Boolean available, Boolean isSelected) {
        this.productId = productId;
        this.size = size;
        this.isAvailable = available;
        this.isSelected = isSelected;
    }


    public Boolean getAvailable() {
        return isAvailable;
    }

    public String getProductId() {
        return productId;
    }

    public String getRealProductId() {
        return realProductId;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public String getSize() {
        return size;
    }

    public Boolean getStock() {
        return isStock;
    }

    public int getStockLevel() {
        return stockLevel;
    }

    public boolean isLowStock() {
        return isLowStock;
    }

    public void setAvailable(Boolean available) {
        isAvailable = available;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRealProductId(String realProductId) {
        this.realProductId = realProductId;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setSize(String size) {
        // Null is stored as an empty string.
        this.size = size == null ? "" : size;
    }

    public void setStock(Boolean stock) {
        isStock = stock;
    }

    @Override
    public String toString() {
        return size;
    }
}
