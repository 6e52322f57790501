/*
 * Models a JSON response that Gson reads into these nested classes, matching each key named in the
 * field-level SerializedName annotations. It holds body images with a color code and a selected
 * flag, a breadcrumb, and combine categories that each carry sub-categories, paging counts and
 * products. Most fields are nullable, so readers must handle missing keys.
 */
package com.selroren.app.data.response.combine

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.ProductsItem

/**
 * Every top-level field defaults to null, so this class can be built without arguments and a
 * payload missing any of these keys still produces an instance.
 */
data class BikiniCombineResponse(
	@field:SerializedName("bodyImages")
	val bodyImages: List<BodyImage>? = null,

	@field:SerializedName("breadcrumb")
	val breadcrumb: String? = null,

	@field:SerializedName("createCombineCategory")
	val createCombineCategory: List<CreateCombineCategory>? = null
){

	data class BodyImage(

		@field:SerializedName("bodyImage")
		val bodyImage: BodyImageUrl?,

		@field:SerializedName("colorCode")
		val colorCode: String?,

		@field:SerializedName("selected")
		val selected: Boolean?
	){
		data class BodyImageUrl (
			@field:SerializedName("url")
			val url: String
		) {
			/**
			 * Prints as BodyImage rather than BodyImageUrl, so logged output names the outer image
			 * entry.
			 */
			override fun toString(): String = "BodyImage(url=$url)"
		}
	}

	data class CreateCombineCategory(
		@field:SerializedName("categories")
		val categories: List<Category>?,

		@field:SerializedName("code")
		val code: String?,

		@field:SerializedName("numberOfPages")
		val numberOfPages: Int?,

		@field:SerializedName("pageSize")
		val pageSize: Int?,

		@field:SerializedName("products")
		val products: List<ProductsItem>?,

		@field:SerializedName("title")
		val title: String?
	){

		data class Category(
			@field:SerializedName("categoryImage")
			val categoryImage: CategoryImage?,

			@field:SerializedName("code")
			val code: String?,

			@field:SerializedName("createCombineDescription")
			val createCombineDescription: String?

		) {
			data class CategoryImage(
				@field:SerializedName("url")
				val url: String?
			)
		}
	}

}
