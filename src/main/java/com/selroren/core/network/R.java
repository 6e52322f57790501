package com.selroren.core.network;

public final class R {
    private R() {
    }
}
