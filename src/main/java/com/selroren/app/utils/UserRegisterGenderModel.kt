/*
 * Gender option with a name, an id and a selection flag.
 */
package com.selroren.app.utils

data class UserRegisterGenderModel(
	val name: String = "",
	val id: String = "",
	val isSelected: Boolean = false
)
