/*
 * Models the JSON body of a category-combine response as immutable Kotlin data classes that Gson
 * fills by matching field names to keys. The root holds two lists: categories and combine entries.
 * Each combine entry nests its own line items, images and price objects. Each line item also
 * embeds a product model from the core module. Every property is nullable, so an absent key or a
 * JSON null arrives as null, and readers must check before use.
 */
package com.selroren.app.data.response.combine

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.ProductsItem

data class CategoryCombineResponse(

    @field:SerializedName("categories")
    val categories: List<Category?>?,

    @field:SerializedName("combineEntries")
    val combineEntries: List<CombineEntry?>?
) {

    /**
     * The image comes as a nested object rather than a plain string, so reading it takes two null
     * checks, for example category?.categoryImage?.url.
     */
    data class Category(

        @field:SerializedName("categoryImage")
        val categoryImage: CategoryImage?,

        @field:SerializedName("code")
        val code: String?,

        @field:SerializedName("description")
        val description: String?,

        @field:SerializedName("name")
        val name: String?,

        @field:SerializedName("url")
        val url: String?
    ) {

        /**
         * A missing categoryImage object and a missing url inside it both reach the reader as
         * null.
         */
        data class CategoryImage(

            @field:SerializedName("url")
            val url: String?
        )
    }

    /**
     * The entry-level price pair and product count sit beside the per-item data in
     * combineEntryData. promotionDescription is typed List<Any?>, so Gson fills it with generic
     * values such as maps, strings, doubles or booleans, and callers must cast them.
     */
    data class CombineEntry(

        @field:SerializedName("combineEntryData")
        val combineEntryData: List<CombineEntryData?>?,

        @field:SerializedName("combineEntryImage")
        val combineEntryImage: List<CombineEntryImage?>?,

        @field:SerializedName("newPrice")
        val newPrice: NewPrice?,

        @field:SerializedName("previousPrice")
        val previousPrice: PreviousPrice?,

        @field:SerializedName("promotionDescription")
        val promotionDescription: List<Any?>?,

        @field:SerializedName("totalNumberOfProduct")
        val totalNumberOfProduct: Int?
    ) {

        /**
         * This has the same four fields as the other price classes but is a separate type. A value
         * of it cannot be passed where CombineEntryData.NewPrice is expected without copying the
         * fields across.
         */
        data class NewPrice(

            @field:SerializedName("currencyIso")
            val currencyIso: String?,

            @field:SerializedName("formattedValue")
            val formattedValue: String?,

            @field:SerializedName("priceType")
            val priceType: String?,

            @field:SerializedName("value")
            val value: Double?
        )

        /**
         * value is a Double?, so a missing amount is null, never 0.0.
         */
        data class PreviousPrice(

            @field:SerializedName("currencyIso")
            val currencyIso: String?,

            @field:SerializedName("formattedValue")
            val formattedValue: String?,

            @field:SerializedName("priceType")
            val priceType: String?,

            @field:SerializedName("value")
            val value: Double?
        )

        /**
         * Inside this class, NewPrice and PreviousPrice resolve to the nested classes below, which
         * shadow CombineEntry's classes of the same names. configurationInfos, entryTotalEarnings
         * and statusSummaryList are untyped, so they hold whatever Gson builds for a plain Object
         * target.
         */
        data class CombineEntryData(

            @field:SerializedName("basePrice")
            val basePrice: BasePrice?,

            @field:SerializedName("cancellableQuantity")
            val cancellableQuantity: Int?,

            @field:SerializedName("configurationInfos")
            val configurationInfos: List<Any?>?,

            @field:SerializedName("enableToReview")
            val enableToReview: Boolean?,

            @field:SerializedName("entryNumber")
            val entryNumber: Int?,

            @field:SerializedName("entryTotalDiscount")
            val entryTotalDiscount: EntryTotalDiscount?,

            @field:SerializedName("entryTotalEarnings")
            val entryTotalEarnings: Any?,

            @field:SerializedName("newPrice")
            val newPrice: NewPrice?,

            @field:SerializedName("percentWithString")
            val percentWithString: String?,

            @field:SerializedName("previousPrice")
            val previousPrice: PreviousPrice?,

            @field:SerializedName("product")
            val product: ProductsItem?,

            @field:SerializedName("quantity")
            val quantity: Int?,

            @field:SerializedName("returnableQuantity")
            val returnableQuantity: Int?,

            @field:SerializedName("statusSummaryList")
            val statusSummaryList: List<Any?>?,

            @field:SerializedName("totalPrice")
            val totalPrice: TotalPrice?,

            @field:SerializedName("updateable")
            val updateable: Boolean?
        ) {

            // Nothing here ties basePrice to quantity or totalPrice; each is read as sent.
            data class BasePrice(

                @field:SerializedName("currencyIso")
                val currencyIso: String?,

                @field:SerializedName("formattedValue")
                val formattedValue: String?,

                @field:SerializedName("priceType")
                val priceType: String?,

                @field:SerializedName("value")
                val value: Double?
            )

            data class NewPrice(

                @field:SerializedName("currencyIso")
                val currencyIso: String?,

                @field:SerializedName("formattedValue")
                val formattedValue: String?,

                @field:SerializedName("priceType")
                val priceType: String?,

                @field:SerializedName("value")
                val value: Double?
            )

            data class EntryTotalDiscount(

                @field:SerializedName("currencyIso")
                val currencyIso: String?,

                @field:SerializedName("formattedValue")
                val formattedValue: String?,

                @field:SerializedName("priceType")
                val priceType: String?,

                @field:SerializedName("value")
                val value: Double?
            )

            // value and formattedValue are deserialized separately, so nothing in these classes
            // keeps them consistent with each other.
            data class TotalPrice(

                @field:SerializedName("currencyIso")
                val currencyIso: String?,

                @field:SerializedName("formattedValue")
                val formattedValue: String?,

                @field:SerializedName("priceType")
                val priceType: String?,

                @field:SerializedName("value")
                val value: Double?
            )

            data class PreviousPrice(

                @field:SerializedName("currencyIso")
                val currencyIso: String?,

                @field:SerializedName("formattedValue")
                val formattedValue: String?,

                @field:SerializedName("priceType")
                val priceType: String?,

                @field:SerializedName("value")
                val value: Double?
            )
        }

        /**
         * An entry holds a list of these images, and either field may be null. Choosing one image
         * therefore means comparing the format string while guarding against nulls.
         */
        data class CombineEntryImage(

            @field:SerializedName("format")
            val format: String?,

            @field:SerializedName("url")
            val url: String?
        )
    }
}
