/*
 * Lists the payment providers, each with an id string equal to its constant name.
 */
package com.selroren.app.data.response

enum class PAYMENT_PROVIDER(val id: String) {
    CRAFTGATE("CRAFTGATE"),
    MEX("MEX"),
}
