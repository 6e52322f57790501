/*
 * Converts an all-collections response into UI data, with one UI entry per response item in the
 * same order.
 */
package com.selroren.feature.profile.use_case.collection

import com.selroren.app.data.response.AllCollectionsResponse
import com.selroren.core.data.ui_model.collections.AllCollectionUIData

/**
 * An empty response yields UI data with no collections.
 */
fun AllCollectionsResponse.mapToAllCollectionUIData() = AllCollectionUIData(map {
    AllCollectionUIData.Collection(it.uid, it.imageUrl, it.name, it.productCount)
})
