package com.selroren.feature.user.repository

import com.selroren.core.data.model.AddressData
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.user.data.AddressRemoteDataSource
import okhttp3.ResponseBody
import javax.inject.Inject

/**
 * Repositorio para la gestión de direcciones en la capa de features.
 * 
 * Este repositorio actúa como intermediario entre AddressRemoteDataSource y los ViewModels/UseCases.
 * 
 * OPERACIONES DISPONIBLES:
 * - addAddress: Crea una nueva dirección
 * - updateAddress: Modifica una dirección existente
 * - deleteAddress: Elimina una dirección
 * 
 * Todas las operaciones retornan ApiResult<T>.
 */
class AddressRepository @Inject constructor(
    private val dataSource: AddressRemoteDataSource,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {
    
    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN
    
    /**
     * Agrega una nueva dirección para el usuario.
     * 
     * @param userId ID del usuario
     * @param addressData Datos completos de la dirección
     * @return ApiResult<AddressData> con la dirección creada o el error
     */
    suspend fun addAddress(
        userId: String,
        addressData: AddressData
    ): ApiResult<AddressData> = execute {
        // The address data is forwarded unchanged, with no validation at this layer.
        dataSource.addAddress(userId, addressData)
    }
    
    /**
     * Actualiza una dirección existente.
     * 
     * @param userId ID del usuario
     * @param addressId ID de la dirección a actualizar
     * @param addressData Nuevos datos completos de la dirección
     * @return ApiResult<Void> indicando éxito o error
     */
    suspend fun updateAddress(
        userId: String,
        addressId: String,
        addressData: AddressData
    ): ApiResult<Void> = execute {
        // Two of the arguments are String IDs in user, then address order, so a swapped call still
        // compiles. Success carries no body, so callers only check the result state.
        dataSource.updateAddress(userId, addressId, addressData)
    }
    
    /**
     * Elimina una dirección del carrito del usuario.
     * 
     * @param userId ID del usuario
     * @param cartId ID del carrito que contiene la dirección
     * @param addressId ID de la dirección a eliminar
     * @return ApiResult<ResponseBody> con la respuesta raw del servidor
     */
    suspend fun deleteAddress(
        userId: String,
        cartId: String,
        addressId: String
    ): ApiResult<ResponseBody> = execute {
        // The raw OkHttp ResponseBody is returned unparsed, and whoever reads it should close it,
        // since an unclosed body keeps its connection resource held. A cart ID is required here,
        // although add and update take none.
        dataSource.deleteAddress(userId, cartId, addressId)
    }
}
