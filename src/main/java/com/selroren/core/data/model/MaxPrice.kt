package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Maksimum fiyat bilgisini içeren veri modeli.
 *
 * @property currencyIso Para birimi ISO kodu
 * @property value Maksimum fiyat değeri
 *
 * @see MinPrice Minimum fiyat modeli
 * @see PriceRange Fiyat aralığı modeli
 */
data class MaxPrice(
    @SerializedName("currencyIso")
    val currencyIso: String? = null,

    @SerializedName("value")
    val value: Any? = null
)
