/*
 * Describes one selectable widget item with code, name, rgb string, media, url, icon and a
 * nullable selected flag, all defaulting to null.
 */
package com.selroren.app.data

import kk.b_2

data class StyleDataItemWidget(

    @b_2("code")
    val code: String? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("media")
    val media: WidgetsMedia? = null,

    @b_2("rgb")
    val rgb: String? = null,

    @b_2("selected")
    val selected: Boolean? = null,

    @b_2("url")
    val url: String? = null,

    @b_2("icon")
    val icon: Icon? = null
)
