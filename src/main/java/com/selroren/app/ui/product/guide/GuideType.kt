/*
 * Lists the guide kinds, each carrying a fixed string type value.
 */
package com.selroren.app.ui.product.guide

enum class GuideType(val type: String){
    BRA_GUIDE("sutyen"), SOCKS_GUIDE("sock")
}
