/*
 * One cart line built from a list item: a full-details copy of the product, the piece count, a
 * derived unit price and a coupon value. Only the quantity can change afterwards.
 */
package com.selroren.app.data;

public class ProductInCartData {

    private Integer quantity;
    private String couponValue;
    private double price;
    private ProductFullDetailsData productData;

    public ProductInCartData(ProductListItemData productData, String couponValue) {
        this.productData = new ProductFullDetailsData(productData);
        this.quantity = productData.getProductPiece();
        // unit price from the total price of all pieces
        if (productData.getPriceValue() != null)
            this.price = productData.getPriceValue() / this.quantity.intValue();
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
