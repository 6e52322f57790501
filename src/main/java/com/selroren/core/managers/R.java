package com.selroren.core.managers;

public final class R {
    private R() {
    }
}
