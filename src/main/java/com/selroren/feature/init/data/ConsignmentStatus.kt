/*
 * Pairs a consignment status key with its value; both are required.
 */
package com.selroren.feature.init.data

data class ConsignmentStatus(val key:String, val value :String)
