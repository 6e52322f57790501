/*
 * Drawer entry subtype that carries a count alongside its title.
 */
package com.selroren.feature.init.data.ui

sealed class ModalDrawerCountUIModel : ModalDrawerUIModel() {
    abstract val count: Int
}
