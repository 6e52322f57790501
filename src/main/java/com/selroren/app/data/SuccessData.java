/*
 * Pairs a success flag with the resulting cart order; both fields are public and also have
 * getters.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.CartResponse;

import kk.b_2;

public class SuccessData {

    @b_2("isSucceed")
    public boolean isSucceed;

    @b_2("order")
    public CartResponse.Cart order;

    public CartResponse.Cart getOrder() {
        return order;
    }

    public boolean isSucceed() {
        return isSucceed;
    }
}
