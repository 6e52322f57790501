/*
 * Represents one product line in the cart with its details, quantity, unit price and an optional
 * coupon value.
 */
package com.selroren.app.data.product;

public class ProductInCartData {
    private ProductFullDetailsData productData;
    private Integer quantity;
    private double price;
    private String couponValue;

    public ProductInCartData(ProductListItemData productDataSource, String couponValue) {
        this.productData = new ProductFullDetailsData(productDataSource);
        this.quantity = productDataSource.getProductPiece();

        if (productDataSource.getPriceValue() != null) {
            // Stores a unit price by dividing the source price value by the piece count, so 300
            // for 3 pieces gives 100. The price stays 0 when the source value is null, and
            // setQuantity does not recompute it.
            this.price = productDataSource.getPriceValue() / quantity;
        }
        this.couponValue = couponValue;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public double getPrice() {
        return price;
    }

    public ProductFullDetailsData getProductData() {
        return productData;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
