/*
 * Holds one price as an immutable data class; all nine properties are nullable and default to
 * null, so any subset may be absent.
 */
package com.selroren.app.data

import kk.b_2

/**
 * Each property carries a b_2 annotation whose string matches the property name.
 */
data class Price(
  @b_2("currencyIso")
  val currencyIso: String?=null,
  @b_2("priceType")
  val priceType: String?=null,
  @b_2("formattedValue")
  val formattedValue: String?=null,
  @b_2("value")
  val value: Double?=null,
  @b_2("promotionDescription")
  val promotionDescription: String?=null,
  @b_2("previousPrice")
  val previousPrice: PreviousPrice?=null,
  @b_2("promotionTipMessage")
  val promotionTipMessage: String?=null,
  @b_2("percent")
  val percent: Double?=null,
  @b_2("percentWithString")
  val percentWithString: String?=null
)
