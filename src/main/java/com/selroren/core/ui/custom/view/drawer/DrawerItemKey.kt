package com.selroren.core.ui.custom.view.drawer

/**
 * DrawerItemKey, her bir öğe için benzersiz bir anahtar sağlar.
 *
 * @property key Öğelerin anahtarlarını belirlemek için kullanılan bir lambda.
 * @property items Anahtarları belirlenecek öğelerin listesi.
 */
private class DrawerItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * index must be valid for items, or this throws; the key lambda receives both the index and
     * the item.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
