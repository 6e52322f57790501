/*
 * Holds one mutable string shared process-wide; starts empty.
 */
package com.selroren.core.data.store

object PersonalizedDiscountStore {

    var lastConsentContent: String = ""
}
