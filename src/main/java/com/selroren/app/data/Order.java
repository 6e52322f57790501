/*
 * Holds just an order code in a public field and has no methods.
 */
package com.selroren.app.data;

public class Order {
	public String code;
}
