package com.selroren.feature.profile;

public final class R {
    private R() {
        // Prevent instantiation
    }
}
