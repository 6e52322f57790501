package com.selroren.feature.user.repository

import com.selroren.core.data.request.SavePointRequestData
import com.selroren.core.data.response.loyalty.MyPointsMovementsResponse
import com.selroren.core.data.response.loyalty.MyPointsResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.user.data.PointsRemoteDataSource
import javax.inject.Inject

/**
 * Repositorio para la gestión de puntos de lealtad del usuario.
 * 
 * Este repositorio actúa como intermediario entre PointsRemoteDataSource y los ViewModels/UseCases.
 * 
 * RESPONSABILIDADES:
 * - Consultar el saldo y el historial de movimientos de puntos
 * - Usar LocaleProvider para enviar el idioma actual en las consultas
 * - Exponer la operación de membresía en el programa de lealtad
 * - Guardar y eliminar puntos asociados a una tarjeta
 */
class PointsRepository @Inject constructor(
    private val dataSource: PointsRemoteDataSource,
    private val localeProvider: LocaleProvider,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN
    
    /**
     * Consulta los puntos del usuario en el idioma actual.
     * 
     * @return ApiResult<MyPointsResponse> con la información de puntos
     */
    suspend fun getMyPoints(): ApiResult<MyPointsResponse> =
        execute {
            // The language is read on every call inside the block, not once at construction, so a
            // locale change after injection applies to the next request.
            dataSource.getMyPoints(localeProvider.getLanguage())
        }
    
    /**
     * Obtiene una página del historial de movimientos de puntos en el idioma actual.
     * 
     * @param page Número de página para paginación
     * @return ApiResult<MyPointsMovementsResponse> con el historial de movimientos
     */
    suspend fun getMyPointsMovements(page: Int): ApiResult<MyPointsMovementsResponse> =
        execute {
            // The language is looked up on each call, as in getMyPoints. The page number is passed
            // through without range checks, so zero or negative values reach the data source as
            // given.
            dataSource.getMyPointsMovements(localeProvider.getLanguage(), page)
        }
    
    /**
     * Ejecuta la operación de membresía en el programa de lealtad.
     * 
     * Operación sin parámetros.
     * 
     * @return ApiResult<Unit> indicando éxito o error
     */
    suspend fun loyatyProgramMembership(): ApiResult<Unit> =
        execute {
            // Unlike removePoint and savePoint, this takes no user or card ID. The name is kept as
            // the data source spells it.
            dataSource.loyatyProgramMembership()
        }.also {
            // The membership changes me/initial (member, tier, points), so its cached answer is dropped.
            UserRepository.invalidateMeInitCache()
        }

    /**
     * Removes a point from the specified user with the provided card ID.
     *
     * @param userId The ID of the user.
     * @param cardId The ID of the card associated with the point.
     * @return ApiResult<Unit> indicating success or error.
     */
    suspend fun removePoint(userId: String, cardId: String): ApiResult<Unit> =
        execute {
            // The user ID comes before the card ID, and both are Strings, so a swapped call still
            // compiles.
            dataSource.removePoint(userId, cardId)
        }

    /**
     * Saves a point for the user using the provided user ID, card ID, and point data.
     *
     * @param userId The ID of the user.
     * @param cardId The ID of the card associated with the point.
     * @param savePointRequestData The data of the point to be saved.
     * @return ApiResult<Unit> indicating success or error.
     */
    suspend fun savePoint(
        userId: String,
        cardId: String,
        savePointRequestData: SavePointRequestData
    ): ApiResult<Unit> =
        execute {
            // The user, card argument order matches removePoint, and the request data is forwarded
            // unchanged.
            dataSource.savePoint(userId, cardId, savePointRequestData)
        }
}
