/*
 * Data for the added-to-cart popup; media and size may be null.
 */
package com.selroren.app.ui.product.combine.category

data class ShowAddedCartPopup(val combineMedia:String?=null,val productSize:Int?=null)
