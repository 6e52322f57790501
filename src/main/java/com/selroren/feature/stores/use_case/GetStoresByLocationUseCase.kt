/*
 * Turns the repository's store lookup by latitude and longitude into a cold flow of UI states:
 * Loading first, then one Error or one Success. A failure is reduced to a Throwable built from its
 * display message. Each item in a successful response is mapped to a UI model.
 */
package com.selroren.feature.stores.use_case

import com.selroren.core.data.mapper.StoresMapper
import com.selroren.core.data.ui_model.StoresUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.stores.repository.StoresRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetStoresByLocationUseCase @Inject constructor(
    private val storesRepository: StoresRepository,
    private val storesMapper: StoresMapper
) {

    operator fun invoke(latitude: String, longitude: String): Flow<UIState<List<StoresUIModel?>>> =
        flow {
            emit(UIState.Loading())
            // The repository call runs inside the flow builder, so it is made again on every
            // collection and only after Loading has been emitted.
            when (val result = storesRepository.getStoresByLocation(latitude, longitude)) {

                is ApiResult.Failure -> emit(
                    UIState.Error(
                        Throwable(
                            result.error.displayMessage
                        )
                    )
                )

                is ApiResult.Success -> {
                    // flatMap over single-element lists gives one item per response, in order;
                    // empty data gives an empty Success.
                    val stores: List<StoresUIModel?> =
                        result.data.flatMap {
                            // Unlike the by-town mapping, each item goes to the mapper with no
                            // null check. Whatever the mapper returns, including null, is kept in
                            // the list.
                            listOf(
                                storesMapper.mapStoresLocationResponseToStoresUIModel(
                                    it
                                )
                            )
                        }
                    // The Success here always holds a non-null list, even when it is empty.
                    emit(UIState.Success(stores))
                }

            }
        }
}
