package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Minimum fiyat bilgisini içeren veri modeli.
 *
 * @property currencyIso Para birimi ISO kodu
 * @property value Minimum fiyat değeri
 *
 * @see MaxPrice Maksimum fiyat modeli
 * @see PriceRange Fiyat aralığı modeli
 */
data class MinPrice(
    @SerializedName("currencyIso")
    val currencyIso: String? = null,

    @SerializedName("value")
    val value: Any? = null
)
