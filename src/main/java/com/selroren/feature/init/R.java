package com.selroren.feature.init;

public final class R {
    private R() {
    }
}
