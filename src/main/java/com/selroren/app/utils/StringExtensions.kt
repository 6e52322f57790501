/*
 * Helpers for strings: URL decoding, parsing and rewriting listing query strings built from
 * colon-delimited segments, cleaning birth-date input, turning HTML into Compose text, parsing
 * colours and flattening JSON objects. The query helpers find segments by plain substring search
 * on ":code:" markers and rebuild the string by splitting on them. Birth-date cleaning feeds each
 * typed digit through a prefix check so that the text kept can still grow into a valid past
 * DDMMYYYY date.
 */
package com.selroren.app.utils

import android.graphics.Typeface
import android.text.Html
import android.text.style.StyleSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.selroren.app.data.category.ProductListingSubCategory
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductListingPageDetail
import com.selroren.core.ui.theme.defaultStyleColor
import java.net.URLDecoder
import java.util.Calendar
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Turns percent escapes and '+' into characters; a malformed escape makes URLDecoder throw
 * IllegalArgumentException.
 */
fun String.clearedUrl() : String {
	return URLDecoder.decode(this, "UTF-8")
}

fun extractActionValue(text: String): String? {
    // Leading digits only, e.g. "12abc" gives "12"; text not starting with a digit gives null.
    val regex = "^\\d+".toRegex()
    return regex.find(text)?.value
}

fun String.extractPrefixBeforePrice(): String? {
	// The greedy group ends at the last marker, so "a:price:b:price:c" yields "a:price:b".
	val regex = "^(.*):price:".toRegex()
	return regex.find(this)?.groupValues?.get(1)
}

fun String.formatBirthDate(): String {
	// Each run of eight digits is dotted, e.g. "01021990" becomes "01.02.1990"; other text is
	// unchanged.
	val pattern = "(\\d{2})(\\d{2})(\\d{4})".toRegex()
	val replacement = "$1.$2.$3"
	return pattern.replace(this, replacement)
}

fun String?.fromHtmlToAnnotatedString(): AnnotatedString {
	val spannedHtml = Html.fromHtml(this ?: "", 0)
	return buildAnnotatedString {
		val htmlStr = spannedHtml.toString()
		// End of the text already consumed from the spanned source
		var lastIndex = 0
		spannedHtml.getSpans(0, spannedHtml.length, Any::class.java).forEach { span ->
			val start = maxOf(spannedHtml.getSpanStart(span), lastIndex)
			val end = spannedHtml.getSpanEnd(span)
			// The span lies wholly inside text that was already appended, so it adds nothing.
			if (end < start) return@forEach
			if (start > lastIndex) append(htmlStr.substring(lastIndex, start))
			when {
				span is StyleSpan && span.style == Typeface.BOLD -> {
					append(htmlStr.substring(start, end))
					// From the span's own start, so text an inner span copied first is bold too.
					addStyle(SpanStyle(fontWeight = FontWeight.Bold), spannedHtml.getSpanStart(span), end)
				}

				else -> append(htmlStr.substring(start, end))
			}
			lastIndex = end
		}
		// Copies the text after the last span, or all of it when there are no spans.
		if (lastIndex < htmlStr.length) append(htmlStr.substring(lastIndex))
	}
}

/**
 * The getter returns a lambda, so the string is parsed again on each call.
 */
val String.color: () -> Color
	get() = {
		try {
			// Pure white is swapped for light grey; a string that does not parse makes parseColor
			// throw, which gives defaultStyleColor.
			val temporalColor =
				if (android.graphics.Color.parseColor(this) == android.graphics.Color.parseColor("#FFFFFFFF")) android.graphics.Color.parseColor("#FFF1F1F1")
				else android.graphics.Color.parseColor(this)
			Color(temporalColor)
		} catch (e: Exception) {
			defaultStyleColor
		}
	}

fun String.getContentOfUniqueFilterForPrice(): String? {
	// Returns the value after the first ":price:" up to the next colon, e.g. "x:price:100-200:y"
	// gives "100-200".
	return if (this.contains(":price:")) {
		if (this.split(":price:")[1].contains(":")) {
			this.split(":price:")[1].split(":")[0]
		} else this.split(":price:")[1]
	} else null
}

fun getHtmlToText(htmlText: String?): String? {
	var textConverted = htmlText
	if (!textConverted.isNullOrBlank()) {
		// When both forms occur, only "</br>" is replaced.
		if (textConverted.contains("</br>")) {
			textConverted = textConverted.replace("</br>", "\n")
		} else if (textConverted.contains("<br>")) {
			textConverted = textConverted.replace("<br>", "\n")
		}
	}
	return textConverted
}

/**
 * True when some number in min..max, zero-padded to width, starts with the prefix; for prefix "3",
 * width 2 and range 1..31, "30" and "31" match.
 */
private fun hasNumericPrefixInRange(prefix: String, width: Int, min: Int, max: Int): Boolean {
	if (prefix.isEmpty()) return true
	return (min..max).any { value ->
		value.toString().padStart(width, '0').startsWith(prefix)
	}
}

fun String.isAddQuery(subFilter: FacetData): Boolean {
	// A non-unique filter is added when its query is absent; a unique one is added when no segment
	// carries its main facet code.
	return ((subFilter.selectable &&  ! this.contains(subFilter.query())  && ! subFilter.isFilterUnique()) || (subFilter.selectable && subFilter.isFilterUnique() && !this.contains(":${subFilter.mainFacetCode}:")))
}

