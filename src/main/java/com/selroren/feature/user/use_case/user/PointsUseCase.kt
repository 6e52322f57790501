/*
 * Wraps each points repository call in a cold flow that emits Loading, then either an Error built
 * from the failure's display message or a Success, with the work running on the IO dispatcher.
 * Point totals and point movements are mapped to UI models through the friend mapper. Membership,
 * removal and saving report Success with Unit and pass no response data on. Removal and saving
 * read the member id and cart id from the account manager when the flow is collected, not when the
 * function is called.
 */
package com.selroren.feature.user.use_case.user

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.request.SavePointRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.mapper.FriendMapper
import com.selroren.feature.user.repository.PointsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PointsUseCase @Inject constructor(
    private val pointsRepository: PointsRepository,
    private val friendMapper: FriendMapper
) {
    fun getMyPoints() =
        flow {
            // Loading goes out before the request so the collector can show progress; after one
            // result the flow completes, so each collection emits exactly two states.
            emit(UIState.Loading())

            when (val result = pointsRepository.getMyPoints()) {
                is ApiResult.Failure -> {
                    // Only the display message survives: the failure becomes a plain Throwable,
                    // and the original error object is not passed on.
                    val throwable = Throwable(result.error.displayMessage)
                    emit(UIState.Error(throwable))
                }
                is ApiResult.Success -> {
                    emit(
                        UIState.Success(
                        friendMapper.mapMyPointsResponseToUIModel(result.data)))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * The page number goes to the repository unchanged, with no range check here.
     */
    fun getMyPointsMovements(page: Int) =
        flow {
            emit(UIState.Loading())

            when (val result = pointsRepository.getMyPointsMovements(page)) {
                is ApiResult.Failure -> {
                    val throwable = Throwable(result.error.displayMessage)
                    emit(UIState.Error(throwable))
                }
                is ApiResult.Success -> {
                    emit(
                        UIState.Success(
                        friendMapper.mapMyPointMovementsResponseToUIModel(result.data)))
                }
            }
        }.flowOn(Dispatchers.IO)

    fun loyatyProgramMembership() =
        flow {
            emit(UIState.Loading())

            when (val result = pointsRepository.loyatyProgramMembership()) {
                is ApiResult.Failure -> {
                    val throwable = Throwable(result.error.displayMessage)
                    emit(UIState.Error(throwable))
                }
                is ApiResult.Success -> {
                    result.data
                    emit(UIState.Success(Unit))
                }
            }
        }.flowOn(Dispatchers.IO)

    fun removePoint() =
        flow {
            emit(UIState.Loading())

            // Both ids are read inside the flow block, so collecting the same flow twice can use
            // different ids if the account state changed in between.
            val idFamilyMember = UserAccountManager.getId()
            val cartId = UserAccountManager.getCartId()

            when (val result = pointsRepository.removePoint(idFamilyMember, cartId)) {
                is ApiResult.Failure -> {
                    val throwable = Throwable(result.error.displayMessage)
                    emit(UIState.Error(throwable))
                }
                is ApiResult.Success -> {
                    result.data
                    emit(UIState.Success(Unit))
                }
            }
        }.flowOn(Dispatchers.IO)

    fun savePoint(pointAmount: Int) =
        flow {
            emit(UIState.Loading())
            val idFamilyMember = UserAccountManager.getId()
            val cartId = UserAccountManager.getCartId()
            // One value fills both fields, so savePoint(50) sends a moneyAmount of 50 and a
            // pointAmount of 50.
            val request = SavePointRequestData(
                moneyAmount = pointAmount,
                pointAmount = pointAmount)

            when(val result = pointsRepository.savePoint(idFamilyMember, cartId, request)) {
                is ApiResult.Failure -> {
                    val throwable = Throwable(result.error.displayMessage)
                    emit(UIState.Error(throwable))
                }
                is ApiResult.Success -> {
                    result.data
                    // Collectors only learn that the save succeeded, because Success carries Unit
                    // rather than the response.
                    emit(UIState.Success(Unit))
                }
            }
        }.flowOn(Dispatchers.IO)
}
