/*
 * Takes a snapshot of a ProductDetailsResponse.Product's code, name, URL and purchasable flag at
 * construction. Later changes to the product are not reflected here.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.ProductDetailsResponse;

public class DiscountAlertProductData {
    private String productName;
    private String productCode;
    private String productUrl;
    private boolean isAvailable;

    /**
     * The product must be non-null; isAvailable takes the value of getPurchasable at this moment.
     */
    public DiscountAlertProductData(ProductDetailsResponse.Product product) {
        this.productCode = product.getCode();
        this.productName = product.getName();
        this.productUrl = product.getUrl();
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
