/*
 * Holds a quantity and a nested Product that carries only a product code, which the constructor
 * wraps from the given string.
 */
package com.selroren.core.data.model;

public class AdToCartRequest {

  private Product product;
  private int quantity;

  public AdToCartRequest(String productCode, int quantity) {
    this.product = new Product(productCode);
    this.quantity = quantity;
  }

  public class Product {
    private String code;

    public Product(String code) {
      this.code = code;
    }
  }
}
