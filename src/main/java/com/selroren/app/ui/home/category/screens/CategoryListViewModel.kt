/*
 * Loads the category menu once, when the view model is created, and exposes it as a state flow.
 * The init coroutine asks the repository to reload init details if the cached menu belongs to
 * another language. It then publishes the menu held by the AppInitManager singleton.
 */
package com.selroren.app.ui.home.category.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.session.SessionManager
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.init.data.CategoryTabs
import com.selroren.feature.init.data.SubCategories
import com.selroren.feature.init.repository.InitRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryListViewModel @Inject constructor(
    private val initRepository: InitRepository,
    private val authManager: AuthManager,
    private val sessionManager: SessionManager
) : ViewModel() {
    var category: SubCategories? = null
    /**
     * Starts empty, so collectors see an empty list until the init coroutine emits.
     */
    private val _categories = MutableStateFlow<List<CategoryTabs>>(emptyList())
    val categories: StateFlow<List<CategoryTabs>> = _categories
    init {
        viewModelScope.launch {
            val currentLanguage = LocaleHelper.getLocale()
            val appInitManager = AppInitManager.getInstance()
            // Init data is reloaded when the cached menu belongs to another language
            if (!appInitManager.isCurrentLanguage(currentLanguage)) {
                // The logged-in flag is true only when both the session manager and the auth
                // manager report a signed-in user.
                initRepository.getInitDetails(
                    sessionManager.isUserLoggedIn() && authManager.isLoggedIn(),
                    currentLanguage
                )
            }
            // The language is checked again after any reload, so a menu in another language is
            // never published, and an empty list is published instead.
            val validMenu =
                appInitManager.categoriesMenu.takeIf { appInitManager.isCurrentLanguage(currentLanguage) }
            _categories.emit(
                validMenu ?: emptyList()
            )
        }
    }
}
