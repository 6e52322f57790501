package com.selroren.feature.more;

public final class R {
    private R() {}
}
