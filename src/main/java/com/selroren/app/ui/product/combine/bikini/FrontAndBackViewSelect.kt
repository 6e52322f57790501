/*
 * Names the two model image views, front and back.
 */
package com.selroren.app.ui.product.combine.bikini

enum class FrontAndBackViewSelect {
    FRONT, BACK
}
