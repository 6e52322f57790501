/*
 * When invoked, builds an offset state from the captured width and offset using one of two
 * factories in BugReportFloatingButtonKt; mode 0 uses createCenteredOffsetState and any other mode
 * uses createMaxOffsetState.
 */
package com.selroren.app.ui.main;

import kotlin.jvm.functions.Function0;

public final class BugReportSizeLambda implements Function0 {
    public final float width;
    public final float offsetX;
    // Selects which offset state factory is invoked.
    public final int mode;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return BugReportFloatingButtonKt.createCenteredOffsetState(this.width, this.offsetX);
            default:
                return BugReportFloatingButtonKt.createMaxOffsetState(this.width, this.offsetX);
        }
    }

    public BugReportSizeLambda(float width, float offsetX, int mode) {
        this.mode = mode;
        this.width = width;
        this.offsetX = offsetX;
    }
}
