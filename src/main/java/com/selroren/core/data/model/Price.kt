package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ürünün fiyat bilgilerini içeren veri modeli.
 *
 * @property currencyIso Para birimi ISO kodu
 * @property priceType Fiyat tipi
 * @property formattedValue Formatlı fiyat metni
 * @property value Sayısal fiyat değeri
 * @property promotionDescription Promosyon açıklama metni
 * @property previousPrice Önceki fiyat bilgisi
 * @property promotionTipMessage Promosyon ipucu mesajı
 * @property percent İndirim yüzdesi
 * @property percentWithString İndirim yüzdesi metni
 * @property cartDiscountMessage Sepet indirimi mesajı
 * @property oldPrice Eski fiyat objesi
 * @property multiPercentWithString Çoklu yüzdelik indirim mesajı
 *
 * @see PreviousPrice Önceki fiyat detayları
 */
data class Price(
    @SerializedName("currencyIso")
    val currencyIso: String? = null,

    @SerializedName("priceType")
    val priceType: String? = null,

    /**
     * Formatlı fiyat metni; sonradan değiştirilebilir.
     */
    @SerializedName("formattedValue")
    var formattedValue: String? = null,

    @SerializedName("value")
    val value: Double? = null,

    @SerializedName("promotionDescription")
    val promotionDescription: String? = null,

    @SerializedName("previousPrice")
    val previousPrice: PreviousPrice? = null,

    @SerializedName("promotionTipMessage")
    val promotionTipMessage: String? = null,

    @SerializedName("percent")
    val percent: Double? = null,

    @SerializedName("percentWithString")
    val percentWithString: String? = null,

    @SerializedName("cartDiscountMessage")
    val cartDiscountMessage: String? = null,

    @SerializedName("oldPrice")
    val oldPrice: Price? = null,

    @SerializedName("multiPercentWithString")
    val multiPercentWithString: String? = null
)
