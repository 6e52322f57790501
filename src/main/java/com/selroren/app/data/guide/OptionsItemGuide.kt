/*
 * Gson model of one option, with a nested Image plus code and label strings, all of them nullable.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class OptionsItemGuide(


    @field:SerializedName("image")
    val image: Image? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("label")
    val label: String? = null
)
