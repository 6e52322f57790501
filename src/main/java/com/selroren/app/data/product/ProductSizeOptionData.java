/*
 * Describes one size choice of a product: product ids, size label, cross size, and availability,
 * stock and selection flags. Two constructors derive stock state from a stock status string. The
 * other two take an availability flag directly and leave the stock fields at their defaults.
 */
package com.selroren.app.data.product;

import com.selroren.app.utils.Logger;
import com.selroren.core.data.model.ProductDetailsResponse;

import java.io.Serializable;

public class ProductSizeOptionData implements Serializable {
    /**
     * The stock-based constructors store a copy of productId here.
     */
    private String ProductSizeOptionData;
    private String realProductId;
    private String productId;
    private String size;
    private String crossSize;
    private Boolean isAvailable;
    private Boolean isStock = false;
    private Boolean isSelected = false;

    private boolean isLowStock = false;
    /**
     * Defaults to 1 and is overwritten only when the stock passed in has a non-null status.
     */
    private int stockLevel = 1;


    public ProductSizeOptionData(String realProductId, String productId, ProductDetailsResponse.Stock stock) {
        this.productId = productId;
        this.realProductId = realProductId;
        ProductSizeOptionData = productId;
        if (stock != null && stock.getStockLevelStatus() != null) {
            // Any status other than "outofstock", compared without case, counts as in stock:
            // "OUTOFSTOCK" gives false and "lowStock" gives true.
            this.isStock = !stock.getStockLevelStatus().equalsIgnoreCase("outofstock");
            // "lowstock" matches anywhere in the status, ignoring case, but "CRITICAL_STOCK"
            // matches only in exact case. A low-stock item still has isStock true.
            if (stock.getStockLevelStatus().toLowerCase().contains("lowstock") || stock.getStockLevelStatus().equals("CRITICAL_STOCK")) {
                this.isLowStock = true;
            }
            this.stockLevel = stock.stockLevel;
        }
    }

    /**
     * Handles stock the same way as the first constructor, but takes the size name and leaves
     * realProductId null.
     */
    public ProductSizeOptionData(String productId, ProductDetailsResponse.Stock stock, String ProductSizeOptionDataName) {
        this.productId = productId;
        this.size = ProductSizeOptionDataName;
        ProductSizeOptionData = productId;
        if (stock != null && stock.getStockLevelStatus() != null) {
            this.isStock = !stock.getStockLevelStatus().equalsIgnoreCase("outofstock");
            if (stock.getStockLevelStatus().toLowerCase().contains("lowstock") || stock.getStockLevelStatus().equals("CRITICAL_STOCK")) {
                this.isLowStock = true;
            }
            this.stockLevel = stock.stockLevel;

            // Logs every non-null status at error level.
            Logger.e("stockLevelStatus: "+stock.getStockLevelStatus());
        }
    }

    /**
     * The two availability constructors set isAvailable but leave isStock and isLowStock false and
     * stockLevel at 1. The stock-based constructors leave isAvailable null, so getAvailable can
     * return null.
     */
    public ProductSizeOptionData(String productId, String ProductSizeOptionDataName, Boolean isAvailable) {
        this.productId = productId;
        this.size = ProductSizeOptionDataName;
        this.isAvailable = isAvailable;
    }

    public ProductSizeOptionData(String productId, String ProductSizeOptionDataName, Boolean isAvailable, Boolean isSelected) {
        this.productId = productId;
        this.size = ProductSizeOptionDataName;
        this.isAvailable = isAvailable;
        this.isSelected = isSelected;
    }

    public Boolean getAvailable() {
        return isAvailable;
    }

    public String getCrossSize() {
        return crossSize;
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

    public boolean isLowStock() {
        return isLowStock;
    }

    public void setAvailable(Boolean available) {
        this.isAvailable = available;
    }

    public void setCrossSize(String crossSize) {
        this.crossSize = crossSize;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRealProductId(String realProductId) {
        this.realProductId = realProductId;
    }

    public void setSelected(Boolean selected) {
        this.isSelected = selected;
    }

    public void setSize(String ProductSizeOptionDataName) {
        // Null becomes an empty string here, but the constructors store the size as given and the
        // first one never sets it, so toString can return null.
        this.size = ProductSizeOptionDataName == null ? "" : ProductSizeOptionDataName;
    }

    public void setStock(Boolean stock) {
        this.isStock = stock;
    }

    @Override
    public String toString() {
        return size;
    }

    public int getStockLevel() {
        return stockLevel;
    }
}
