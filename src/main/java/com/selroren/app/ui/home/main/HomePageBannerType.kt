/*
 * Lists the two banner kinds, each carrying its name as its type string.
 */
package com.selroren.app.ui.home.main

enum class HomePageBannerType(val type: String) {
    VIDEO("VIDEO"),
    IMAGE("IMAGE")
}
