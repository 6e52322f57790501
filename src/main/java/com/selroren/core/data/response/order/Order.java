/*
 * Minimal order payload carrying only its code, as a public field.
 */
package com.selroren.core.data.response.order;

public class Order {

  public String code;


}
