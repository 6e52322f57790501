package com.selroren.core.ui;

public final class R {
    private R() {}
}
