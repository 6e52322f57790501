/*
 * Maps popup kinds to string resources and resolves them through a Context into a
 * CustomPopUpComponentUIModel. The mutable data field lives on the enum singleton, so a collection
 * id set by setCollectionId is shared by every user of that entry.
 */
package com.selroren.core.data.ui.collections

import android.content.Context
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

enum class CollectionPopupType(
    private val titleResId: Int,
    private val descriptionResId: Int,
    private val firstButtonResId: Int,
    private val secondButtonResId: Int = -1,
    var data: Any? = null,
) {
    DeletedCollectionInfo(R.string.deleted_collection, R.string.are_you_sure_to_continue,
        R.string.approve,R.string.common_cancel),
    ;

    fun getPopUpModel(
        context: Context,
        descriptionText: String? = null,
    ): CustomPopUpComponentUIModel {
        val title = context.getString(titleResId)
        // A non-null descriptionText overrides the resource string.
        val description = descriptionText ?: context.getString(descriptionResId)
        val firstButtonText = context.getString(firstButtonResId)
        // -1 means no second button; entries omitting it yield null secondButtonText.
        val secondButtonText = secondButtonResId.takeIf { it != -1 }?.let { context.getString(it) }

        return CustomPopUpComponentUIModel(
            title = title,
            description = description,
            firstButtonText = firstButtonText,
            secondButtonText = secondButtonText
        )
    }

    fun setCollectionId(collectionId: String) {
        data = collectionId
    }
}
