/*
 * Thin suspend wrapper over AddressApi for adding, deleting and updating a user's addresses; each
 * call forwards its arguments unchanged and returns the Retrofit Response unread for the caller to
 * check.
 */
package com.selroren.feature.user.data

import com.selroren.core.data.model.AddressData
import com.selroren.feature.user.api.AddressApi
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class AddressRemoteDataSource @Inject constructor(
    private val api: AddressApi
) {
    suspend fun addAddress(userId: String, addressData: AddressData): Response<AddressData> {
        return api.addAddresses(userId, addressData)
    }

    /**
     * Deletion is scoped by a cart id as well as the address id.
     */
    suspend fun deleteAddress(userId: String, cartId: String, addressId: String): Response<ResponseBody> {
        return api.deleteAddress(userId, cartId, addressId)
    }

    suspend fun updateAddress(userId: String, addressId: String, addressData: AddressData): Response<Void> {
        return api.updateAddresses(userId, addressId, addressData)
    }
}
