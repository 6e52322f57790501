/*
 * Wraps a nullable list of variant option qualifiers, where each entry may also be null.
 */
package com.selroren.app.data

import json.JsonField

data class VariantOptionsItem(
	@field:JsonField("variantOptionQualifiers")
	val variantOptionQualifiers: List<VariantOptionQualifiersWidgetItem?>? = null
)
