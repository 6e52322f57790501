package com.selroren.feature.orders;

public final class R {
    private R() {}
}
