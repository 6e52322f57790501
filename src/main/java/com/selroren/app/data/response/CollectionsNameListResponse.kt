/*
 * Types a JSON array of collection summaries as a list subclass, one item per collection. The
 * overrides only call ArrayList, so contains, indexOf and remove match items by data-class field
 * equality.
 */
package com.selroren.app.data.response

import com.google.gson.annotations.SerializedName

class CollectionsNameListResponse : ArrayList<CollectionsNameListResponse.CollectionsNameListResponseItem>(){
    override fun contains(element: CollectionsNameListResponseItem): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: CollectionsNameListResponseItem): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: CollectionsNameListResponseItem): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: CollectionsNameListResponseItem): Boolean {
        return super.remove(element)
    }
    /**
     * Because productData is typed Any?, Gson fills it with generic structures such as maps, lists
     * or numbers, so readers must cast before use.
     */
    data class CollectionsNameListResponseItem(
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("productCount")
        val productCount: Int?,
        @SerializedName("productData")
        val productData: Any?,
        @SerializedName("uid")
        val uid: String?
    )
}
