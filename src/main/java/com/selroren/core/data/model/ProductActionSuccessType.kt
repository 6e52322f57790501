package com.selroren.core.data.model

/**
 * Ürün aksiyonu başarılı sonuç tiplerini tanımlayan enum sınıfı.
 */
enum class ProductActionSuccessType {
    /** Satışa çıkınca bildirim ayarlandı. */
    NotifyOnSale,

    /** Ürün sepete eklendi. */
    AddedCart,

    /** Stoğa girince bildirim ayarlandı. */
    NotifyOnStock,

    /** Boş durum. */
    Empty,

    /** Ürün favorilere eklendi. */
    AddedFavorite,

    /** Ürün favorilerden çıkarıldı. */
    RemovedFavorite,

    /** Ürün koleksiyona eklendi. */
    AddedCollection
}