private fun String.isPotentialBirthDateInput(currentYear: Int): Boolean {
	if (isEmpty()) return true
	if (length > 8) return false

	// The day, month and year slots are checked as prefixes so a partly typed date can pass.
	if (!hasNumericPrefixInRange(take(minOf(length, 2)), 2, 1, 31)) return false
	if (length >= 3 && !hasNumericPrefixInRange(substring(2, minOf(length, 4)), 2, 1, 12)) return false
	if (length >= 5 && !hasNumericPrefixInRange(substring(4), 4, 1900, currentYear)) return false

	if (length < 8) return true

	val day = substring(0, 2).toIntOrNull() ?: return false
	val month = substring(2, 4).toIntOrNull() ?: return false
	val year = substring(4, 8).toIntOrNull() ?: return false

	// Non-lenient, so an impossible date such as day 31 of month 2 throws when its time is
	// computed.
	val parsedDate = Calendar.getInstance().apply {
		isLenient = false
		set(Calendar.YEAR, year)
		set(Calendar.MONTH, month - 1)
		set(Calendar.DAY_OF_MONTH, day)
		set(Calendar.HOUR_OF_DAY, 0)
		set(Calendar.MINUTE, 0)
		set(Calendar.SECOND, 0)
		set(Calendar.MILLISECOND, 0)
	}

	val today = Calendar.getInstance().apply {
		set(Calendar.HOUR_OF_DAY, 0)
		set(Calendar.MINUTE, 0)
		set(Calendar.SECOND, 0)
		set(Calendar.MILLISECOND, 0)
	}

	return try {
		// Reading time forces the field check that may throw.
		parsedDate.time
		// Dates after today are refused.
		!parsedDate.after(today)
	} catch (_: IllegalArgumentException) {
		false
	}
}

fun String.sanitizeBirthDateInput(currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)): String {
	val digitsOnly = buildString {
		this@sanitizeBirthDateInput.forEach { char ->
			if (char.isDigit()) append(char)
		}
	}.take(8)

	return buildString {
		// A digit is kept only if the text with it stays a possible date; for example a leading
		// "4" is dropped because no day from 01 to 31 starts with it.
		digitsOnly.forEach { char ->
			val nextValue = this.toString() + char
			if (nextValue.isPotentialBirthDateInput(currentYear)) {
				append(char)
			}
		}
	}
}

fun String.truncateWithEllipsis(maxLength: Int): String {
	return if (this.length > maxLength) {
		// The result can be up to maxLength plus three characters long.
		this.substring(0, maxLength) + "..."
	} else {
		this
	}
}

fun String.jsonToHashMap(): HashMap<String?, Any?>? {
	// Empty input, malformed JSON or an object with no keys gives null; parse errors are reported
	// to CrashlyticsUtil.
	if (StaticUtil.isNullOrEmpty(this)) return null
	
	val jObject: JSONObject = try {
		JSONObject(this)
	} catch (e: JSONException) {
		CrashlyticsUtil.getInstance().setAppCrashError(e)
		return null
	}
	
	val nameJson = jObject.names() ?: return null
	val `val` = HashMap<String?, Any?>()
	
	for (i in 0 until nameJson.length()) {
		val string = try {
			nameJson.getString(i)
		} catch (e: JSONException) {
			CrashlyticsUtil.getInstance().setAppCrashError(e)
			null
		}
		
		var jsonValue: String?
		jsonValue = if (string != null && StaticUtil.notNullOrEmpty(string))
			try {
				jObject.getString(string)
			} catch (e: JSONException) {
				CrashlyticsUtil.getInstance().setAppCrashError(e)
				null
			}
		else null
		
		// A key that could not be read is stored as a null key.
		`val`[string] = jsonValue
	}
	return `val`
}

fun String.newQuery(
	allSort: List<SearchProductResponse.Sort>?,
	selectedSort: SearchProductResponse.Sort
): String {
	// When the query already holds a known sort code, the first non-empty one is swapped, e.g.
	// ":a:cat" with selected "b" gives ":b:cat".
	val completeAllSort = allSort?.let { all ->
		all.filter { this.contains(":${it.code}:") }.takeIf { it.isNotEmpty() }?.let { usedSort ->
			usedSort.firstOrNull { !it.code.isNullOrEmpty() }?.run {
				this@newQuery.replace(":${this.code}:", ":${selectedSort.code}:")
			}
		}
	}

	// With no sort segment present, the selected one is put in front.
	return completeAllSort ?: ":${selectedSort.code}:$this"
}

fun String.newQuery(subCategory: ProductListingSubCategory): String {
	return if (subCategory.selectable) {
		// The lookahead stops ":subCategory:12" from matching inside ":subCategory:123".
		this.replace(Regex(Regex.escape(":subCategory:${subCategory.code}") + "(?=:|${'$'})"), "")
	} else {
		this + ":subCategory:${subCategory.code}"
	}
}


fun String.queryChanged(pageDetail: ProductListingPageDetail?, subFilter: FacetData, subFilterSelectedToDefault: () -> Unit = {}): String {
	val filterIn = ":${subFilter.mainFacetCode}:"
	return if (subFilter.isFilterUnique() && this.contains(filterIn)) {
		val before = this.split(filterIn)[0]
		val after = this.split(filterIn)[1]
		val fullItem = subFilter.toString()
		val priceSelected = pageDetail?.productFilterPriceUIModel?.toString()
		when {
			"$filterIn$priceSelected" == fullItem -> {
				subFilterSelectedToDefault()
				before
			}
			// Keeps only the second colon field after the value, e.g. after "100-200:cat:x" gives
			// before + ":cat".
			after.contains(":") -> before + ":${after.split(":")[1]}"
			else -> {
				subFilterSelectedToDefault()
				before + subFilter
			}
		}
	} else this.replace(subFilter.query(), ":")
}
