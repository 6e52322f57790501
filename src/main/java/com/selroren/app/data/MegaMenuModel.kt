/*
 * Groups a list of CategoryHierarchy with one CategoryHierarchy2; both fields are required and
 * non-null.
 */
package com.selroren.app.data

import kk.JsonField

data class MegaMenuModel(
    @JsonField("categoryHierarchy")
    val categoryHierarchy: List<CategoryHierarchy>,
    @JsonField("categoryHierarchy2")
    val categoryHierarchy2: CategoryHierarchy2,
)
