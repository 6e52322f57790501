package com.selroren.core.data;

public final class R {
    private R() {
    }
}
