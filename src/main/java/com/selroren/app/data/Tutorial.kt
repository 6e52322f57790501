/*
 * Carries one tutorial URL, which is null when none is given.
 */
package com.selroren.app.data

import kk.b_2

data class Tutorial(
    @field:b_2("url")
    val url: String? = null,
)
