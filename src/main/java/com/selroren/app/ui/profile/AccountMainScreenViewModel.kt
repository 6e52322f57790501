/*
 * Drives the account screen through two state flows: one holds the screen mode, the cached user,
 * the loading flag and the pop-up, and the other holds the friend data with points, point
 * movements, loyalty flags and error text. Construction starts a profile load that reads the login
 * state and cached account from UserAccountManager, shows the cached user at once, and then
 * collects GetUserUseCase, which may in turn start a points fetch. The screen sends
 * AccountMainScreenUIEvents to updateUIEvent, which routes them to fetches for points, movement
 * pages and loyalty membership, or edits state directly. Separate loaders for addresses, consents,
 * favorites, notifications and orders only toggle the loading flag and report back through a
 * callback.
 */
package com.selroren.app.ui.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.GuestSessionCoordinator
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.Environment
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.shared.AppCacheCleaner
import com.selroren.feature.user.use_case.user.GetUserUseCase
import com.selroren.feature.user.use_case.user.PointsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountMainScreenViewModel @Inject constructor(
    private val userUseCase: GetUserUseCase,
    private val pointsUseCase: PointsUseCase,
    private val environmentManager: EnvironmentManager
) : ViewModel() {

    /**
     * Mutable screen state, seeded with an empty pop-up model and pop-up type EMPTY; every other
     * field keeps the AccountScreenUIModel defaults.
     */
    private val _uiState =
        MutableStateFlow(
            AccountScreenUIModel(
                popUpModel = CustomPopUpComponentUIModel(),
                popUpType = AccountScreenPopUpType.EMPTY,
            )
        )

    /**
     * Read-only view of _uiState, shared in viewModelScope with Eagerly so it starts collecting at
     * construction; its initial value matches the seed of _uiState, so the first frame is the same
     * either way.
     */
    val uiState: StateFlow<AccountScreenUIModel> = _uiState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = AccountScreenUIModel(
                popUpModel = CustomPopUpComponentUIModel(),
                popUpType = AccountScreenPopUpType.EMPTY,
            ),
        )

    /**
     * Friend-side state kept apart from the screen state: points, point movements and their
     * pagination flags, loyalty and star-card switch flags, and the loading and error fields that
     * the points and membership calls write.
     */
    private val _uiStateFriend = MutableStateFlow<FriendUIModel>(FriendUIModel())
    val uiStateFriend: StateFlow<FriendUIModel> = _uiStateFriend.asStateFlow()

    /**
     * Handle of the running profile load; getProfileInformation does not launch a second load
     * while this is active, and the job sets it back to null in its finally block.
     */
    private var profileInformationJob: Job? = null

    /**
     * Runs the first profile load when the view model is created, so the screen gets its mode from
     * the login state without waiting for an event.
     */
    init {
        getProfileInformation()
    }

    /**
     * Each call launches a new collection of the points flow; Loading and Error only touch the
     * shared loading and error fields, and a Success with null data changes nothing, leaving
     * isLoading as Loading set it.
     */
    private fun getMyPoints() {
        viewModelScope.launch {
            pointsUseCase.getMyPoints().collect { result ->
                when (result) {
                    is UIState.Empty -> {}
                    is UIState.Error -> _uiStateFriend.value = _uiStateFriend.value.copy(
                        isLoading = false,
                        isError = true,
                        errorMessage = result.exception?.localizedMessage
                    )

                    is UIState.Loading -> _uiStateFriend.value = _uiStateFriend.value.copy(
                        isLoading = true,
                        isError = false,
                        errorMessage = null
                    )

                    is UIState.Success -> {
                        // Points are kept inside the friend. When friend is null a new one is
                        // created to hold them, and the loading and error flags are cleared.
                        result.data?.let { myPoints ->
                            _uiStateFriend.value = _uiStateFriend.value.copy(
                                isLoading = false,
                                isError = false,
                                errorMessage = null,
                                friend = _uiStateFriend.value.friend?.copy(points = myPoints)
                                    ?: FriendUIModel.Friend(points = myPoints)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Pages are 1-based and are checked before any request is made; when no movements are loaded
     * yet, the page limit falls back to 1, so only page 1 can be fetched first.
     */
    private fun getPointMovements(currentPage: Int = 1) {
        viewModelScope.launch {
            if (currentPage < 1) return@launch
            val targetPage = _uiStateFriend.value.friend?.pointMovements?.numberOfPages ?: 1
            // Pages above the known count end the coroutine without a call: with numberOfPages 3
            // stored, page 4 is dropped and page 3 is requested.
            if (currentPage > targetPage) return@launch

            pointsUseCase.getMyPointsMovements(currentPage).collect { result ->
                when (result) {
                    is UIState.Empty -> {}
                    is UIState.Error -> _uiStateFriend.value = _uiStateFriend.value.copy(
                        isLoading = false,
                        isError = true,
                        errorMessage = result.exception?.localizedMessage
                    )

                    is UIState.Loading -> _uiStateFriend.value = _uiStateFriend.value.copy(
                        isLoading = true,
                        isError = false,
                        errorMessage = null
                    )

                    is UIState.Success -> {
                        result.data?.let { pointsMovements ->
                            _uiStateFriend.update {
                                // The page count already stored takes precedence over the one just
                                // returned; the fetched count is used only on the first load, when
                                // no movements exist yet.
                                val numberOfPages =
                                    _uiStateFriend.value.friend?.pointMovements?.numberOfPages
                                        ?: pointsMovements.numberOfPages
                                // With 3 pages, page 1 enables only next, page 3 only
                                // previous, and page 2 both.
                                it.copy(
                                    previousMovementsPageEnabled = currentPage > 1,
                                    nextMovementsPageEnabled = currentPage < numberOfPages,
                                )
                            }
                            // Replaces the stored movements with the fetched page, or creates a
                            // friend holding only them when none exists, and clears the loading
                            // and error fields.
                            _uiStateFriend.value = _uiStateFriend.value.copy(
                                isLoading = false,
                                isError = false,
                                errorMessage = null,
                                friend = _uiStateFriend.value.friend?.copy(pointMovements = pointsMovements)
                                    ?: FriendUIModel.Friend(pointMovements = pointsMovements),
                            )
                            // Without a totalPoint a profile load is requested; because the friend
                            // was just set, that load only launches a fetch when no cached user
                            // account exists, and otherwise returns after running its no-op
                            // callback.
                            if (_uiStateFriend.value.totalPoint == null) {
                                getProfileInformation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Obtiene datos del perfil de usuario.
     *
     * COMPLETAMENTE CANCELABLE:
     * 1. No ejecuta si ya hay un job activo.
     * 2. Respeta el ciclo de vida del ViewModel.
     * 3. Si ya tiene datos, invoca callback inmediatamente.
     * 4. Todo el trabajo asíncrono está dentro del viewModelScope.launch.
     */
    private fun getProfileInformation(
        onComplete: () -> Unit = { }
    ) {
        // Both values are read once, up front, from the UserAccountManager singleton; the checks
        // below decide on these snapshots, while the collected states read the manager again.
        val isUserLoggedIn = UserAccountManager.getInstance().isLogged()
        val userAccount = UserAccountManager.getInstance().getUserAccount()

        // No autenticado: limpiar estado y salir.
        if (!isUserLoggedIn) {
            // Logged-out users get the LOGOUT screen with no request and no change to the friend
            // state, and onComplete is not called on this path.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    screenType = AccountScreenType.LOGOUT,
                )
            }
            return
        }

        // Mostrar loading brevemente si no hay usuario en caché.
        if (userAccount == null) {
            // This runs before the active-job check, so a repeat call with no cached user still
            // puts the screen into LOADING even when it then returns without launching.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    screenType = AccountScreenType.LOADING,
                )
            }
        }

        // No iniciar otro trabajo si aún hay uno activo.
        if (profileInformationJob?.isActive == true) return

        // Mostrar usuario de caché inmediatamente si existe.
        userAccount?.let {
            // A cached user is shown as LOGIN before any network call; when friend data also
            // exists, the method ends here, so refreshing the profile needs the friend cleared
            // first, as loyatyProgramMembership does.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    screenType = AccountScreenType.LOGIN,
                    user = userAccount,
                )
            }
            // Si ya hay datos completos, ejecutar callback inmediatamente.
            if (uiStateFriend.value.friend != null) {
                onComplete()
                return
            }
        }

        // Todo el trabajo asíncrono dentro del scope (cancelable).
        profileInformationJob = viewModelScope.launch {
            try {
                // States are handled in the order the use case emits them; onComplete runs only on
                // Success, so callers get no callback on Error or Empty.
                userUseCase().collect { state ->
                    when (state) {
                        is UIState.Loading -> {
                            // On Loading the cached account is read again instead of reusing the
                            // snapshot, so an account stored since the call began is shown at
                            // once; without one the screen stays in LOADING.
                            val cachedUserAccount = UserAccountManager.getInstance().getUserAccount()
                            _uiState.update {
                                if (cachedUserAccount != null) {
                                    it.copy(
                                        isLoading = false,
                                        screenType = AccountScreenType.LOGIN,
                                        user = cachedUserAccount,
                                    )
                                } else {
                                    it.copy(
                                        isLoading = true,
                                        screenType = AccountScreenType.LOADING,
                                    )
                                }
                            }
                        }

                        is UIState.Success -> {
                            // On Success the screen shows the account as UserAccountManager now
                            // holds it, not data from the result; the result only supplies friend
                            // info.
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    screenType = AccountScreenType.LOGIN,
                                    user = UserAccountManager.getInstance().getUserAccount(),
                                )
                            }
                            // When the account's getCustomerServiceDisabled flag is true, the
                            // friend state is left as it is and no points are fetched, yet
                            // onComplete still runs.
                            if (!UserAccountManager.getInstance().getUserAccount().getCustomerServiceDisabled) {
                                // A non-null friendUIModel replaces the whole friend state,
                                // including its loading, error and star-card switch fields, not
                                // only the friend.
                                state.data?.friendUIModel?.let { friendInfo ->
                                    _uiStateFriend.value = friendInfo
                                }
                                // Points are fetched only when the result carried no friend.
                                // getMyPoints creates a friend to hold them when none exists.
                                if (_uiStateFriend.value.friend == null) {
                                    getMyPoints()
                                }
                            }
                            onComplete()
                        }

                        is UIState.Empty -> {
                            // Estado vacío: no se requiere acción específica.
                        }

                        is UIState.Error -> {
                            // On Error the login state and cached account are read again: logged
                            // in with a cached account keeps LOGIN with that user, logged in
                            // without one gives LOGOUT with user null, and logged out gives LOGOUT
                            // with the user field left unchanged.
                            val isUserLoggedIn = UserAccountManager.getInstance().isLogged()
                            val cachedUserAccount = UserAccountManager.getInstance().getUserAccount()

                            _uiState.update {
                                if (isUserLoggedIn) {
                                    it.copy(
                                        isLoading = false,
                                        screenType = if (cachedUserAccount != null) AccountScreenType.LOGIN else AccountScreenType.LOGOUT,
                                        user = cachedUserAccount,
                                    )
                                } else {
                                    it.copy(
                                        isLoading = false,
                                        screenType = AccountScreenType.LOGOUT,
                                    )
                                }
                            }
                        }
                    }
                }
            } finally {
                // Limpiar la referencia del job cuando termine (con éxito o error).
                profileInformationJob = null
            }
        }


    }

    /**
     * Membership is requested only when isLoyaltyMember is not true and the star-card switch is
     * checked, and a null isLoyaltyMember counts as not a member; otherwise the friend state gets
     * the consents error text and no request is made. Example: switch off with isLoyaltyMember
     * false gives the error, while switch on with isLoyaltyMember null sends the request.
     */
    private fun loyatyProgramMembership() {
        if (_uiStateFriend.value.isLoyaltyMember == true || !_uiStateFriend.value.isCheckedStarCard) {
            _uiStateFriend.value = _uiStateFriend.value.copy(
                isLoading = false,
                isError = true,
                errorMessage = AppContextProvider.getContext().getString(R.string.register_consents_error_description)
            )
            return
        }

        viewModelScope.launch {
            pointsUseCase.loyatyProgramMembership().collect { result ->
                when (result) {
                    is UIState.Empty -> {}
                    is UIState.Error -> {
                        _uiStateFriend.value = _uiStateFriend.value.copy(
                            isLoading = false,
                            isError = true,
                            errorMessage = result.exception?.localizedMessage
                        )
                    }

                    is UIState.Loading -> {
                        _uiStateFriend.value = _uiStateFriend.value.copy(
                            isLoading = true,
                            isError = false,
                            errorMessage = null
                        )
                    }

                    is UIState.Success -> {
                        // Se descarta el amigo actual para forzar la recarga del perfil.
                        _uiStateFriend.value = _uiStateFriend.value.copy(
                            friend = null,
                            isLoading = true,
                            isError = false,
                            errorMessage = null
                        )
                        // Clearing the friend first lets this reload get past the early return in
                        // getProfileInformation that fires when a cached user and a friend both
                        // exist; isLoading stays true on the friend state until a later friend
                        // update clears it.
                        getProfileInformation()
                    }
                }
            }


        }
    }


    /**
     * Cambiar ambiente
     */
    fun changeEnvironment(
        context: Context,
        newEnvironment: Environment,
    ) {
        // The steps run in a fixed order: cached data is cleared before the environment is
        // switched, a guest token is requested after the switch, and the app is restarted last.
        AppCacheCleaner.clearBeforeEnvironmentSwitch(context)
        environmentManager.switchEnvironment(newEnvironment)
        GuestSessionCoordinator.requestGuestTokenAfterLogout()
        AppCacheCleaner.restartApp(context)
    }

    /**
     * Obtener el ambiente actual
     */
    fun getCurrentEnvironment(): Environment = environmentManager.current

    /**
     * On Error, loading ends and onComplete is called, as on Success. On Empty, isLoading keeps
     * the value set by Loading and onComplete is not called. getConsents, getNotifications,
     * getOrders and getFavorites behave the same way.
     */
    fun getAddress(onComplete: () -> Unit) {
        viewModelScope.launch {
            // emit on a MutableStateFlow never suspends and onComplete is a plain call, so each
            // block runs to its end before the next result, and collectLatest behaves like collect
            // here.
            userUseCase.getAddresses()
                .collectLatest { result ->
                    when (result) {
                        is UIState.Error -> {
                            // Only isLoading changes; the address data in the result is not stored
                            // in this view model's state.
                            _uiState.emit(_uiState.value.copy(isLoading = false))
                            onComplete()
                        }

                        is UIState.Loading -> {
                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = true
                                )
                            )
                        }

                        is UIState.Success -> {
                            // Callback ejecutado tras obtener la dirección del usuario.

                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = false
                                )
                            )
                            onComplete()
                        }

                        is UIState.Empty -> {

                        }
                    }
                }
        }
    }

    /**
     * Follows getAddress step for step with the consents request; the consents are not stored, and
     * the callback is the only sign that loading has finished.
     */
    fun getConsents(onComplete: () -> Unit) {
        viewModelScope.launch {
            userUseCase.getConsents()
                .collectLatest { result ->
                    when (result) {
                        is UIState.Error -> {
                            _uiState.emit(_uiState.value.copy(isLoading = false))
                            onComplete()
                        }
                        is UIState.Loading -> {
                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = true
                                )
                            )
                        }

                        is UIState.Success -> {
                            // Callback ejecutado tras obtener los consentimientos del usuario.

                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = false
                                )
                            )
                            onComplete()
                        }

                        is UIState.Empty -> {

                        }
                    }
                }
        }
    }

    fun getFavorites(onComplete: () -> Unit) {
        viewModelScope.launch {
            // Uses collect where the other loaders use collectLatest; because these blocks do not
            // suspend, each result is handled the same way.
            userUseCase.getFavorites()
                .collect { result ->
                    when (result) {
                        is UIState.Error -> {
                            _uiState.emit(_uiState.value.copy(isLoading = false))
                            onComplete()
                        }
                        is UIState.Loading -> {
                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = true
                                )
                            )
                        }

                        is UIState.Success -> {
                            // Callback ejecutado tras obtener los favoritos del usuario.

                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = false
                                )
                            )
                            onComplete()
                        }

                        is UIState.Empty -> {
                            // Estado vacío: no se requiere acción específica.
                        }
                    }
                }
        }
    }

    /**
     * Uses getMeDiscountAlertProducts as its source; as in getAddress, only isLoading is touched,
     * and the product list in the result is not kept.
     */
    fun getNotifications(onComplete: () -> Unit) {
        viewModelScope.launch {
            userUseCase.getMeDiscountAlertProducts()
                .collectLatest { result ->
                    when (result) {
                        is UIState.Error -> {
                            _uiState.emit(_uiState.value.copy(isLoading = false))
                            onComplete()
                        }
                        is UIState.Loading -> {
                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = true
                                )
                            )
                        }

                        is UIState.Success -> {
                            // Callback ejecutado tras obtener las notificaciones.

                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = false
                                )
                            )
                            onComplete()
                        }

                        is UIState.Empty -> {

                        }
                    }
                }
        }
    }

    /**
     * Shares the single isLoading flag with the other loaders, so whichever loader finishes first
     * clears loading even while another is still running.
     */
    fun getOrders(onComplete: () -> Unit) {
        viewModelScope.launch {
            userUseCase.getMeLastOrders()
                .collectLatest { result ->
                    when (result) {
                        is UIState.Error -> {
                            _uiState.emit(_uiState.value.copy(isLoading = false))
                            onComplete()
                        }
                        is UIState.Loading -> {
                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = true
                                )
                            )
                        }

                        is UIState.Success -> {
                            // Callback ejecutado tras obtener las órdenes del usuario.

                            _uiState.emit(
                                _uiState.value.copy(
                                    isLoading = false
                                )
                            )
                            onComplete()
                        }

                        is UIState.Empty -> {

                        }
                    }
                }
        }
    }

    /**
     * Only a true result from logOutUser moves the screen to LOGOUT and drops the user; on false
     * nothing changes. The friend state is not reset here, so points and movements stay until they
     * are replaced.
     */
    fun logOut() {
        if (UserAccountManager.getInstance().logOutUser()) {
            _uiState.update {
                it.copy(
                    screenType = AccountScreenType.LOGOUT,
                    user = null,
                )
            }
        }
    }

    /**
     * Single entry point for screen events; each branch either starts one of the private loads or
     * edits one of the two state flows directly.
     */
    fun updateUIEvent(event: AccountMainScreenUIEvents) {
        when (event) {
            AccountMainScreenUIEvents.GetPoints -> {
                getMyPoints()
            }

            is AccountMainScreenUIEvents.LoyatyProgramMembership -> {
                loyatyProgramMembership()
            }

            is AccountMainScreenUIEvents.HidePopUp -> {
                // Stores event.hidePopUp into showPopUp exactly as given, so the event decides the
                // value instead of forcing false.
                _uiState.update {
                    it.copy(
                        showPopUp = event.hidePopUp
                    )
                }
            }

            AccountMainScreenUIEvents.Login -> {
                // Reruns the profile load, which takes the logged-in path once UserAccountManager
                // reports a login.
                getProfileInformation()
            }

            AccountMainScreenUIEvents.Logout -> logOut()
            is AccountMainScreenUIEvents.ShowAccountPassivePopUp -> {
                _uiState.update {
                    it.copy(
                        popUpModel = event.popUp,
                        popUpType = event.popUpType,
                        showPopUp = event.showPopUp
                    )
                }
            }

            is AccountMainScreenUIEvents.ShowLogOutPopUp -> {
                _uiState.update {
                    it.copy(
                        popUpModel = event.popUp,
                        popUpType = event.popUpType,
                        showPopUp = event.showPopUp
                    )
                }
            }

            is AccountMainScreenUIEvents.ShowPopup -> {
                // Unlike the other two pop-up events, ShowPopup also clears isLoading.
                _uiState.update {
                    it.copy(
                        popUpModel = event.popUp,
                        popUpType = event.popUpType,
                        showPopUp = event.showPopUp,
                        isLoading = false
                    )
                }
            }

            is AccountMainScreenUIEvents.GetPointMovements -> {
                // Always requests page 1, through the default argument.
                getPointMovements()
            }

            is AccountMainScreenUIEvents.ChangeStarCardSwitchState -> {
                // Only the switch flag changes; loyatyProgramMembership reads it as its
                // precondition.
                _uiStateFriend.value = _uiStateFriend.value.copy(isCheckedStarCard = event.isChecked)
            }

            is AccountMainScreenUIEvents.HideErrorPopup -> {
                // Only isError is cleared; errorMessage keeps its last text until the next Loading
                // or Success clears it.
                _uiStateFriend.value = _uiStateFriend.value.copy(isError = false)
            }

            is AccountMainScreenUIEvents.GetPointMovementsNextPage -> {
                // The next page is skipped when no movements exist, on the last page, or when
                // currentPage is 0 or out of range. Example: on page 2 of 3 page 3 is requested;
                // on page 3 of 3 nothing happens.
                val currentPage = _uiStateFriend.value.friend?.pointMovements?.currentPage ?: return
                if (currentPage == _uiStateFriend.value.friend?.pointMovements?.numberOfPages) return
                if (currentPage == 0) return
                val maxPage = _uiStateFriend.value.friend?.pointMovements?.numberOfPages ?: 1
                if (currentPage > maxPage || currentPage < 1) return
                getPointMovements(currentPage + 1)
            }

            is AccountMainScreenUIEvents.GetPointMovementsPreviousPage -> {
                // Needs a loaded page between 1 and numberOfPages; on page 1 it asks for page 0,
                // which the lower-bound check in getPointMovements drops, and on page 3 of 3 it
                // fetches page 2.
                val currentPage = _uiStateFriend.value.friend?.pointMovements?.currentPage ?: return
                if (currentPage == 0) return
                val maxPage = _uiStateFriend.value.friend?.pointMovements?.numberOfPages ?: 1
                if (currentPage > maxPage || currentPage < 1) return

                getPointMovements(currentPage - 1)
            }

            is AccountMainScreenUIEvents.GetPointMovementsTargetPage -> {
                // The target page is passed on unchecked; getPointMovements rejects pages below 1
                // or above the known page count.
                getPointMovements(event.targetPage)
            }
        }
    }
}
