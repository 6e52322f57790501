/*
 * Request payload that carries all size codes in one String field.
 */
package com.selroren.core.data.request

data class AddMySizesRequestData(
    val sizeCodes: String
)
