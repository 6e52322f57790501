package com.selroren.feature.user;

public final class R {
    private R() {
    }
}
