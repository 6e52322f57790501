/*
 * Pairs a uid with its content text; either may be null.
 */
package com.selroren.feature.init.data

data class Content(val uid:String?, val content:String?)
