package com.selroren.app.data.analytics

import java.security.MessageDigest

/** SHA-256 of the UTF-8 bytes as lowercase hex, the form hashed match keys are sent in. */
fun sha256(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
