package com.dalnovia.dalnovia_android_sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_close_black = 2131231049;
        public static int ic_close_rounded = 2131231050;

        private drawable() {
        }
    }
}
