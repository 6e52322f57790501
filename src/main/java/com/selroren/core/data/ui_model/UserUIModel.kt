/*
 * Holds the user name, cart count and a friend model that is optional and reassignable.
 */
package com.selroren.core.data.ui_model

data class UserUIModel (
    val userName: String,
    val cartCount : Int,
     var friendUIModel: FriendUIModel? = null
)
