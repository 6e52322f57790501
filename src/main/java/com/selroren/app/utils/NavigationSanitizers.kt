package com.selroren.app.utils

/**
 * Gelen degerin son "/" ve son ":" sonrasindaki kismini alir; sonuc bossa
 * varsayilan "sutyen" degerini dondurur.
 */
fun sanitizeGuideCode(raw: String?): String {
  // Example: "a/b:c " becomes "c"; null, blank or a trailing separator gives the default.
  val slug = raw?.substringAfterLast("/")?.substringAfterLast(":")?.trim()
  return slug?.takeIf { it.isNotBlank() } ?: "sutyen"
}
