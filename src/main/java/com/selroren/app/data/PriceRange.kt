/*
 * Pairs an optional minimum and maximum price, both null by default.
 */
package com.selroren.app.data

import kk.b_2

data class PriceRange(
  @b_2("minPrice")
  val minPrice: MinPrice?=null,
  @b_2("maxPrice")
  val maxPrice: MaxPrice?=null
)
