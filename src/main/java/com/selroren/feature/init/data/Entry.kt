/*
 * Pairs one non-null string key with a string value; equality compares both.
 */
package com.selroren.feature.init.data

data class Entry(
    val key: String,
    val value: String
)
