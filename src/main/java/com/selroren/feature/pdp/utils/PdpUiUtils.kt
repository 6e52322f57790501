/*
 * Helpers for the product detail screen: they reformat material lists and reviewer names, build
 * the zoomed-image route and open a share sheet for a link. The functions are independent and
 * share no state, so they can be called in any order.
 */
package com.selroren.feature.pdp.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * Uppercases the first character and lowercases the rest with Locale.ROOT, so "COTTON" becomes
 * "Cotton" whatever the device locale is; first() throws on an empty string, which is why callers
 * filter out empty parts.
 */
private fun capitalizeWord(word: String): CharSequence {
    val firstChar = word.first().uppercaseChar()
    val restOfLowercase = word.drop(1).lowercase(Locale.ROOT)
   return "$firstChar$restOfLowercase" 
}
fun getMaterialText(productMixList: List<String>) : String {

    if(productMixList.isEmpty())
    {
        return ""
    }
    val sb = StringBuilder()

    for (item in productMixList){
        var word = item
        // Only items that contain a space are recased, so "COTTON" stays "COTTON" while "ORGANIC
        // COTTON" becomes "Organic Cotton".
        if (word.contains(" "))
        {
            val list = word.split(" ").filter { it.isNotEmpty() }
            word = list.joinToString(
                separator = " ",
                transform = { capitalizeWord(it) }
            )

        }
        sb.append(word).append("<br>")
    }
    // Parsing the legacy HTML turns each "<br>" into a line break and decodes any entities in the
    // items, so each item ends up on its own line.
    return HtmlCompat.fromHtml(sb.toString(),HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}
fun modifyNameForReview(name : String):String{
    val modifiedSurnameList = name.split(" ").filter { it.isNotEmpty() }

    // A name with a single word, or an empty name, yields an empty string.
    if (modifiedSurnameList.size <= 1){
        return ""
    }

    val surnameList : List<String>? = modifiedSurnameList.map {
        // Each word keeps its uppercased first character and masks the listed letters after it, so
        // "ali veli" becomes "A** V***"; digits and other characters are left visible.
        it.get(0).uppercaseChar() + it.substring(1)
            .replace(
                Regex("[a-zA-Zığüşöç" + "ĞÜŞİÖÇ" + "]"),
                "*"
            )
    }

    return surnameList?.joinToString(" ")?:""
}

/**
 * Page 2 gives "product_detail_zoom_image/2/none".
 */
fun routeForZoomImageClicked(page : Int):String{
    return "product_detail_zoom_image/{page}/{justOneImage}"
        .replace("{page}", page.toString())
        .replace("{justOneImage}", Uri.encode("none"))
}

fun shareLink(activity:Activity, url : String){
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.putExtra(Intent.EXTRA_TEXT, url)
    share.type = "text/plain"
    activity.startActivity(Intent.createChooser(share, null))
}
