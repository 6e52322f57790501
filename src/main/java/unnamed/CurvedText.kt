/*
 * Draws a string along a fixed wavy curve on an 80 dp tall, full-width canvas over a
 * white-to-transparent gradient. CurvedText reads the screen density and passes it into the canvas
 * draw lambda. The drawing step builds the curve from the canvas size and draws the text through
 * the Android native canvas. The example and preview only supply a fixed string.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Path
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@Composable
fun CurvedText(
    text: String,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current

    val gradientBrush = Brush.verticalGradient(
        colors = listOf(Color.White, Color.White.copy(alpha = 0f)), // beyaz başlar, aşağı doğru şeffaf olur
        startY = 0f,
        endY = Float.POSITIVE_INFINITY
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradientBrush), // background burada uygulanıyor
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier goes to the Canvas, not the Box.
        Canvas(
            modifier = modifier
                .fillMaxWidth()
                .height(80.dp),
            onDraw = { drawCurvedTextOnPath(text, density) }
        )
    }
}


private fun DrawScope.drawCurvedTextOnPath(
    text: String,
    density: Density
) {
    val width = size.width
    val height = size.height

    // Points are fractions of the canvas size, so the curve scales with it; for example, at 160 px
    // height it starts at y 56 and ends at y 120 on the right edge.
    val path = Path().apply {
        moveTo(0f, height * 0.35f)
        cubicTo(
            width * 0.35f, height * 0.85f,
            width * 0.45f, height * 0.55f,
            width * 0.55f, height * 0.35f
        )
        cubicTo(
            width * 0.65f, height * 0.15f,
            width * 0.85f, height * 0.85f,
            width, height * 0.75f
        )
    }

    val paint = Paint().apply {
        // At density 2, this gives 52 px text.
        textSize = with(density) { 26.dp.toPx() }
        color = android.graphics.Color.BLACK
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    // The offsets of 0 keep the text directly on the curve.
    drawContext.canvas.nativeCanvas.drawTextOnPath(
        text,
        path,
        0f,
        0f,
        paint
    )
}



@Composable
fun CurvedTextExample() {
    CurvedText(
        text = "BİKİNİ KOMBİNİ YARAT",
        modifier = Modifier.fillMaxWidth()
    )
}




@Preview(showBackground = true)
@Composable
fun CurvedTextPreview() {
    CurvedTextExample()
}
