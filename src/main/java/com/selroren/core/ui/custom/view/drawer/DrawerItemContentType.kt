package com.selroren.core.ui.custom.view.drawer

/**
 * DrawerItemContentType, her bir öğe için içerik türünü belirler.
 *
 * @property items  İçerik türü belirlenecek öğelerin listesi.
 */

private class DrawerItemContentType (
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Returns null for every index, so all items share one content type.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
