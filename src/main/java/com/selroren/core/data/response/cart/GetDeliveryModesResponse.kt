/*
 * Describes the JSON body of a cart delivery-modes response as a tree of Gson-mapped data classes
 * with no behavior of their own. Gson fills the outer type by matching each key named in
 * @SerializedName and descends into the nested classes for objects and arrays. Every property and
 * list element is nullable, so a missing key, a JSON null or a null array slot surfaces as null
 * instead of failing, and readers must check each level. Several nested types repeat one shape
 * under different parents and are distinct Kotlin types that cannot be passed for one another.
 */
package com.selroren.core.data.response.cart

import com.google.gson.annotations.SerializedName

/**
 * Top-level object holding the offered modes, the per-entry assignments and the same-day fields. A
 * payload such as {"isSuccess":true} yields an instance whose other eight properties are null, so
 * a check on the flag should compare with true, since a bare null must not read as success.
 */
data class GetDeliveryModesResponse(
    @SerializedName("deliveryModes")
    val deliveryModes: List<DeliveryMode?>?,
    @SerializedName("entries")
    val entries: List<Entry?>?,
    @SerializedName("isCompleteSameDayAvailability")
    val isCompleteSameDayAvailability: Boolean?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean?,
    @SerializedName("sameDayAmountDifferent")
    val sameDayAmountDifferent: SameDayAmountDifferent?,
    @SerializedName("sameDayButtonText")
    val sameDayButtonText: String?,
    @SerializedName("sameDayDescription")
    val sameDayDescription: String?,
    @SerializedName("sameDaySelectedText")
    val sameDaySelectedText: String?,
    @SerializedName("type")
    val type: String?
) {
    /**
     * One mode offered for the cart. For {"code":"x","deliveryCost":{"value":5}} Gson sets code to
     * "x" and deliveryCost.value to 5.0 and leaves description and name null. A JSON null inside
     * the deliveryModes array becomes a null element, hence the DeliveryMode? element type.
     */
    data class DeliveryMode(
        @SerializedName("code")
        val code: String?,
        @SerializedName("deliveryCost")
        val deliveryCost: DeliveryCost?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("name")
        val name: String?
    ) {
        /**
         * Cost of a mode as both a number and a display string. Both come from the JSON
         * independently, and nothing here derives one from the other or keeps them in step; value
         * is a Double, so a whole amount reads as 5.0.
         */
        data class DeliveryCost(
            @SerializedName("currencyIso")
            val currencyIso: String?,
            @SerializedName("formattedValue")
            val formattedValue: String?,
            @SerializedName("priceType")
            val priceType: String?,
            @SerializedName("value")
            val value: Double?
        )
    }

    /**
     * Links a cart entry to the mode chosen for it, with that entry's same-day flag and shipping
     * type. Its deliveryMode is the nested Entry.DeliveryMode, not the top-level type, so matching
     * it against deliveryModes needs a field comparison such as on code.
     */
    data class Entry(
        @SerializedName("deliveryMode")
        val deliveryMode: DeliveryMode?,
        @SerializedName("entry")
        val entry: EntryDetail?,
        @SerializedName("sameDayAvailability")
        val sameDayAvailability: Boolean?,
        @SerializedName("shippingType")
        val shippingType: String?
    ) {
        /**
         * Same keys as the top-level DeliveryMode but a separate class. The generated equals
         * checks the class, so an instance of this never equals one of the other even with
         * identical values.
         */
        data class DeliveryMode(
            @SerializedName("code")
            val code: String?,
            @SerializedName("deliveryCost")
            val deliveryCost: DeliveryCost?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("name")
            val name: String?
        ) {
            /**
             * Mirrors the top-level DeliveryCost; a change to the cost shape in the JSON needs
             * editing in both copies.
             */
            data class DeliveryCost(
                @SerializedName("currencyIso")
                val currencyIso: String?,
                @SerializedName("formattedValue")
                val formattedValue: String?,
                @SerializedName("priceType")
                val priceType: String?,
                @SerializedName("value")
                val value: Double?
            )
        }

        /**
         * The cart line itself, read from the nested "entry" key. Quantities are Int?, so a
         * missing count is null rather than 0; configurationInfos and statusSummaryList are
         * untyped lists and need the same casting as the Product lists.
         */
        data class EntryDetail(
            @SerializedName("cancellableQuantity")
            val cancellableQuantity: Int?,
            @SerializedName("configurationInfos")
            val configurationInfos: List<Any?>?,
            @SerializedName("enableToReview")
            val enableToReview: Boolean?,
            @SerializedName("entryNumber")
            val entryNumber: Int?,
            @SerializedName("product")
            val product: Product?,
            @SerializedName("quantity")
            val quantity: Int?,
            @SerializedName("returnableQuantity")
            val returnableQuantity: Int?,
            @SerializedName("statusSummaryList")
            val statusSummaryList: List<Any?>?,
            @SerializedName("totalPrice")
            val totalPrice: TotalPrice?
        ) {
            /**
             * selrorenBadges, selrorenDescriptionBadges, collections and productMixList are List<Any?>,
             * so their elements arrive as maps, strings or Double. They need casting before use.
             */
            data class Product(
                @SerializedName("baseOptions")
                val baseOptions: List<BaseOption?>?,
                @SerializedName("baseProduct")
                val baseProduct: String?,
                @SerializedName("categories")
                val categories: List<Category?>?,
                @SerializedName("categoryHierarchy")
                val categoryHierarchy: String?,
                @SerializedName("code")
                val code: String?,
                @SerializedName("collections")
                val collections: List<Any?>?,
                @SerializedName("configurable")
                val configurable: Boolean?,
                @SerializedName("ean")
                val ean: String?,
                @SerializedName("images")
                val images: List<Image?>?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("selrorenBadges")
                val selrorenBadges: List<Any?>?,
                @SerializedName("selrorenDescriptionBadges")
                val selrorenDescriptionBadges: List<Any?>?,
                @SerializedName("price")
                val price: Price?,
                @SerializedName("productMixList")
                val productMixList: List<Any?>?,
                @SerializedName("purchasable")
                val purchasable: Boolean?,
                @SerializedName("returnable")
                val returnable: Boolean?,
                @SerializedName("stock")
                val stock: Stock?,
                @SerializedName("styleData")
                val styleData: List<StyleData?>?,
                @SerializedName("url")
                val url: String?,
                @SerializedName("webName")
                val webName: String?
            ) {
                // One variant axis of the product: the options offered for variantType and the one
                // currently selected. Option and Selected share one shape but are separate
                // classes, so code handling both needs two paths or a mapping.
                data class BaseOption(
                    @SerializedName("options")
                    val options: List<Option?>?,
                    @SerializedName("selected")
                    val selected: Selected?,
                    @SerializedName("variantType")
                    val variantType: String?
                ) {
                    /**
                     * A selectable variant whose stock and qualifiers use the classes nested here,
                     * not Product.Stock.
                     */
                    data class Option(
                        @SerializedName("code")
                        val code: String?,
                        @SerializedName("stock")
                        val stock: Stock?,
                        @SerializedName("url")
                        val url: String?,
                        @SerializedName("variantOptionQualifiers")
                        val variantOptionQualifiers: List<VariantOptionQualifier?>?
                    ) {
                        /**
                         * Unlike Product.Stock this maps stockLevel, so a numeric level is read
                         * only per variant. A stockLevel key under the product's own stock is
                         * skipped, because Gson drops keys with no matching field.
                         */
                        data class Stock(
                            @SerializedName("isValueRounded")
                            val isValueRounded: Boolean?,
                            @SerializedName("stockLevel")
                            val stockLevel: Int?,
                            @SerializedName("stockLevelStatus")
                            val stockLevelStatus: String?
                        )

                        /**
                         * Describes one qualifier of a variant, with its value, rgb string and
                         * image. crossSize is an untyped list, so its elements arrive as Gson's
                         * default maps, strings or Double.
                         */
                        data class VariantOptionQualifier(
                            @SerializedName("crossSize")
                            val crossSize: List<Any>?,
                            @SerializedName("image")
                            val image: Image?,
                            @SerializedName("qualifier")
                            val qualifier: String?,
                            @SerializedName("rgb")
                            val rgb: String?,
                            @SerializedName("value")
                            val value: String?
                        ) {
                            /**
                             * Holds only format and url; if the JSON sends imageType here, Gson
                             * skips it, while Product.Image keeps it.
                             */
                            data class Image(
                                @SerializedName("format")
                                val format: String?,
                                @SerializedName("url")
                                val url: String?
                            )
                        }
                    }

                    /**
                     * The selected variant, with the same keys as Option. An absent "selected" key
                     * leaves the parent's property null rather than pointing at one of the
                     * options.
                     */
                    data class Selected(
                        @SerializedName("code")
                        val code: String?,
                        @SerializedName("stock")
                        val stock: Stock?,
                        @SerializedName("url")
                        val url: String?,
                        @SerializedName("variantOptionQualifiers")
                        val variantOptionQualifiers: List<VariantOptionQualifier?>?
                    ) {
                        /**
                         * Copy of Option.Stock under Selected; the two must be kept in step when
                         * the JSON changes.
                         */
                        data class Stock(
                            @SerializedName("isValueRounded")
                            val isValueRounded: Boolean?,
                            @SerializedName("stockLevel")
                            val stockLevel: Int?,
                            @SerializedName("stockLevelStatus")
                            val stockLevelStatus: String?
                        )

                        /**
                         * Copy of Option.VariantOptionQualifier, including the untyped crossSize
                         * list.
                         */
                        data class VariantOptionQualifier(
                            @SerializedName("crossSize")
                            val crossSize: List<Any>?,
                            @SerializedName("image")
                            val image: Image?,
                            @SerializedName("qualifier")
                            val qualifier: String?,
                            @SerializedName("rgb")
                            val rgb: String?,
                            @SerializedName("value")
                            val value: String?
                        ) {
                            /**
                             * Copy of the qualifier image, with format and url only.
                             */
                            data class Image(
                                @SerializedName("format")
                                val format: String?,
                                @SerializedName("url")
                                val url: String?
                            )
                        }
                    }
                }

                // A category of the product, with its image wrapped in a separate object under
                // categoryImage.
                data class Category(
                    @SerializedName("categoryImage")
                    val categoryImage: CategoryImage?,
                    @SerializedName("code")
                    val code: String?,
                    @SerializedName("name")
                    val name: String?
                ) {
                    /**
                     * Only url is mapped, so any other keys in the categoryImage object are
                     * dropped.
                     */
                    data class CategoryImage(
                        @SerializedName("url")
                        val url: String?
                    )
                }

                // A product image. format and imageType arrive as free strings, and nothing here
                // limits them to a set of values.
                data class Image(
                    @SerializedName("format")
                    val format: String?,
                    @SerializedName("imageType")
                    val imageType: String?,
                    @SerializedName("url")
                    val url: String?
                )

                // Product price. percent is an extra Double beside value and is null when the key
                // is absent, so null must not be taken as zero.
                data class Price(
                    @SerializedName("currencyIso")
                    val currencyIso: String?,
                    @SerializedName("formattedValue")
                    val formattedValue: String?,
                    @SerializedName("percent")
                    val percent: Double?,
                    @SerializedName("priceType")
                    val priceType: String?,
                    @SerializedName("value")
                    val value: Double?
                )

                // Product-level stock holds only a status string and the rounding flag; a numeric
                // level has to come from the variant Stock types.
                data class Stock(
                    @SerializedName("isValueRounded")
                    val isValueRounded: Boolean?,
                    @SerializedName("stockLevelStatus")
                    val stockLevelStatus: String?
                )

                // A style option of the product with its own selected and isInStock flags. They
                // are Boolean?, so null means the key was absent, which a plain if cannot test
                // without comparing to true.
                data class StyleData(
                    @SerializedName("code")
                    val code: String?,
                    @SerializedName("imageUrl")
                    val imageUrl: String?,
                    @SerializedName("isInStock")
                    val isInStock: Boolean?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("productCode")
                    val productCode: String?,
                    @SerializedName("rgb")
                    val rgb: String?,
                    @SerializedName("selected")
                    val selected: Boolean?,
                    @SerializedName("url")
                    val url: String?
                )
            }

            /**
             * Line total of the entry, pairing a Double value with a currency code and a
             * separately supplied formatted string.
             */
            data class TotalPrice(
                @SerializedName("currencyIso")
                val currencyIso: String?,
                @SerializedName("formattedValue")
                val formattedValue: String?,
                @SerializedName("value")
                val value: Double?
            )
        }
    }

    /**
     * Same-day amount at the top level. It has the same three money keys as TotalPrice, yet it is
     * a separate class, so the two are not interchangeable.
     */
    data class SameDayAmountDifferent(
        @SerializedName("currencyIso")
        val currencyIso: String?,
        @SerializedName("formattedValue")
        val formattedValue: String?,
        @SerializedName("value")
        val value: Double?
    )
}
