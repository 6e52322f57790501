// Stand-in for yuriy-budiyev's code-scanner CodeScannerView (JitPack only, not on Maven Central): not the real library.
// A plain black frame where the camera preview would be.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.BLACK)
    }
}
