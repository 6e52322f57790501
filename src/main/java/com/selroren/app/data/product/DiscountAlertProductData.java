/*
 * Copies a product's code, name, URL and purchasable flag out of a product details response into a
 * read-only holder; the product is read only in the constructor and is not kept.
 */
package com.selroren.app.data.product;

import com.selroren.core.data.model.ProductDetailsResponse;

public class DiscountAlertProductData {
    private String productCode;
    private String productName;
    private String productUrl;
    private boolean isAvailable;

    /**
     * The product must be non-null, since the first assignment calls a getter on it directly.
     */
    public DiscountAlertProductData(ProductDetailsResponse.Product product)  {
        this.productCode = product.getCode();
        this.productName    = product.getName();
        this.productUrl    = product.getUrl();
        this.isAvailable = product.getPurchasable();
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

}
