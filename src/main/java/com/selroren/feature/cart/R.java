package com.selroren.feature.cart;

public final class R {
    private R() {}
}
