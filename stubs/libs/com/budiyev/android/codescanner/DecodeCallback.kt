// Stand-in for yuriy-budiyev's code-scanner DecodeCallback (JitPack only, not on Maven Central): not the real library.
package com.budiyev.android.codescanner

import com.google.zxing.Result

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}
