/*
 * Loads the current user's profile data through UserRepository, writes each successful response
 * into shared singleton managers, and reports progress as UIState values on flows run on
 * Dispatchers.IO. invoke does the initial load: it stores the init response in UserAccountManager,
 * emits the mapped user model, then runs the last-orders and consents loads in turn inside the
 * same flow. The other methods each wrap one repository call in the same way, normally Loading
 * first, then Error with the server's display message or Success with the raw response. Since
 * results land in global managers, other code can read that state without collecting these flows.
 */
package com.selroren.feature.user.use_case.user

import com.selroren.app.data.auth.UserAccountData
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.InformationManager
import com.selroren.app.managers.OrderManagerKotlin
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.response.order.MeLastOrdersResponse
import com.selroren.core.data.response.product.MeDiscountAlertProductsResponse
import com.selroren.core.data.response.profile.MeAddressResponse
import com.selroren.core.data.response.profile.MeConsentResponse
import com.selroren.core.data.response.profile.MeFavoritesModel
import com.selroren.core.data.response.profile.MeInitResponse
import com.selroren.core.data.ui_model.UserUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.mapper.FriendMapper
import com.selroren.feature.user.mapper.toUIModel
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state of its own; all cached data lives in the managers it writes to.
 */
class GetUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val friendMapper: FriendMapper
) {
    /**
     * The flow is cold, so each collection repeats the network call and overwrites the shared
     * account state.
     */
    operator fun invoke(): Flow<UIState<UserUIModel>> = flow {
        emit(UIState.Loading())
        when (val result = userRepository.getMeInit()) {
            is ApiResult.Failure -> {
                // The session is no longer accepted by the server
                if (result.error.httpCode == 401 || result.error.errorType == "AccessDeniedError" || result.error.errorType == "ForbiddenError") {
                    UserAccountManager.getInstance().logOutUser()
                }
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                var userUIModel: UserUIModel? = null
                // When result.data is null, nothing follows Loading and the orders and consents
                // loads are skipped.
                result.data?.let {
                    // Must run before userAccount is read below, because this is what replaces it
                    // with the new response.
                    setMeInitResponse(it)
                    val userAccountData = UserAccountManager.getInstance()
                        .userAccount
                    if (userAccountData != null) {
                        userUIModel = userAccountData.toUIModel()
                    }
                    // Friend data is attached only for a logged-in user whose customer service is
                    // not disabled; otherwise friendUIModel keeps whatever toUIModel gave it.
                    if (UserAccountManager.getInstance().isLogged && userAccountData != null && !userAccountData.getCustomerServiceDisabled && userUIModel != null) {
                        userUIModel.friendUIModel =
                            friendMapper.mapMeResponseToUIModel(it)
                    }
                    // Success can carry null when the manager held no account.
                    emit(UIState.Success(userUIModel))
                    // collect() runs these flows only for their side effects and discards their
                    // emissions; collecting suspends until each one finishes, so consents are
                    // fetched after orders.
                    getMeLastOrders().collect()
                    getConsents().collect()
                }
            }
        }

    }.flowOn(Dispatchers.IO)

    /**
     * userAccount is replaced first; the customer id, uid and creation time are then copied from
     * the same response into separate manager fields.
     */
    private fun setMeInitResponse(meInitResponse: MeInitResponse) {
        UserAccountManager.getInstance().userAccount =
            UserAccountData(meInitResponse)
        UserAccountManager.getInstance().setCustomerId(
            meInitResponse.customerId)
        UserAccountManager.getInstance().userUid = meInitResponse.uid
        UserAccountManager.creationTime =
            meInitResponse.creationTime
    }

    fun getMeLastOrders(): Flow<UIState<MeLastOrdersResponse>> =
        flow {
            emit(UIState.Loading())
            when (val result =
                userRepository.getMeLastOrders()) {
                is ApiResult.Failure -> {
                    emit(UIState.Error(Throwable(result.error.displayMessage)))
                }


                is ApiResult.Success -> {
                    // A null response or order list gives OrderManagerKotlin an empty list, while
                    // lastOrders and the account's orders response receive the null as is.
                    OrderManagerKotlin.instance
                        .setOrders(result.data?.orders?.map {
                        it.toUIModel()
                    } ?: emptyList())
                    UserAccountManager.lastOrders =
                        result.data?.orders
                    // userAccount is read without a null check; when called from invoke it has
                    // just been set by setMeInitResponse.
                    UserAccountManager.getInstance()
                        .userAccount.setOrdersResponse(
                        result.data)
                    emit(UIState.Success(result.data))

                }
            }
        }.flowOn(Dispatchers.IO)

    fun getMeDiscountAlertProducts(): Flow<UIState<MeDiscountAlertProductsResponse>> =
        flow {
            emit(UIState.Loading())
            when (val result =
                userRepository.getMeDiscountAlertProducts()) {
                is ApiResult.Failure -> {
                    emit(UIState.Error(Throwable(result.error.displayMessage)))
                }


                is ApiResult.Success -> {

                    // A null product list is passed straight through to the manager.
                    UserAccountManager.getInstance().setStockAlertProduct(
                        result.data?.productList)
                    emit(UIState.Success(result.data))
                }
            }
        }.flowOn(Dispatchers.IO)

    fun getFavorites(
        forceRemote: Boolean = false,
        page: Int? = null,
        pageSize: Int? = null
    ): Flow<UIState<MeFavoritesModel>> = flow {

        val favoritesManager = FavoritesManager.getInstance()
        // A missing page counts as the first page
        val pageIndex = page ?: 0

        // When the first page is asked for, the manager's list is initialised and synced with the
        // server, and forceRemote is false, no request is made and Success wraps an empty
        // MeFavoritesModel, with no Loading before it; the list is then available from
        // FavoritesManager.
        if (pageIndex == 0 && favoritesManager.isFavoritesInitialized && favoritesManager.isFavoritesRemoteSynced && !forceRemote) {
            emit(UIState.Success(MeFavoritesModel(null)))
            return@flow
        }

        emit(UIState.Loading())

        when (val result = userRepository.getMeFavoritesResponse(page, pageSize)) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                // Page 0 replaces the stored list; any later page is appended to it.
                if (pageIndex == 0) {
                    favoritesManager.setFavoriteList(
                        result.data?.productList
                    )
                } else {
                    favoritesManager.appendFavoriteList(
                        result.data?.productList
                    )
                }

                emit(UIState.Success(result.data))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun getAddresses(): Flow<UIState<MeAddressResponse>> = flow {
        emit(UIState.Loading())
        when (val result = userRepository.getMeAddress()) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }



            is ApiResult.Success -> {
                // A null address list leaves the manager's current addresses as they were rather
                // than clearing them.
                result.data?.addresses?.let {
                    AddressManagerKotlin.getInstance().setAddressList(it)
                }
                emit(UIState.Success(result.data))
            }

        }
    }.flowOn(Dispatchers.IO)

    fun getConsents(): Flow<UIState<MeConsentResponse>> = flow {
        emit(UIState.Loading())
        when (val result = userRepository.getMeConsent(
            UserAccountManager.getId()
        )) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                // The consent list is stored even when null or empty, but permissions are parsed
                // only for a logged-in user with an account and at least one consent; otherwise
                // userPermissions keeps its previous value.
                InformationManager.getInstance().setConsentList(
                    result.data?.consents
                )
                if (UserAccountManager.getInstance().isLogged &&
                    result.data?.consents?.isNotEmpty() == true &&
                    UserAccountManager.getInstance().userAccount != null
                ) {
                    UserAccountManager.getInstance().userAccount
                        .userPermissions =
                        UserAccountManager.getInstance()
                            .userAccount.parsePermissions(result.data?.consents)
                }
                emit(UIState.Success(result.data))

            }
        }

    }.flowOn(Dispatchers.IO)

}
