/*
 * Holds one item's id and description, both of which may be null.
 */
package com.selroren.feature.init.data

data class CrmItemResponse(val id:String?, val description:String?)
