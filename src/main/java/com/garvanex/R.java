package com.garvanex;

public final class R {
    private R() {
    }
}
