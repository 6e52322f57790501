package com.selroren.feature.home;

public final class R {

    private R() {
    }
}
