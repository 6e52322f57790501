/*
 * Holds a product code and a quantity, nesting the code inside a Product object so the fields form
 * a product holding code beside quantity.
 */
package com.selroren.app.di.template.model;

public class AdToCartRequest {

    private Product product;
    private int quantity;

    public AdToCartRequest(String productCode, int quantity) {
        product = new Product(productCode);
        this.quantity = quantity;
    }

    public class Product {
        private String code;

        public Product(String code) {
            this.code = code;
        }
    }
}
