/*
 * Holds a radio button's drawing parameters and, when invoked with a DrawScope, passes them to one
 * of three DefaultRadioButtonKt draw functions chosen by kind: 0 draws text-style circles, 1
 * custom circles, and any other value the default circles. All three receive the same five values
 * in the same order.
 */
package app.ui.radio;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.selroren.core.ui.custom.view.radio_button.DefaultRadioButtonKt;

import kotlin.jvm.functions.Function1;

public final class RadioButtonDrawDispatcher implements Function1 {

    public final int kind;
    /**
     * A Compose colour in its packed long form, passed to the draw function unchanged.
     */
    public final long color;
    public final float firstSize;
    public final float secondSize;
    public final boolean isEnabled;
    public final float strokeWidth;

    public RadioButtonDrawDispatcher(long color, float firstSize, float secondSize, boolean enabled, float strokeWidth, int kind) {
        this.kind = kind;
        this.color = color;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.isEnabled = enabled;
        this.strokeWidth = strokeWidth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScope) {
        switch (this.kind) {
            case 0:
                return DefaultRadioButtonKt.drawTextRadioCircles(this.color, this.firstSize, this.secondSize, this.isEnabled, this.strokeWidth, (DrawScope) drawScope);
            case 1:
                return DefaultRadioButtonKt.drawCustomRadioCircles(this.color, this.firstSize, this.secondSize, this.isEnabled, this.strokeWidth, (DrawScope) drawScope);
            default:
                return DefaultRadioButtonKt.drawDefaultRadioCircles(this.color, this.firstSize, this.secondSize, this.isEnabled, this.strokeWidth, (DrawScope) drawScope);
        }
    }
}
