package com.selroren.feature.profile.bugreport

/** A column of an agile board. */
data class XurrentAgileBoardColumn(val id: Long, val name: String)
