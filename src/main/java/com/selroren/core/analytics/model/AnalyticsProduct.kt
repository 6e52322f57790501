package com.selroren.core.analytics.model

/**
 * Representa un producto para tracking.
 */
data class AnalyticsProduct(
    // Identificación
    val code: String?,
    val baseCode: String?,

    // Datos del producto
    val name: String?,
    val categoryHierarchy: String?,
    val currentColor: String?,
    val currentSize: String?,
    val variantCode: String?,

    // Precio
    val currencyCode: String?,
    val priceValue: Double?,
    val priceFormatted: String?,

    // IDs adicionales
    val realProductId: String?,
    val ean: String?,

    // Estado y extras
    val stockStatus: String?,
    val extraDetails: String?,
    val highlightDetails: String?
)
