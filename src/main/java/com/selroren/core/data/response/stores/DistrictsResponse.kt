/*
 * Wraps the JSON district object in a District, left null when that key is absent.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class DistrictsResponse(

	@field:SerializedName("district")
	val district: District? = null


)
