/*
 * Sealed base for all drawer entries; each subclass must supply a title.
 */
package com.selroren.feature.init.data.ui

sealed class ModalDrawerUIModel {
    abstract val title: String
}
