/*
 * Gson model for footer content: pages, a help component, navigation nodes, a newsletter component
 * and a notice string. Each field stays null when its key is absent.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class FooterDto(

    @SerializedName("footerPages")
    val footerPages: List<FooterPageDto>? = null,

    @SerializedName("helpComponent")
    val helpComponent: HelpComponentDto? = null,

    @SerializedName("navigationNode")
    val navigationNode: List<NavigationNodeDto>? = null,

    @SerializedName("newsLetterComponent")
    val newsLetterComponent: NewsLetterComponentDto? = null,

    @SerializedName("notice")
    val notice: String? = null
)
